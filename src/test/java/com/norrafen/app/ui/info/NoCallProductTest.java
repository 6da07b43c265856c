/*
 * Checks that under keys 11 and 27, ApiProductActivity fills its texts from the extras. Submit
 * goes straight to the success screen, and the app's own report is the only request sent.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;

import com.norrafen.app.R;

import org.junit.Test;

/**
 * Keys 11 and 27: the product is shown and submit reaches the success screen
 * without asking the partner.
 */
public class NoCallProductTest extends ScreenTest {
    @Test
    public void key11ShowsChannelTextsAndSubmitsWithoutCall() throws Exception {
        phone.set("KEY_API=11,KEY_TOKEN=tok1");
        // Under key 11 with channel_code md02, the screen shows this name and these terms.
        phone.open("ApiProductActivity", "{\"product\":{\"channel_code\":\"md02\"}}");
        assertEquals("鸿借-慧借钱包", text(R.id.tv_activity_apiproduct_name));
        assertEquals("期限3-24个月 年化6%-24%", text(R.id.tv_activity_apiproduct_shenqin));
        submit();
        assertEquals(".ui.product.ProductSuccessActivity", phone.opened.getComponent().getShortClassName());
        // Type 2 is the same value that assertSuccess in ScreenTest expects.
        assertEquals(2, phone.opened.getIntExtra("type", 0));
        assertEquals("[POST http://api.norrafen-app.example/api/maidian event=pushBiaodan]", phone.newRequests().toString());
    }

    @Test
    public void key27ShowsAgreementLinksAndSubmitsWithoutCall() throws Exception {
        phone.set("KEY_API=27,KEY_TOKEN=tok1");
        phone.open("ApiProductActivity", "{\"product\":{\"productName\":\"极用\",\"agreements\":[{\"name\":\"A\",\"url\":\"http://a.example/\"},{\"name\":\"BC\",\"url\":\"http://b.example/\"}]}}");
        assertEquals("鸿借-极用", text(R.id.tv_activity_apiproduct_name));
        assertEquals("点击查看《A》《BC》", text(R.id.tv_activity_apiproduct_xieyi));
        // The link numbered 2 opens the url of the second agreement.
        phone.act("link:tv_activity_apiproduct_xieyi:2");
        assertEquals("http://b.example/", phone.opened.getStringExtra("url"));
        submit();
        assertEquals(".ui.product.ProductSuccessActivity", phone.opened.getComponent().getShortClassName());
    }
}
