/*
 * Shows a fixed confirmation screen: the shared text layout titled with the product_success
 * string, reading no extras and sending nothing.
 */
package com.norrafen.app.ui.product;

import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.ui.base.BaseActivity;

/**
 * Tells the user that the application was sent.
 */
public class ProductSuccessActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.product_success);
    }
}
