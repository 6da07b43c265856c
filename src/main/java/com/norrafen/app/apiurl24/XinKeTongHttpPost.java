package com.norrafen.app.apiurl24;

import com.norrafen.app.Utils.HttpUtil;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner XinKeTong: applies with the encrypted body text, sent as it came from the encrypt address.
 */
public class XinKeTongHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/apply")
        Call<XinKeTongProductBean> apply(@Body String encrypted);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-xinketong.example/", Url.class);

    public static void apply(String encrypted, Get<XinKeTongProductBean> get) {
        HttpUtil.enqueue(URL.apply(encrypted), get::success, get::error);
    }
}
