/*
 * Two calls share one body type and one reply type: info posts the user's form as the request
 * body, and apply posts a body carrying applyId and productId. The reply's data exposes applyId
 * and productId, and TianXiaFenQiBody has setters for both, so a body for apply can be filled from
 * an info reply.
 */
package com.norrafen.app.apiurl27;

import com.norrafen.app.Utils.HttpUtil;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner TianXiaFenQi: sends the user's form to get a match, then applies for the matched product.
 */
public class TianXiaFenQiHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/info")
        Call<TianXiaFenQiProductBean> info(@Body TianXiaFenQiBody body);

        /**
         * Same reply type as info, so both replies are checked through the same code and msg
         * getters.
         */
        @POST("api/apply")
        Call<TianXiaFenQiProductBean> apply(@Body TianXiaFenQiBody body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-tianxiafenqi.example/", Url.class);

    public static void info(TianXiaFenQiBody body, Get<TianXiaFenQiProductBean> get) {
        HttpUtil.enqueue(URL.info(body), get::success, get::error);
    }

    public static void apply(TianXiaFenQiBody body, Get<TianXiaFenQiProductBean> get) {
        HttpUtil.enqueue(URL.apply(body), get::success, get::error);
    }
}
