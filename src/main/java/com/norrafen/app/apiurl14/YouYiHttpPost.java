/*
 * Posts the stored phone as the form field "mobile" to YouYi's apply endpoint, and returns the
 * BaseBean reply to a Get callback on the main thread.
 */
package com.norrafen.app.apiurl14;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.Utils.SettingUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner YouYi: applies the signed-in user (by stored phone) to the matched product.
 */
public class YouYiHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/apply")
        Call<BaseBean> apply(@Field("mobile") String mobile);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-youyi.example/", Url.class);

    /**
     * Takes no product data; the phone is read from KEY_PHON when the call is made, so SettingUtil
     * must already be initialised, which App.onCreate does.
     */
    public static void apply(Get<BaseBean> get) {
        HttpUtil.enqueue(URL.apply(SettingUtil.getString("KEY_PHON")), get::success, get::error);
    }
}
