/*
 * Drives one partner's flow in three form posts. match posts the phone saved under the settings
 * key "KEY_PHON" to get matched goods and a token. Then either apply posts one goods id, or
 * platformapply posts a list of platform account numbers, each together with that token. All three
 * share one reply type and one service built at class load.
 */
package com.norrafen.app.apiurl28;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.Utils.SettingUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner YuanRongHua: matches the signed-in user (by stored phone), then applies to the matched
 * goods or to the matched platforms' accounts under the match token.
 */
public class YuanRongHuaHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/match")
        Call<YuanRongHuaProductBean> match(@Field("mobile") String mobile);

        @FormUrlEncoded
        @POST("api/apply")
        Call<YuanRongHuaProductBean> apply(@Field("planMatchGoodsId") String goodsId, @Field("planMatchToken") String token);

        /**
         * Retrofit repeats platformAccountNo once per list element, so three accounts become three
         * fields of the same name.
         */
        @FormUrlEncoded
        @POST("api/platform/apply")
        Call<YuanRongHuaProductBean> platformapply(@Field("platformAccountNo") List<String> accountNos, @Field("planMatchToken") String token);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-yuanronghua.example/", Url.class);

    public static void match(Get<YuanRongHuaProductBean> get) {
        // The phone is read from SettingUtil on every call, not kept here, so a changed number is
        // picked up by the next match.
        HttpUtil.enqueue(URL.match(SettingUtil.getString("KEY_PHON")), get::success, get::error);
    }

    public static void apply(String goodsId, String token, Get<YuanRongHuaProductBean> get) {
        HttpUtil.enqueue(URL.apply(goodsId, token), get::success, get::error);
    }

    public static void platformapply(List<String> accountNos, String token, Get<YuanRongHuaProductBean> get) {
        HttpUtil.enqueue(URL.platformapply(accountNos, token), get::success, get::error);
    }
}
