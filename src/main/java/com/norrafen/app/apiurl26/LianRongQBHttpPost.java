/*
 * Posts the user's match id and the chosen item ids as form fields to the partner's apply path.
 * The reply arrives unwrapped, with status and message at top level, and goes to the caller's
 * callback.
 */
package com.norrafen.app.apiurl26;

import com.norrafen.app.Utils.HttpUtil;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner LianRongQB: applies the user's match (id) for the chosen item ids.
 */
public class LianRongQBHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        /**
         * Retrofit writes each array element as its own item_id field, so ids a and b post as
         * item_id=a&item_id=b.
         */
        @FormUrlEncoded
        @POST("api/apply")
        Call<LianRongQBProductBean> apply(@Field("id") String id, @Field("item_id") String[] itemIds);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-lianrongqb.example/", Url.class);

    public static void apply(String id, String[] itemIds, Get<LianRongQBProductBean> get) {
        HttpUtil.enqueue(URL.apply(id, itemIds), get::success, get::error);
    }
}
