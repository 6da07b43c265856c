/*
 * Posts the stored phone number, as the form field "mobile", to LeHua's pushOrg endpoint, and
 * returns the BaseBean reply to a Get callback on the main thread.
 */
package com.norrafen.app.apiurl10;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.Utils.SettingUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner LeHua: pushes the signed-in user (by stored phone) to the matched organisation.
 */
public class LeHuaHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/pushOrg")
        Call<BaseBean> pushOrg(@Field("mobile") String mobile);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-lehua.example/", Url.class);

    /**
     * KEY_PHON is read when the call is made; if it was never saved, SettingUtil returns "" and
     * the mobile field is sent empty.
     */
    public static void pushOrg(Get<BaseBean> get) {
        HttpUtil.enqueue(URL.pushOrg(SettingUtil.getString("KEY_PHON")), get::success, get::error);
    }
}
