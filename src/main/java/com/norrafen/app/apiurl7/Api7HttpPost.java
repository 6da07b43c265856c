/*
 * Wraps the partner's three form posts, which share one service built at class load. into sends
 * the phone stored under "KEY_PHON" and returns the matched products with their ids and
 * agreements. xieyiagreement records agreement for a list of product ids, and apply applies for a
 * list of product ids.
 */
package com.norrafen.app.apiurl7;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.Utils.SettingUtil;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.LoginBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner SR: enters the signed-in user (by stored phone) to get matched products, records the
 * agreement to their protocols and applies for them.
 */
public class Api7HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/into")
        Call<BaseBean<SRProductBean>> into(@Field("mobile") String mobile);

        /**
         * The field name ends in [] and Retrofit repeats it per list element. So ids 3 and 5 post
         * as product_ids[]=3&product_ids[]=5, with the brackets percent-encoded.
         */
        @FormUrlEncoded
        @POST("api/agreement")
        Call<BaseBean> xieyiagreement(@Field("product_ids[]") List<Integer> productIds);

        @FormUrlEncoded
        @POST("api/apply")
        Call<BaseBean<LoginBean>> apply(@Field("product_ids[]") List<Integer> productIds);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-api7.example/", Url.class);

    public static void into(Get<BaseBean<SRProductBean>> get) {
        HttpUtil.enqueue(URL.into(SettingUtil.getString("KEY_PHON")), get::success, get::error);
    }

    public static void xieyiagreement(List<Integer> productIds, Get<BaseBean> get) {
        HttpUtil.enqueue(URL.xieyiagreement(productIds), get::success, get::error);
    }

    public static void apply(List<Integer> productIds, Get<BaseBean<LoginBean>> get) {
        HttpUtil.enqueue(URL.apply(productIds), get::success, get::error);
    }
}
