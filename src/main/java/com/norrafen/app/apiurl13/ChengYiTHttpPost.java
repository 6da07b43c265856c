/*
 * Sends a ChengYiTBody, one orgId and planId pair per matched product, as a single JSON POST to
 * ChengYiT's apply endpoint, and passes the BaseBean reply or the failure to a Get callback on the
 * main thread.
 */
package com.norrafen.app.apiurl13;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner ChengYiT: applies for all matched products at once.
 */
public class ChengYiTHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/apply")
        Call<BaseBean> apply(@Body ChengYiTBody body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-chengyit.example/", Url.class);

    public static void apply(ChengYiTBody body, Get<BaseBean> get) {
        HttpUtil.enqueue(URL.apply(body), get::success, get::error);
    }
}
