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

/** Drives the screens of ui.info through the Phone and the partner stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static final String AGREEMENT_VIEW = "tv_activity_apiproduct_xieyi";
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

    /** Opens ApiProductActivity under the settings (extras with ' for "), checks the applicant count, and returns the title. */
    String openProduct(String settings, String extras) throws Exception {
        phone.set("KEY_TOKEN=tok1," + settings);
        phone.open("ApiProductActivity", extras.replace('\'', '"'));
        assertTrue(text(R.id.tv_activity_apiproduct_shenqin).matches("已申请[1-9]\\d{3}[1-9]人"));
        return text(R.id.tv_activity_apiproduct_name);
    }

    /** Opens the screen under the key and the phone 13800001111, and returns the title. */
    String open(String key, String extras) throws Exception {
        return openProduct("KEY_API=" + key + ",KEY_PHON=13800001111", extras);
    }

    /** Opens the screen under the phone 13812345678 and the settings, and checks the title. */
    void open(String settings, String extras, String title) throws Exception {
        assertEquals("鸿借-" + title, openProduct("KEY_PHON=13812345678," + settings, extras));
    }

    /** A view of the screen (of the list row, when row is not -1). */
    TextView view(int id, int row) {
        return row < 0 ? phone.activity.findViewById(id)
                : ((ListView) phone.activity.findViewById(R.id.lv_apiproduct)).getChildAt(row).findViewById(id);
    }

    String text(int id) {
        return view(id, -1).getText().toString();
    }

    /** The text of a view (of the list row, when row is not -1), each link's span within [ ]. */
    String marked(int id, int row) {
        TextView view = view(id, row);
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

    String marked() {
        return marked(R.id.tv_activity_apiproduct_xieyi, -1);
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
        return links(view(R.id.tv_activity_apiproduct_xieyi, -1));
    }

    /** Performs the action; returns the screen it opened with its title and url. */
    String go(String action) throws Exception {
        phone.act(action);
        return phone.opened.getComponent().getShortClassName() + " " + phone.opened.getStringExtra("title") + " " + phone.opened.getStringExtra("url");
    }

    String link(int n) throws Exception {
        return go("link:" + AGREEMENT_VIEW + ":" + n);
    }

    /** Taps submit; returns the requests it made (those left for sent() and newRequests() too). */
    List<String> submit() throws Exception {
        int before = phone.server.requests().size();
        phone.act("tap:tv_activity_apiproduct_submit");
        List<String> requests = phone.server.requests();
        return requests.subList(before, requests.size());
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
