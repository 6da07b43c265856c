/*
 * Wraps three form-encoded POSTs to partner 1, and hands each parsed reply to a Get callback on
 * the main thread. setinfo sends the user's name, ID card, city and two codes, and yields an
 * ApiProductBean; protocol and confirm both yield BaseBean<LoginBean>. Every call goes through
 * HttpUtil.enqueue, so a non-2xx status reaches error as an HttpException rather than success.
 */
package com.norrafen.app.apiurl1;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.ApiProductBean;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner 1: matches the user's form to a product, serves its agreements and confirms the step.
 */
public class Api1HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/setinfo")
        Call<ApiProductBean> setinfo(@Field("name") String name, @Field("idcard") String idcard, @Field("citycode") String citycode,
                                     @Field("zhimacode") String zhimacode, @Field("othercode") String othercode);

        @FormUrlEncoded
        @POST("api/protocol")
        Call<BaseBean<LoginBean>> protocol(@Field("code") String code, @Field("form_id") String formId, @Field("product_id") String productId);

        @FormUrlEncoded
        @POST("api/confirm")
        Call<BaseBean<LoginBean>> confirm(@Field("step_id") String stepId);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-api1.example/", Url.class);

    public static void setinfo(String name, String idcard, String citycode, String zhimacode, String othercode, Get<ApiProductBean> get) {
        HttpUtil.enqueue(URL.setinfo(name, idcard, citycode, zhimacode, othercode), get::success, get::error);
    }

    public static void protocol(String code, String formId, String productId, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.protocol(code, formId, productId), get::success, get::error);
    }

    public static void confirm(String stepId, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.confirm(stepId), get::success, get::error);
    }
}
