package com.norrafen.app.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the partners' Retrofit services. Every request carries the stored KEY_TOKEN as the
 * "token" header, and every reply is handed back on the main thread.
 */
public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("token", SettingUtil.getString("KEY_TOKEN")).build()))
            .build();

    public static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Sends the call; a 2xx body goes to success, a non-2xx reply to error as HttpException.
     */
    public static <T> void enqueue(Call<T> call, Consumer<T> success, Consumer<Throwable> error) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    success.accept(response.body());
                } else {
                    error.accept(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                error.accept(t);
            }
        });
    }
}
