/*
 * Posts the product's tag as a form field to the partner's apply path. The wrapped reply goes to
 * the caller's callback; its data holds the result, jump address and failure cause.
 */
package com.norrafen.app.apiurl23;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner RenYiHua: applies for the product named by its tag.
 */
public class RenYiHuaHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/apply")
        Call<BaseBean<RenYiHuaLoginBean>> apply(@Field("tag") String tag);
    }

    /**
     * One service per class, created at class load from the partner's base address.
     */
    private static final Url URL = HttpUtil.create("http://api.partner-renyihua.example/", Url.class);

    public static void apply(String tag, Get<BaseBean<RenYiHuaLoginBean>> get) {
        HttpUtil.enqueue(URL.apply(tag), get::success, get::error);
    }
}
