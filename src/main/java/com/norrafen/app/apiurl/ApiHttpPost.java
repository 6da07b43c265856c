/*
 * Sends AnXin's apply request as a JSON body through the shared HttpUtil client, and hands the
 * parsed AnXinProductBean or the failure to a Get callback on the main thread.
 */
package com.norrafen.app.apiurl;

import com.norrafen.app.Utils.HttpUtil;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner AnXin: applies for the product with the request it handed over.
 */
public class ApiHttpPost {
    /**
     * The callback pair used by each method here: success gets the body of a 2xx reply, and error
     * gets the transport failure or the HttpException.
     */
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/apply")
        Call<AnXinProductBean> pushproduct(@Body ApiBody body);
    }

    /**
     * Built once when the class loads; the token header is read on each request by HttpUtil's
     * interceptor, not here.
     */
    private static final Url URL = HttpUtil.create("http://api.partner-api.example/", Url.class);

    public static void pushproduct(ApiBody body, Get<AnXinProductBean> get) {
        HttpUtil.enqueue(URL.pushproduct(body), get::success, get::error);
    }
}
