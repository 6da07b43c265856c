/*
 * Posts a product id as a form field to two Api2 endpoints, record and apply, and returns an
 * Api2BaseBean to a Get callback on the main thread for each. Neither call starts the other, so a
 * caller that wants both must start setproduct itself, for example from productRecord's success.
 */
package com.norrafen.app.apiurl2;

import com.norrafen.app.Utils.HttpUtil;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner Api2: records the user's pick of a product, then applies for it.
 */
public class Api2HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        /**
         * The id is an int and goes out in decimal, for example product_id=42.
         */
        @FormUrlEncoded
        @POST("api/product/record")
        Call<Api2BaseBean> productRecord(@Field("product_id") int productId);

        @FormUrlEncoded
        @POST("api/product/apply")
        Call<Api2BaseBean> setproduct(@Field("product_id") int productId);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-api2.example/", Url.class);

    public static void productRecord(int productId, Get<Api2BaseBean> get) {
        HttpUtil.enqueue(URL.productRecord(productId), get::success, get::error);
    }

    public static void setproduct(int productId, Get<Api2BaseBean> get) {
        HttpUtil.enqueue(URL.setproduct(productId), get::success, get::error);
    }
}
