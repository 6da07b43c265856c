package com.norrafen.app.apiurl16;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner HaoHan: applies with the user's identity and agreements; answers HTTP 422 when the name
 * and ID number do not match.
 */
public class HaoHanHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/apply")
        Call<BaseBean> apply(@Body HaoHanBody body);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-haohan.example/", Url.class);

    public static void apply(HaoHanBody body, Get<BaseBean> get) {
        HttpUtil.enqueue(URL.apply(body), get::success, get::error);
    }
}
