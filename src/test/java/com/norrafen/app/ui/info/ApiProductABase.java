package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.stub.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Opens ApiProductActivity through the Phone, against the partner stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiProductABase {
    static final String X = "tv_activity_apiproduct_xieyi";
    static final String MAIDIAN = "POST http://api.norrafen-app.example/api/maidian event=pushBiaodan";
    Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone(null);
    }

    @After
    public void tearDown() throws Exception {
        phone.server.stop();
    }

    /** Opens the screen under the key, checks the applicant count, and returns the title. */
    String open(String key, String extras) throws Exception {
        phone.set("KEY_API=" + key + ",KEY_TOKEN=tok1,KEY_PHON=13800001111");
        phone.open("ApiProductActivity", extras);
        assertTrue(text(R.id.tv_activity_apiproduct_shenqin, -1).matches("已申请[1-9]\\d{3}[1-9]人"));
        return text(R.id.tv_activity_apiproduct_name, -1);
    }

    /** The text of a view (of the list row, when row is not -1), each link's span within [ ]. */
    String text(int id, int row) {
        TextView view = row < 0 ? phone.activity.findViewById(id)
                : ((ListView) phone.activity.findViewById(R.id.lv_apiproduct)).getChildAt(row).findViewById(id);
        StringBuilder out = new StringBuilder(view.getText());
        if (view.getText() instanceof Spanned) {
            Spanned s = (Spanned) view.getText();
            ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
            for (int i = spans.length - 1; i >= 0; i--) {
                out.insert(s.getSpanEnd(spans[i]), ']').insert(s.getSpanStart(spans[i]), '[');
            }
        }
        return out.toString();
    }

    String links() {
        return text(R.id.tv_activity_apiproduct_xieyi, -1);
    }

    void submit() throws Exception {
        phone.act("tap:tv_activity_apiproduct_submit");
    }

    /** The screen last opened, its "url" and its "title". */
    String opened() {
        return phone.opened.getComponent().getShortClassName() + " " + phone.opened.getStringExtra("url") + " " + phone.opened.getStringExtra("title");
    }

    void assertSuccess() {
        assertEquals(".ui.product.ProductSuccessActivity", phone.opened.getComponent().getShortClassName());
        assertEquals("", phone.opened.getStringExtra("json"));
        assertEquals(2, phone.opened.getIntExtra("type", 0));
    }

    /** The requests since the last call, sorted where replies may arrive in any order. */
    String sent(boolean sort) {
        List<String> requests = phone.newRequests();
        if (sort) {
            Collections.sort(requests);
        }
        return String.join("\n", requests);
    }
}
