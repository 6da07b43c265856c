package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.stub.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs P9 (key 11) and P24 (key 27): the product is shown and submit reaches the success screen
 * without asking the partner.
 */
@RunWith(RobolectricTestRunner.class)
public class NoCallProductTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone(null);
    }

    @After
    public void tearDown() throws Exception {
        phone.server.stop();
    }

    private String text(int id) {
        return ((TextView) phone.activity.findViewById(id)).getText().toString();
    }

    @Test
    public void key11ShowsChannelTextsAndSubmitsWithoutCall() throws Exception {
        phone.set("KEY_API=11,KEY_TOKEN=tok1");
        phone.open("ApiProductActivity", "{\"product\":{\"channel_code\":\"md02\"}}");
        assertEquals("鸿借-慧借钱包", text(R.id.tv_activity_apiproduct_name));
        assertEquals("期限3-24个月 年化6%-24%", text(R.id.tv_activity_apiproduct_shenqin));
        phone.act("tap:tv_activity_apiproduct_submit");
        assertEquals(".ui.product.ProductSuccessActivity", phone.opened.getComponent().getShortClassName());
        assertEquals(2, phone.opened.getIntExtra("type", 0));
        assertEquals("[POST http://api.norrafen-app.example/api/maidian event=pushBiaodan]", phone.newRequests().toString());
    }

    @Test
    public void key27ShowsAgreementLinksAndSubmitsWithoutCall() throws Exception {
        phone.set("KEY_API=27,KEY_TOKEN=tok1");
        phone.open("ApiProductActivity", "{\"product\":{\"productName\":\"极用\",\"agreements\":[{\"name\":\"A\",\"url\":\"http://a.example/\"},{\"name\":\"BC\",\"url\":\"http://b.example/\"}]}}");
        assertEquals("鸿借-极用", text(R.id.tv_activity_apiproduct_name));
        assertEquals("点击查看《A》《BC》", text(R.id.tv_activity_apiproduct_xieyi));
        phone.act("link:tv_activity_apiproduct_xieyi:2");
        assertEquals("http://b.example/", phone.opened.getStringExtra("url"));
        phone.act("tap:tv_activity_apiproduct_submit");
        assertEquals(".ui.product.ProductSuccessActivity", phone.opened.getComponent().getShortClassName());
    }
}
