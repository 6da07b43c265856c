/*
 * Checks what LiveWebActivity does after its page reports success, for partner keys 1, 8, 9, 29
 * and 30. The helper success() swaps in a new Phone whose server reads a given catalogue. It then
 * opens the activity with the settings and extras and sends the success message. Each test
 * compares the requests made, then follows the opened screen with next, or checks the success
 * screen or the sign-in screen. A catalogue that yields nothing, or that makes the server fail,
 * leads to the success screen.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.norrafen.app.R;
import com.norrafen.app.stub.Phone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/** The page says "success", the active partner (keys 1, 8, 9, 29, 30) is asked, and the app goes on. */
public class LiveWebMatchTest extends ScreenTest {
    /**
     * The url and title are kept without braces, so tests can wrap them alone or join further
     * members into the extras.
     */
    private static final String PAGE = "\"url\":\"http://h5.partner.example/verify\",\"title\":\"认证\"";
    /**
     * These are the key 1 extras. String.format fills in the city code, which is also the key the
     * server's setinfo answer looks up in the api1 catalogue section.
     */
    private static final String FORM = "{" + PAGE + ",\"name\":\"王五\",\"namecode\":\"110101199003074518\",\"citycode\":\"%s\",\"othercode\":\"O7\",\"zhimacode\":\"Z6\"}";
    /**
     * This is the start of the expected setinfo request. Tests append the city code, then
     * zhimacode and othercode, in the order the app sends them.
     */
    private static final String SETINFO = "POST http://api.partner-api1.example/api/setinfo name=%E7%8E%8B%E4%BA%94&idcard=110101199003074518&citycode=";
    private static final String TABLE = "POST http://api.norrafen-app.example/api/maidian event=table";
    private static final String MATCH = "POST http://api.partner-yuanronghua.example/api/match mobile=";
    /**
     * A fresh folder per test, so every catalogue file written by success() is removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the page under the settings (and the catalogue JSON, if any); the page says success. */
    private Intent success(String settings, String catalogue, String extras) throws Exception {
        // A new file per call, since one test may call success() several times with different
        // catalogues.
        File file = folder.newFile();
        // For a null catalogue this writes the text null. The file is not handed on in that case,
        // because the next line passes null instead of its path.
        Files.write(file.toPath(), String.valueOf(catalogue).getBytes("UTF-8"));
        // ScreenTest's tearDown only stops the server of the phone left at the end, so the phone
        // being replaced has its server stopped here.
        phone.server.stop();
        phone = new Phone(catalogue == null ? null : file.getPath());
        phone.set(settings);
        phone.open("LiveWebActivity", extras);
        phone.act("h5:{\"status\":\"success\"}");
        return phone.opened;
    }

    private void assertSuccessScreen(String requests) {
        assertSuccess();
        assertEquals(requests, phone.newRequests().toString());
    }

    /**
     * The sign-in screen opens with NEW_TASK and CLEAR_TASK, so it starts a fresh task and the
     * screens before it are cleared.
     */
    private void assertLogin(String requests) {
        assertEquals(".ui.login.LoginActivity", phone.opened.getComponent().getShortClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, phone.opened.getFlags());
        assertEquals(requests, phone.newRequests().toString());
    }

    @Test
    public void key1SendsFormOpensMatchedProductAndReports() throws Exception {
        success("KEY_API=1,KEY_TOKEN=t1", null, String.format(FORM, "310100"));
        // The name is sent form-encoded, followed by the form fields in this order, and then by
        // the table report.
        assertEquals("[" + SETINFO + "310100&zhimacode=Z6&othercode=O7, " + TABLE + "]", phone.newRequests().toString());
        assertTrue(phone.activity.isFinishing());
        // next follows the intent the success opened, into the product screen.
        phone.act("next");
        assertEquals("鸿借-安心借", text(R.id.tv_activity_apiproduct_name));
        assertEquals("点击查看《借款协议》《隐私政策》", text(R.id.tv_activity_apiproduct_xieyi));
    }

    @Test
    public void key1WithoutProductOrOnErrorShowsSuccess() throws Exception {
        success("KEY_API=1,KEY_TOKEN=t1", null, String.format(FORM, "440300"));
        assertSuccessScreen("[" + SETINFO + "440300&zhimacode=Z6&othercode=O7, " + TABLE + "]");
        // The catalogue {} has no api1 section, so the server fails while building the setinfo
        // answer and replies 400. The app then shows success and sends no table report.
        success("KEY_API=1,KEY_TOKEN=t1", "{}", String.format(FORM, "310100"));
        assertSuccessScreen("[" + SETINFO + "310100&zhimacode=Z6&othercode=O7]");
    }

    @Test
    public void key8OpensFirstInstitution() throws Exception {
        success("KEY_API=8,KEY_TOKEN=t1", null, "{" + PAGE + "}");
        // The opened screen receives the institution list as JSON in the json extra.
        assertEquals("[{\"id\":801,\"name\":\"华信小贷\",\"logo\":\"\",\"url\":\"http://h5.partner-jidai.example/801\"}]", phone.opened.getStringExtra("json"));
        assertEquals("[GET http://api.partner-jidai.example/api/institutions]", phone.newRequests().toString());
        phone.act("next");
        assertEquals(1, ((ListView) phone.activity.findViewById(R.id.lv_list)).getCount());
    }

    @Test
    public void key8EmptyListShowsSuccessAnd401SignsIn() throws Exception {
        // An empty jidai list leads to the success screen. An empty token makes the server answer
        // code 401, which opens the sign-in screen.
        success("KEY_API=8,KEY_TOKEN=t1", "{\"jidai\":[]}", "{" + PAGE + "}");
        assertSuccessScreen("[GET http://api.partner-jidai.example/api/institutions]");
        success("KEY_API=8,KEY_TOKEN=", null, "{" + PAGE + "}");
        assertLogin("[GET http://api.partner-jidai.example/api/institutions]");
    }

