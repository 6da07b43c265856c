/*
 * Posts the matched order id and its item ids as a form to ZhenXiang's apply endpoint, and returns
 * the BaseBean reply to a Get callback on the main thread.
 */
package com.norrafen.app.apiurl15;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner ZhenXiang: applies for the matched order with all its item ids.
 */
public class ZhenXiangHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/apply")
        Call<BaseBean> apply(@Field("orderId") String orderId, @Field("orderItemIds") List<String> orderItemIds);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-zhenxiang.example/", Url.class);

    public static void apply(String orderId, List<String> orderItemIds, Get<BaseBean> get) {
        HttpUtil.enqueue(URL.apply(orderId, orderItemIds), get::success, get::error);
    }
}
