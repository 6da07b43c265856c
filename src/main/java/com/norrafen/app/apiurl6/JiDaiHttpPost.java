/*
 * Sends a GET to the partner's institutions path and passes the reply, a code plus the institution
 * list, to the caller's callback. The request carries no parameters or headers of its own.
 */
package com.norrafen.app.apiurl6;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.JiGouListBean;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Partner JiDai: lists the institutions matched to the signed-in user.
 */
public class JiDaiHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @GET("api/institutions")
        Call<JiGouListBean> jidaiapigetjg();
    }

    private static final Url URL = HttpUtil.create("http://api.partner-jidai.example/", Url.class);

    public static void jidaiapigetjg(Get<JiGouListBean> get) {
        HttpUtil.enqueue(URL.jidaiapigetjg(), get::success, get::error);
    }
}
