/*
 * Posts the list of matched-product DataDTO objects as the request body to the partner's apply
 * path and passes the wrapped reply to the caller's callback. The body is the list itself, so its
 * keys follow DataDTO's field names.
 */
package com.norrafen.app.apiurl8;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Partner JiXiang: applies for the matched products it handed over.
 */
public class JiXiangHttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @POST("api/apply")
        Call<BaseBean> apply(@Body List<JiXiangProductBean.DataDTO> products);
    }

    private static final Url URL = HttpUtil.create("http://api.partner-jixiang.example/", Url.class);

    public static void apply(List<JiXiangProductBean.DataDTO> products, Get<BaseBean> get) {
        HttpUtil.enqueue(URL.apply(products), get::success, get::error);
    }
}
