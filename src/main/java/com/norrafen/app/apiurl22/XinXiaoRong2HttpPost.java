/*
 * Posts the chosen product id as a form field to the partner's push path. The wrapped reply, whose
 * data carries the follow-up address, goes to the caller's callback.
 */
package com.norrafen.app.apiurl22;

import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Partner XinXiaoRong2: pushes the user to the chosen product.
 */
public class XinXiaoRong2HttpPost {
    public interface Get<T> {
        void success(T bean);

        void error(Throwable e);
    }

    interface Url {
        @FormUrlEncoded
        @POST("api/pushorg")
        Call<BaseBean<XinXiaoRong2ApplyBean>> pushOrg(@Field("id") int id);
    }

    /**
     * Built once when the class loads and shared by every push.
     */
    private static final Url URL = HttpUtil.create("http://api.partner-xinxiaorong2.example/", Url.class);

    public static void pushOrg(int id, Get<BaseBean<XinXiaoRong2ApplyBean>> get) {
        HttpUtil.enqueue(URL.pushOrg(id), get::success, get::error);
    }
}
