/*
 * Shows a titled list of institution names taken from the JSON array in the intent's "json" extra.
 * Gson turns the array into DataDTO items, their names are collected in order, and a plain
 * one-line adapter puts them into the lv_list view.
 */
package com.norrafen.app.ui.product;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrafen.app.R;
import com.norrafen.app.bean.JiGouListBean;
import com.norrafen.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the institutions given as JSON in the "json" extra.
 */
public class ProductListActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.product_list);
        // The anonymous TypeToken subclass keeps the generic List type, so Gson builds DataDTO
        // objects instead of untyped maps.
        List<JiGouListBean.DataDTO> list = new Gson().fromJson(getIntent().getStringExtra("json"), new TypeToken<List<JiGouListBean.DataDTO>>() {
        }.getType());
        List<String> names = new ArrayList<>();
        for (JiGouListBean.DataDTO item : list) {
            names.add(item.getName());
        }
        ((ListView) findViewById(R.id.lv_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
