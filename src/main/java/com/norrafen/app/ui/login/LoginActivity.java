package com.norrafen.app.ui.login;

import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.ui.base.BaseActivity;

/**
 * Where an expired sign-in sends the user. Signing in itself is not part of this project.
 */
public class LoginActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.login);
    }
}