    @Test
    public void key9OpensAllProducts() throws Exception {
        success("KEY_API=9,KEY_TOKEN=t1,KEY_PHON=13800000000", null, "{" + PAGE + "}");
        assertEquals("[POST http://api.partner-api7.example/api/into mobile=13800000000]", phone.newRequests().toString());
        phone.act("next");
        assertEquals(2, ((ListView) phone.activity.findViewById(R.id.lv_apiproduct)).getCount());
    }

    @Test
    public void key9EmptyListOrErrorShowsSuccessAnd401SignsIn() throws Exception {
        String into = "[POST http://api.partner-api7.example/api/into mobile=13800000000]";
        success("KEY_API=9,KEY_TOKEN=t1,KEY_PHON=13800000000", "{\"api7\":[]}", "{" + PAGE + "}");
        assertSuccessScreen(into);
        // A top-level array has no api7 member to read, so the server's lookup throws and it
        // replies 400. The app still shows success.
        success("KEY_API=9,KEY_TOKEN=t1,KEY_PHON=13800000000", "[]", "{" + PAGE + "}");
        assertSuccessScreen(into);
        success("KEY_API=9,KEY_TOKEN=,KEY_PHON=13800000000", null, "{" + PAGE + "}");
        assertLogin(into);
    }

    @Test
    public void key29SendsBodyReportsAndOpensWholeReply() throws Exception {
        String body = "{\"name\":\"李娜\",\"idCard\":\"310101198805126627\",\"mobile\":\"13912345678\",\"city\":\"%s\"}";
        // The tianfenqi extra is sent unchanged as the JSON body of the info call.
        success("KEY_API=29,KEY_TOKEN=t1", null, "{" + PAGE + ",\"tianfenqi\":" + String.format(body, "310100") + "}");
        String info = "POST http://api.partner-tianxiafenqi.example/api/info ";
        assertEquals("[" + info + String.format(body, "310100") + ", " + TABLE + "]", phone.newRequests().toString());
        phone.act("next");
        assertEquals("鸿借-天下分期", text(R.id.tv_activity_apiproduct_name));
        // City 510100 still sends both requests but ends on the success screen.
        success("KEY_API=29,KEY_TOKEN=t1", null, "{" + PAGE + ",\"tianfenqi\":" + String.format(body, "510100") + "}");
        assertSuccessScreen("[" + info + String.format(body, "510100") + ", " + TABLE + "]");
    }

    @Test
    public void key30OpensOrganMatchAsWholeReply() throws Exception {
        success("KEY_API=30,KEY_TOKEN=t1,KEY_PHON=13800000000", null, "{" + PAGE + "}");
        assertEquals("[" + MATCH + "13800000000]", phone.newRequests().toString());
        phone.act("next");
        assertEquals("鸿借-元融花", text(R.id.tv_activity_apiproduct_name));
        assertEquals("点击查看《借款服务协议》《个人信息授权书》", text(R.id.tv_activity_apiproduct_xieyi));
    }

    @Test
    public void key30PlatformMatchOnlyOfType1() throws Exception {
        // platformType is filled in by %d. The first platform has one protocol and the second has
        // none.
        String platform = "{\"yuanronghua\":{\"planMatchPlatforms\":{\"platformType\":%d,\"resultList\":[{\"platformName\":\"钱江平台\",\"platformAccountNo\":\"QJ1\","
                + "\"platformProtocolList\":[{\"protocolName\":\"钱江协议\",\"protocolUrl\":\"http://qj.example/p\"}]},{\"platformName\":\"湖滨平台\",\"platformAccountNo\":\"QJ2\"}]}}}";
        success("KEY_API=30,KEY_TOKEN=t1,KEY_PHON=13800000000", String.format(platform, 1), "{" + PAGE + "}");
        assertEquals(".ui.info.ApiProductActivity", phone.opened.getComponent().getShortClassName());
        // The product extra is the whole match reply, errcode first.
        assertTrue(phone.opened.getStringExtra("product").startsWith("{\"errcode\":200,"));
        phone.act("next");
        assertEquals("鸿借-钱江平台", text(R.id.tv_activity_apiproduct_name));
        // Only the first platform's protocol becomes a link; marked() wraps each linked span in
        // brackets.
        assertEquals("点击查看[《钱江协议》]", marked());
        // Submit sends both account numbers and the match token, then the app's pushBiaodan
        // report. The server builds the token as M plus the last four digits of the mobile, so a
        // mobile ending 0000 gives M0000.
        assertEquals("[POST http://api.partner-yuanronghua.example/api/platform/apply platformAccountNo=QJ1&platformAccountNo=QJ2&planMatchToken=M0000, " + MAIDIAN + "]",
                submit().toString());
        assertSuccess();
        // Platform type 2 is not taken up, so success follows the match call alone.
        success("KEY_API=30,KEY_TOKEN=t1,KEY_PHON=13800000000", String.format(platform, 2), "{" + PAGE + "}");
        assertSuccessScreen("[" + MATCH + "13800000000]");
        success("KEY_API=30,KEY_TOKEN=t1,KEY_PHON=13800000000", "{\"yuanronghua\":{}}", "{" + PAGE + "}");
        assertSuccessScreen("[" + MATCH + "13800000000]");
        // With no phone setting the mobile is sent empty. The server answers errcode 400 and the
        // app shows success.
        success("KEY_API=30,KEY_TOKEN=t1,KEY_PHON=", null, "{" + PAGE + "}");
        assertSuccessScreen("[" + MATCH + "]");
    }
}
