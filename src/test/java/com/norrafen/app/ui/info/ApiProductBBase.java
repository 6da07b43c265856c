package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.stub.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Drives ApiProductActivity for keys 17..30 through the Phone and the partner stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiProductBBase {
    static final String OK = "POST http://api.norrafen-app.example/api/maidian event=pushBiaodan";
    Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone(null);
    }

    @After
    public void tearDown() throws Exception {
        phone.server.stop();
    }

    /** Opens the screen (extras with ' for ") and checks the title and applicant count. */
    void open(String settings, String extras, String title) throws Exception {
        phone.set("KEY_TOKEN=tok1,KEY_PHON=13812345678," + settings);
        phone.open("ApiProductActivity", extras.replace('\'', '"'));
        assertEquals("鸿借-" + title, text(R.id.tv_activity_apiproduct_name));
        assertTrue(text(R.id.tv_activity_apiproduct_shenqin).matches("已申请[1-9]\\d{3}[1-9]人"));
    }

    String text(int id) {
        return ((TextView) phone.activity.findViewById(id)).getText().toString();
    }

    /** The text each link of the view covers, each followed by a space. */
    static String links(TextView view) {
        Spanned s = (Spanned) view.getText();
        StringBuilder b = new StringBuilder();
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
            b.append(s, s.getSpanStart(c), s.getSpanEnd(c)).append(' ');
        }
        return b.toString();
    }

    String links() {
        return links(phone.activity.findViewById(R.id.tv_activity_apiproduct_xieyi));
    }

    /** Performs the action; returns the screen it opened with its title and url. */
    String go(String action) throws Exception {
        phone.act(action);
        Intent i = phone.opened;
        return i.getComponent().getShortClassName() + " " + i.getStringExtra("title") + " " + i.getStringExtra("url");
    }

    String link(int n) throws Exception {
        return go("link:tv_activity_apiproduct_xieyi:" + n);
    }

    /** Taps submit; returns the requests it made. */
    List<String> submit() throws Exception {
        phone.newRequests();
        phone.act("tap:tv_activity_apiproduct_submit");
        return phone.newRequests();
    }

    void assertSuccess() {
        assertEquals(".ui.product.ProductSuccessActivity", phone.opened.getComponent().getShortClassName());
        assertEquals("", phone.opened.getStringExtra("json"));
        assertEquals(2, phone.opened.getIntExtra("type", 0));
    }
}
