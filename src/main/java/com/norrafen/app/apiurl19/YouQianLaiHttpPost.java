/*
 * Talks to YouQianLai in two ways: protocol is a GET with the id in the query string, and apply is
 * a JSON POST of a YouQianLaiBody. Both return their reply to a Get callback on the main thread.
 */
package com.norrafen.app.apiurl19;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Partner YouQianLai: serves a protocol's content by id and applies for the chosen products.
 */
public class YouQianLaiHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @GET("api/protocol")
        Call<BaseBean<LoginBean>> protocol(@Query("id") String id);

        @POST("api/apply")
        Call<BaseBean> apply(@Body YouQianLaiBody body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-youqianlai.example/", Url.class);

    public static void protocol(String id, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.protocol(id), get::success, get::error);
    }

    public static void apply(YouQianLaiBody body, Get<BaseBean> get) {
        HttpUtil.enqueue(URL.apply(body), get::success, get::error);
    }
}
