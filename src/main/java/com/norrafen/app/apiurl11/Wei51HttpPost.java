/*
 * Posts a Wei51Body as JSON to Wei51's apply endpoint and returns the BaseBean reply, or the
 * failure, to a Get callback on the main thread; a non-2xx status arrives at error as an
 * HttpException.
 */
package com.norrafen.app.apiurl11;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner Wei51: applies for the matched product with the request it handed over.
 */
public class Wei51HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/apply")
        Call<BaseBean> apply(@Body Wei51Body body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-wei51.example/", Url.class);

    public static void apply(Wei51Body body, Get<BaseBean> get) {
        HttpUtil.enqueue(URL.apply(body), get::success, get::error);
    }
}
