package com.norrafen.app.apiurl3;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Api3's agreement template service, read as raw text. Placeholders such as "{$reg_user_name}"
 * are left for the app to fill.
 */
public interface Api3HttpUrl {
    @GET("api/agreement")
    Call<String> agreement(@Header("token") String token, @Query("platform") String platform);
}
