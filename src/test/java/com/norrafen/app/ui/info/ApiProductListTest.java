/*
 * Checks keys 5 and 9, where the screen lists products as rows, each with its own agreement links.
 * Key 5 fetches an authorisation template and the user record on load, and fills the template with
 * platform, name, user number, date and company. It then posts the filled text on submit. Key 9
 * first agrees to the protocols of the products that list any, then applies for every product id.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.norrafen.app.R;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Keys 5 and 9: product rows, their links, and the apply with its branches. */
public class ApiProductListTest extends ScreenTest {
    private static final int ROW = R.id.tv_adapter_apiproduct_xieyi;
    private static final String LINK = "link:tv_adapter_apiproduct_xieyi:";
    private static final String API3 = "https://api.partner-api3.example/api/";
    private static final String API7 = "POST http://api.partner-api7.example/api/";
    /**
     * The user number expected in the template is the name-based UUID of the UTF-8 bytes of tok1.
     */
    private static final String UID = UUID.nameUUIDFromBytes("tok1".getBytes(StandardCharsets.UTF_8)).toString();

    /**
     * Builds the filled template HTML expected for a given platform code and company name.
     */
    private static String filled(String platform, String company) {
        return "<h3>" + platform + "个人信息共享授权书</h3><p>本人张三（手机13800001111，用户编号" + UID + "）于2024-05-01授权" + company + "使用本人信息。</p>";
    }

    private static String applied(String content, String infoId) {
        return "POST " + API3 + "apply {\"content\":\"" + content.replace("<", "\\u003c").replace(">", "\\u003e")
                + "\",\"plan_id\":\"0\"" + infoId + "}";
    }

