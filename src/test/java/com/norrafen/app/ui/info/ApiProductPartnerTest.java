/*
 * Checks keys given as bare numbers, each with one matched product. open returns the screen title,
 * which is the fixed prefix and the product name joined by a dash, and marked gives the link text.
 * After submit the tests compare the requests sent and expect either the success screen or the
 * partner's failure toast. Agreements either open a URL in WebViewActivity or are fetched and
 * shown in XieYiActivity.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Keys 1-3, 6, 7, 10, 12, 13, 15 and 16: one matched product, its agreement links and the apply. */
public class ApiProductPartnerTest extends ScreenTest {
    private static final String API1 = "POST http://api.partner-api1.example/api/";

    @Test
    public void key1FetchesEachAgreementAndConfirmsStep() throws Exception {
        // The title uses match_info.product_info.name. Each agreement gets a link and is fetched
        // by its code, with the form and product ids, when opened.
        assertEquals("鸿借-安心借", open("1", "{\"product\":{\"form_id\":\"F1\",\"match_info\":{\"product_id\":\"P1\",\"step_id\":\"S1\","
                + "\"product_info\":{\"name\":\"安心借\"},\"agreement_list\":[{\"name\":\"借款协议\",\"code\":\"loan\"},{\"name\":\"隐私\",\"code\":\"privacy\"}]}}}"));
        assertEquals("点击查看[《借款协议》][《隐私》]", marked());
        assertEquals(".ui.info.XieYiActivity 隐私 <h3>privacy</h3><p>表单 F1，产品 P1</p>", link(2));
        assertEquals(API1 + "protocol code=privacy&form_id=F1&product_id=P1", sent(false));
        submit();
        assertSuccess();
        assertEquals(API1 + "confirm step_id=S1", sent(false));
    }

    @Test
    public void key1FailureShowsPartnerInfo() throws Exception {
        // With no step_id and no agreements the row is empty, the confirm goes out without
        // parameters, and the partner's message is toasted.
        open("1", "{\"product\":{\"form_id\":\"F1\",\"match_info\":{\"product_id\":\"P1\",\"product_info\":{\"name\":\"安心借\"},\"agreement_list\":[]}}}");
        assertEquals("", marked());
        submit();
        assertEquals("步骤不存在", phone.toast);
        assertNull(phone.opened);
        assertEquals(API1 + "confirm", sent(false));
    }

    @Test
    public void key2OpensFirstAgreementAndAppliesForProduct() throws Exception {
        // Only the first third-party agreement is linked.
        assertEquals("鸿借-易借花", open("2", "{\"product\":{\"id\":207,\"productName\":\"易借花\",\"thirdPartyAgreement\":"
                + "[{\"name\":\"《服务协议》\",\"url\":\"http://a.example/\"},{\"name\":\"《B》\",\"url\":\"http://b.example/\"}]}}"));
        assertEquals("点击查看[《服务协议》]", marked());
        assertEquals(".ui.WebViewActivity 《服务协议》 http://a.example/", link(1));
        submit();
        assertSuccess();
        // Key 2 expects the event request first, then the apply and a record request for the same
        // product id.
        assertEquals("POST http://api.norrafen-app.example/api/maidian event=pushBiaodan\n"
                + "POST http://api.partner-api2.example/api/product/apply product_id=207\n"
                + "POST http://api.partner-api2.example/api/product/record product_id=207", sent(true));
    }

    @Test
    public void key2FailureShowsPartnerMsg() throws Exception {
        // With id 0 the partner's message is toasted and no screen opens.
        open("2", "{\"product\":{\"id\":0,\"productName\":\"易借花\"}}");
        submit();
        assertEquals("产品不存在", phone.toast);
        assertNull(phone.opened);
    }

