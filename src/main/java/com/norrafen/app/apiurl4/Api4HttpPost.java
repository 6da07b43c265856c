/*
 * Posts the picked plan's id inside an ApiQHTBody to the partner's confirm path. The wrapped
 * reply, whose data is a LoginBean, goes to the caller's callback. The service is built once at
 * class load.
 */
package com.norrafen.app.apiurl4;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner QHT: confirms the plan the user picked.
 */
public class Api4HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/confirm")
        Call<BaseBean<LoginBean>> confirm(@Body ApiQHTBody body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-api4.example/", Url.class);

    public static void confirm(ApiQHTBody body, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.confirm(body), get::success, get::error);
    }
}
