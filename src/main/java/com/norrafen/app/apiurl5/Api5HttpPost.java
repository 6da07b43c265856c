/*
 * Makes the same kind of confirm call as the QHT partner, but against its own base address, with
 * an ApiWYBody carrying the plan id. The wrapped LoginBean reply goes to the caller's callback
 * unchanged.
 */
package com.norrafen.app.apiurl5;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner WY: confirms the plan the user picked.
 */
public class Api5HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/confirm")
        Call<BaseBean<LoginBean>> confirm(@Body ApiWYBody body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-api5.example/", Url.class);

    public static void confirm(ApiWYBody body, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.confirm(body), get::success, get::error);
    }
}