    @Test
    public void key3PostsProductBodyUnderGivenName() throws Exception {
        // Key 3 posts the product object verbatim, and the title comes from the top-level
        // productname.
        String body = "{\"productId\":\"AX3\",\"orderNo\":\"O8\",\"name\":\"张三\",\"idCard\":\"310101199001011234\",\"mobile\":\"13800001111\",\"amount\":\"2000\"}";
        assertEquals("鸿借-安信贷", open("3", "{\"productname\":\"安信贷\",\"product\":" + body + "}"));
        submit();
        assertSuccess();
        assertEquals("POST http://api.partner-api.example/api/apply " + body + "\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key6OpensFirstProtocolAndConfirmsPlan() throws Exception {
        // Only the first product's plan id is confirmed, and only its first protocol is linked,
        // through protocolUrl.
        assertEquals("鸿借-钱花通", open("6", "{\"product\":[{\"planId\":\"Q6\",\"productName\":\"钱花通\",\"userProtocolVos\":"
                + "[{\"protocolName\":\"《借款协议》\",\"protocolUrl\":\"http://q.example/\"},{\"protocolName\":\"《B》\"}]},{\"planId\":\"Q7\"}]}"));
        assertEquals("点击查看[《借款协议》]", marked());
        assertEquals(".ui.WebViewActivity 《借款协议》 http://q.example/", link(1));
        submit();
        assertSuccess();
        assertEquals("POST http://api.partner-api4.example/api/confirm {\"planId\":\"Q6\"}\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key7OpensProtocolValueAndConfirmsPlan() throws Exception {
        // Key 7 reads the link from protocolValue instead of protocolUrl.
        assertEquals("鸿借-微易贷", open("7", "{\"product\":[{\"planId\":\"W7\",\"productName\":\"微易贷\",\"userProtocolVos\":"
                + "[{\"protocolName\":\"《服务协议》\",\"protocolValue\":\"http://w.example/\"}]},{\"planId\":\"W8\"}]}"));
        assertEquals(".ui.WebViewActivity 《服务协议》 http://w.example/", link(1));
        submit();
        assertSuccess();
        assertEquals("POST http://api.partner-api5.example/api/confirm {\"planId\":\"W7\"}\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key10AppliesWithProductList() throws Exception {
        // Key 10 posts the whole product array as given, and the title takes the first product's
        // insuranceProductsName.
        String list = "[{\"insuranceProductsId\":\"J1\",\"insuranceProductsName\":\"吉祥保\",\"orderNo\":\"O1\"},{\"insuranceProductsId\":\"J2\",\"orderNo\":\"O2\"}]";
        assertEquals("鸿借-吉祥保", open("10", "{\"product\":" + list + "}"));
        submit();
        assertSuccess();
        assertEquals("POST http://api.partner-jixiang.example/api/apply " + list + "\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key12OpensSingleAgreementAndPushesPhone() throws Exception {
        // Here agreement_list is a single object, and the push sends the phone number.
        assertEquals("鸿借-乐花", open("12", "{\"product\":{\"productName\":\"乐花\",\"agreement_list\":{\"title\":\"《乐花协议》\",\"link\":\"http://l.example/\"}}}"));
        assertEquals("点击查看[《乐花协议》]", marked());
        assertEquals(".ui.WebViewActivity 《乐花协议》 http://l.example/", link(1));
        submit();
        assertSuccess();
        assertEquals("POST http://api.partner-lehua.example/api/pushOrg mobile=13800001111\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key13ShowsCompanyAndPostsGivenBody() throws Exception {
        String body = "{\"orderNo\":\"W51\",\"productId\":\"51P\",\"mobile\":\"13800001111\"}";
        // The title shows companyName, and the apply posts the top-level body rather than the
        // product.
        assertEquals("鸿借-51科技", open("13", "{\"body\":" + body + ",\"product\":{\"companyName\":\"51科技\",\"protocolList\":"
                + "[{\"protocolName\":\"《51协议》\",\"protocolUrl\":\"http://f.example/\"},{\"protocolName\":\"《B》\"}]}}"));
        assertEquals("点击查看[《51协议》]", marked());
        assertEquals(".ui.WebViewActivity 《51协议》 http://f.example/", link(1));
        submit();
        assertSuccess();
        assertEquals("POST http://api.partner-wei51.example/api/apply " + body + "\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key15OpensAuthorisationAndAppliesForEveryProduct() throws Exception {
        // Key 15's link opens XieYiActivity with the ID number as title, the name as url and the
        // first product's uid, which XieYiActivity turns into the authorisation text.
        assertEquals("鸿借-诚意通", open("15", "{\"name\":\"张三\",\"idcard\":\"310101199001011234\",\"product\":"
                + "[{\"uid\":\"U1\",\"orgId\":\"G1\",\"planId\":\"L1\",\"companyName\":\"诚意通\"},{\"orgId\":\"G2\",\"planId\":\"L2\"}]}"));
        assertEquals("点击查看[《个人信息授权书》]", marked());
        assertEquals(".ui.info.XieYiActivity 310101199001011234 张三", link(1));
        assertEquals("U1", phone.opened.getStringExtra("uid"));
        submit();
        assertSuccess();
        // The apply keeps only the orgId and planId of every product.
        assertEquals("POST http://api.partner-chengyit.example/api/apply {\"list\":[{\"orgId\":\"G1\",\"planId\":\"L1\"},{\"orgId\":\"G2\",\"planId\":\"L2\"}]}\n" + MAIDIAN, sent(false));
    }

    @Test
    public void key16AppliesWithPhone() throws Exception {
        // Key 16 applies with just the phone number.
        assertEquals("鸿借-友易借", open("16", "{\"product\":{\"productName\":\"友易借\",\"companyName\":\"友易金融\"}}"));
        submit();
        assertSuccess();
        assertEquals("POST http://api.partner-youyi.example/api/apply mobile=13800001111\n" + MAIDIAN, sent(false));
    }
}