    @Test
    public void key5FillsPrivacyTemplateForLinkAndApply() throws Exception {
        open("5", "{\"name\":\"张三\",\"infoid\":\"I55\",\"product\":[{\"updated_at\":\"2024-05-01\",\"platform\":{\"privacy\":\"PrivA\"},"
                + "\"platform_product\":{\"title\":\"融易借\",\"mech_name\":\"融易小贷\"}}]}");
        // Loading fetches the template for the product's privacy code, then the user record.
        assertEquals("GET " + API3 + "agreement?platform=PrivA\nGET " + API3 + "me", sent(true));
        assertEquals("鸿借-融易借", marked(R.id.tv_adapter_apiproduct_name, 0));
        assertEquals("点击查看[《个人信息授权协议》]", marked(ROW, 0));
        assertEquals(".ui.info.XieYiActivity 个人信息共享授权书 " + filled("PrivA", "融易小贷"), go(LINK + "1"));
        submit();
        assertSuccess();
        assertEquals(applied(filled("PrivA", "融易小贷"), ",\"info_id\":\"I55\"") + "\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key5PlatformAgreementsOpenTheirUrlAndFillCompanyName() throws Exception {
        open("5", "{\"name\":\"张三\",\"infoid\":\"I56\",\"product\":[{\"updated_at\":\"2024-05-01\",\"platform\":{\"privacy\":\"PrivB\"},"
                + "\"platform_product\":{\"mech_name\":\"快花金融\"},\"result\":{\"platform\":{\"product_name\":\"快花\",\"company_name\":\"快花科技\","
                + "\"agreements\":[{\"name\":\"《快花协议》\",\"url\":\"http://k.example/\"}]}}}]}");
        // When the product result carries its own platform, the template code becomes InfoEmpower
        // and the link opens that platform's agreement URL. The company then comes from
        // company_name instead of mech_name.
        assertEquals("GET " + API3 + "agreement?platform=InfoEmpower\nGET " + API3 + "me", sent(true));
        assertEquals("鸿借-快花", marked(R.id.tv_adapter_apiproduct_name, 0));
        assertEquals("点击查看[《快花协议》]", marked(ROW, 0));
        assertEquals(".ui.WebViewActivity 个人信息共享授权书 http://k.example/", go(LINK + "1"));
        submit();
        assertSuccess();
        assertEquals(applied(filled("InfoEmpower", "快花科技"), ",\"info_id\":\"I56\"") + "\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key5ErrorReplyShowsRetryToast() throws Exception {
        // An empty platform falls back to InfoEmpower, and without infoid the body has no info_id.
        open("5", "{\"name\":\"张三\",\"product\":[{\"updated_at\":\"2024-05-01\",\"platform\":{},\"platform_product\":{\"title\":\"融易借\",\"mech_name\":\"融易小贷\"}}]}");
        sent(false);
        submit();
        assertEquals("提交失败，请重试", phone.toast);
        assertNull(phone.opened);
        assertEquals(applied(filled("InfoEmpower", "融易小贷"), ""), sent(false));
    }

    @Test
    public void key5TemplateRefusedToastsOnLoadLinkAndSubmit() throws Exception {
        // When the template fetch is refused, the load, every link tap and the submit each toast
        // an error, and the submit sends nothing.
        openProduct("KEY_API=5,KEY_TOKEN=", "{'name':'张三','product':[{'platform':{},'platform_product':{'title':'融易借'}}]}");
        assertEquals("协议获取失败，请重试", phone.toast);
        phone.act(LINK + "1");
        assertEquals("协议获取失败，请重试", phone.toast);
        assertEquals("[]", submit().toString());
        assertEquals("提交失败，请重试", phone.toast);
        assertNull(phone.opened);
        assertFalse(phone.loading);
    }

    @Test
    public void key9AgreesToProtocolsThenAppliesForAll() throws Exception {
        open("9", "{\"product\":[{\"id\":71,\"name\":\"速融贷\",\"protocolList\":[{\"protocolName\":\"服务协议\",\"protocolUrl\":\"http://s.example/\"},"
                + "{\"protocolName\":\"授权书\",\"protocolUrl\":\"http://t.example/\"}]},{\"id\":72,\"name\":\"快易花\"},"
                + "{\"id\":73,\"name\":\"闪借\",\"protocolList\":[{\"protocolName\":\"闪借协议\"}]}]}");
        assertEquals("鸿借-快易花", marked(R.id.tv_adapter_apiproduct_name, 1));
        assertEquals("点击查看[《服务协议》][《授权书》]", marked(ROW, 0));
        assertEquals("点击查看[《闪借协议》]", marked(ROW, 2));
        // The link spec reads position:row, so this opens the second protocol of the first
        // product.
        assertEquals(".ui.WebViewActivity 授权书 http://t.example/", go(LINK + "2:0"));
        submit();
        assertSuccess();
        // Only products 71 and 73 carry protocols, so only they are agreed to, and the apply lists
        // all three ids. %5B%5D is the URL-encoded [] of the repeated parameter name.
        assertEquals(API7 + "agreement product_ids%5B%5D=71&product_ids%5B%5D=73\n"
                + API7 + "apply product_ids%5B%5D=71&product_ids%5B%5D=72&product_ids%5B%5D=73\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key9AgreementRefusedToastsAndAppliesNothing() throws Exception {
        // A refused agreement stops the flow before any apply is sent.
        openProduct("KEY_API=9,KEY_TOKEN=", "{'product':[{'id':71,'name':'速融贷','protocolList':[{'protocolName':'服务协议'}]}]}");
        assertEquals("[" + API7 + "agreement product_ids%5B%5D=71]", submit().toString());
        assertEquals("提交失败，请重试", phone.toast);
        assertNull(phone.opened);
        assertFalse(phone.loading);
    }

    @Test
    public void key9WithoutProtocolsAppliesAtOnce() throws Exception {
        // An empty protocolList counts as none, so no agreement request comes before the apply.
        open("9", "{\"product\":[{\"id\":72,\"name\":\"快易花\",\"protocolList\":[]},{\"id\":74,\"name\":\"易分期\"}]}");
        submit();
        assertSuccess();
        assertEquals(API7 + "apply product_ids%5B%5D=72&product_ids%5B%5D=74\n" + MAIDIAN, sent(false));
    }
}
