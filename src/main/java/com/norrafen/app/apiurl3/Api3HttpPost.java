/*
 * Talks to the partner over HTTPS with two calls sharing one service built at class load. me
 * fetches the signed-in user, whose reply exposes a uuid. pushproduct posts an Api3Body holding
 * the filled agreement text, plan id and info id.
 */
package com.norrafen.app.apiurl3;

import com.norrafen.app.Utils.HttpUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Partner Api3: tells who the signed-in user is and applies with the signed agreement text.
 */
public class Api3HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @GET("api/me")
        Call<Api3MeBean> me();

        /**
         * The reply is parsed as a list of untyped objects; none of its fields are mapped here.
         */
        @POST("api/apply")
        Call<List<Object>> pushproduct(@Body Api3Body body);
    }

    private static final Url URL = HttpUtil.create("https://api.partner-api3.example/", Url.class);

    public static void me(Get<Api3MeBean> get) {
        HttpUtil.enqueue(URL.me(), get::success, get::error);
    }

    public static void pushproduct(Api3Body body, Get<List<Object>> get) {
        HttpUtil.enqueue(URL.pushproduct(body), get::success, get::error);
    }
}
