/*
 * Posts the stored phone as the form field "mobile" to PengYue2's apply endpoint; the reply's data
 * is parsed as a PengYue2ProductBean and handed, with the rest of the BaseBean, to a Get callback
 * on the main thread.
 */
package com.norrafen.app.apiurl20;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.Utils.SettingUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner PengYue2: applies the signed-in user (by stored phone) to the matched product.
 */
public class PengYue2HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/apply")
        Call<BaseBean<PengYue2ProductBean>> apply(@Field("mobile") String mobile);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-pengyue2.example/", Url.class);

    /**
     * KEY_PHON is read when the call is built, not when the class loads.
     */
    public static void apply(Get<BaseBean<PengYue2ProductBean>> get) {
        HttpUtil.enqueue(URL.apply(SettingUtil.getString("KEY_PHON")), get::success, get::error);
    }
}
