/*
 * Repeats Api1's protocol and confirm calls against PuDai's host: both are form-encoded POSTs that
 * return a BaseBean<LoginBean> to a Get callback on the main thread.
 */
package com.norrafen.app.apiurl18;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner PuDai: serves the matched product's agreements and confirms the step, as Api1 does.
 */
public class PuDaiHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/protocol")
        Call<BaseBean<LoginBean>> protocol(@Field("code") String code, @Field("form_id") String formId, @Field("product_id") String productId);

        @FormUrlEncoded
        @POST("api/confirm")
        Call<BaseBean<LoginBean>> confirm(@Field("step_id") String stepId);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-pudai.example/", Url.class);

    /**
     * Sends code, form_id and product_id as form fields; the Java parameter names formId and
     * productId are not what the server sees.
     */
    public static void protocol(String code, String formId, String productId, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.protocol(code, formId, productId), get::success, get::error);
    }

    /**
     * Only the step id is sent; a non-2xx reply arrives at error as an HttpException.
     */
    public static void confirm(String stepId, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.confirm(stepId), get::success, get::error);
    }
}
