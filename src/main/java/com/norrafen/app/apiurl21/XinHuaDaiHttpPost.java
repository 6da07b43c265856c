/*
 * Posts the stored phone as the form field "mobile" to XinHuaDai's pushorg endpoint, and returns
 * the BaseBean reply to a Get callback on the main thread.
 */
package com.norrafen.app.apiurl21;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.Utils.SettingUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner XinHuaDai: pushes the signed-in user (by stored phone) to the matched institution.
 */
public class XinHuaDaiHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        /**
         * The path is spelled pushorg in lower case, unlike LeHua's pushOrg; Retrofit sends it
         * exactly as written.
         */
        @FormUrlEncoded
        @POST("api/pushorg")
        Call<BaseBean> pushOrg(@Field("mobile") String mobile);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-xinhuadai.example/", Url.class);

    public static void pushOrg(Get<BaseBean> get) {
        HttpUtil.enqueue(URL.pushOrg(SettingUtil.getString("KEY_PHON")), get::success, get::error);
    }
}
