/*
 * Gives each screen a fixed startup order: onCreate sets the layout from setLayout and then calls
 * initView, so the views exist before a subclass looks them up. It also offers toast and loading
 * helpers that post their work to the main thread, and a helper that starts a screen with optional
 * extras. MainDian posts an event name to the app's own server and ignores the reply.
 */
package com.norrafen.app.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.norrafen.app.R;
import com.norrafen.app.Utils.HttpUtil;
import com.norrafen.app.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Base of every screen: sets the layout, builds the views, and offers toasts, a loading dialog,
 * starting a screen with extras and reporting an event to the app's server.
 */
public abstract class BaseActivity extends Activity {
    interface Url {
        @FormUrlEncoded
        @POST("api/maidian")
        Call<BaseBean> maidian(@Field("event") String event);
    }

    private static final Url URL = HttpUtil.create("http://api.norrafen-app.example/", Url.class);
    /**
     * Created on the first show and reused afterwards, so repeated shows use one dialog; hiding
     * before any show does nothing.
     */
    private ProgressDialog loading;

    protected abstract int setLayout();

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        initView();
    }

    public void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    public void showBaseLoading() {
        runOnUiThread(() -> {
            if (loading == null) {
                loading = new ProgressDialog(this);
                loading.setMessage(getString(R.string.loading));
            }
            loading.show();
        });
    }

    public void hideBaseLoading() {
        runOnUiThread(() -> {
            if (loading != null) {
                loading.dismiss();
            }
        });
    }

    /**
     * A null bundle is allowed and starts the screen with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void MainDian(String event) {
        // Both handlers are empty, so a failed report is neither retried nor shown.
        HttpUtil.enqueue(URL.maidian(event), bean -> {
        }, e -> {
        });
    }
}
