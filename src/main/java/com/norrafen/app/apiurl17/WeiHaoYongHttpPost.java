/*
 * Posts the matched plan id as a JSON WeiHaoYongBody to the confirm endpoint, and returns a
 * WeiHaoYongDispatchBean to a Get callback on the main thread; a 2xx reply reaches success even
 * when its code is not 0.
 */
package com.norrafen.app.apiurl17;

import com.norrafen.app.Utils.HttpUtil;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner WeiHaoYong: confirms the matched plan for the user.
 */
public class WeiHaoYongHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/confirm")
        Call<WeiHaoYongDispatchBean> confirm(@Body WeiHaoYongBody body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-weihaoyong.example/", Url.class);

    public static void confirm(WeiHaoYongBody body, Get<WeiHaoYongDispatchBean> get) {
        HttpUtil.enqueue(URL.confirm(body), get::success, get::error);
    }
}
