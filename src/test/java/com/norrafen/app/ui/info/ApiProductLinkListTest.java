/*
 * Checks the keys whose product screen shows each agreement as its own 《name》 link. The tests open
 * the screen with a KEY_API setting and product JSON, read the link text, and open links by
 * 1-based position to compare the started activity, its title and its content. They then submit
 * and expect the partner request followed by the MAIDIAN request before the success screen. Some
 * keys fetch agreement text on tap and show it in XieYiActivity; the rest open the agreement URL
 * in WebViewActivity.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norrafen.app.R;

import org.junit.Test;

import java.util.Arrays;

/** Keys 20, 21, 22, 25, 26, 28, 29 and 30: each agreement its own link, then submit. */
public class ApiProductLinkListTest extends ScreenTest {
    /**
     * Two agreements in the common protocolName/protocolUrl shape, reused by keys whose JSON holds
     * the list under different fields.
     */
    static final String PROTOCOLS = "[{'protocolName':'注册','protocolUrl':'http://p.example/r'},{'protocolName':'授权书','protocolUrl':'http://p.example/a'}]";

    /**
     * Expects both names joined, each with a trailing space, and each link opening its URL in
     * WebViewActivity under its own name.
     */
    private void assertTwoLinks() throws Exception {
        assertEquals("《注册》 《授权书》 ", links());
        assertEquals(".ui.WebViewActivity 注册 http://p.example/r", link(1));
        assertEquals(".ui.WebViewActivity 授权书 http://p.example/a", link(2));
    }

    @Test
    public void key20FetchesAgreementsFromPuDaiAndConfirmsStep() throws Exception {
        open("KEY_API=20", "{'product':{'form_id':'F2','match_info':{'product_id':'P2','step_id':'S2','product_info':{'name':'普贷'},"
                + "'agreement_list':[{'name':'借款','code':'loan'},{'name':'隐私政策','code':'pr'}]}}}", "普贷");
        assertEquals("《借款》 《隐私政策》 ", links());
        // Taking the requests sent so far means the next call returns only the two protocol
        // fetches made by the taps.
        phone.newRequests();
        assertEquals(".ui.info.XieYiActivity 借款 <h3>loan</h3><p>表单 F2，产品 P2</p>", link(1));
        assertEquals(".ui.info.XieYiActivity 隐私政策 <h3>pr</h3><p>表单 F2，产品 P2</p>", link(2));
        assertEquals("[POST http://api.partner-pudai.example/api/protocol code=loan&form_id=F2&product_id=P2, "
                + "POST http://api.partner-pudai.example/api/protocol code=pr&form_id=F2&product_id=P2]", phone.newRequests().toString());
        // Key 20 submits by confirming the step id rather than posting an apply.
        assertEquals(Arrays.asList("POST http://api.partner-pudai.example/api/confirm step_id=S2", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key21LinksPlatformAndPartnerProtocolsAndAppliesCheckedExtras() throws Exception {
        // The same partner agreements belong to the main product and to the second extra product,
        // so they appear in both places.
        String partner = "'partnerProtocolList':[{'name':'合作','url':'http://y.example/1'},{'name':'征信授权','url':'http://y.example/2'}]";
        open("KEY_API=21", "{'product':{'data':{'id':'M1','serialNo':'SN','productName':'有钱来','thirdpartyType':'7',"
                + "'yqlWholeProcessBumpVO':{'partnerProductName':'花','partnerCompanyName':'司'," + partner + "},"
                + "'protocols':[{'id':'R1','name':'注册'},{'id':'R2','name':'隐私'}],'mayAuthProductList':[{'id':'E1','type':0,"
                + "'productName':'一','productCompany':'甲'},{'id':'E2','type':0,'thirdpartyType':'7','productName':'二'," + partner + "}]}}}", "有钱来");
        // The heading joins partnerProductName and partnerCompanyName as name(company).
        assertEquals("花(司)", text(R.id.tv_activity_apiproduct_xieyi));
        // Platform protocols come first and are fetched by id on tap; partner protocols follow and
        // open their URL directly.
        assertEquals("《注册》 《隐私》 《合作》 《征信授权》 ", links(view(R.id.tv_activity_apiproduct_xieyi1, -1)));
        phone.newRequests();
        String x = "link:tv_activity_apiproduct_xieyi1:";
        assertEquals(".ui.info.XieYiActivity 注册 <h3>协议 R1</h3>", go(x + 1));
        assertEquals(".ui.info.XieYiActivity 隐私 <h3>协议 R2</h3>", go(x + 2));
        assertEquals("[GET http://api.partner-youqianlai.example/api/protocol?id=R1, GET http://api.partner-youqianlai.example/api/protocol?id=R2]",
                phone.newRequests().toString());
        assertEquals(".ui.WebViewActivity 合作 http://y.example/1", go(x + 3));
        assertEquals(".ui.WebViewActivity 征信授权 http://y.example/2", go(x + 4));
        // Only the extra product that carries partner agreements gets its own link row; a link in
        // a row is opened as position:row.
        assertEquals("《合作》 《征信授权》 ", links(view(R.id.tv_adapter_apiproduct_xieyi1, 1)));
        assertEquals(".ui.WebViewActivity 征信授权 http://y.example/2", go("link:tv_adapter_apiproduct_xieyi1:2:1"));
        // Checking row 1 adds E2 to productIds after the main id M1. The unchecked E1 is left out,
        // and serialNo joins the body.
        phone.act("tap:iv_adapter_apiproduct_check:1");
        assertEquals(Arrays.asList("POST http://api.partner-youqianlai.example/api/apply "
                + "{\"orderNum\":0,\"serialNo\":\"SN\",\"protocolIds\":[\"R1\",\"R2\"],\"productIds\":[\"M1\",\"E2\"]}", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key22LinksAgreementsAndAppliesPhoneAndShowsNoLinksWithoutList() throws Exception {
        open("KEY_API=22", "{'product':{'productName':'鹏悦','agreementList':" + PROTOCOLS + "}}", "鹏悦");
        assertTwoLinks();
        // The apply carries only the mobile number, and loading must be off once it succeeds.
        assertEquals(Arrays.asList("POST http://api.partner-pengyue2.example/api/apply mobile=13812345678", MAIDIAN), submit());
        assertSuccess();
        assertFalse(phone.loading);
        // Without agreementList nothing is marked as a link except the prompt text.
        open("KEY_API=22", "{'product':{'productName':'鹏悦'}}", "鹏悦");
        assertEquals("点击查看", marked());
    }

    @Test
    public void key25LinksProtocolsAndAppliesFirstTag() throws Exception {
        // Only the first product's tag is applied and only its protocols are linked; the second
        // product is ignored.
        open("KEY_API=25", "{'product':[{'tag':'t1','productName':'任意花','protocolList':" + PROTOCOLS + "},{'tag':'t2','productName':'次'}]}", "任意花");
        assertTwoLinks();
        assertEquals(Arrays.asList("POST http://api.partner-renyihua.example/api/apply tag=t1", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key26EncryptsBodyWithPlainPhoneOverHttpsThenApplies() throws Exception {
        // The encrypt request posts the body fields over HTTPS with md5Mobile dropped and the
        // plain mobile added. The apply then expects the Base64 of that same UTF-8 body.
        open("KEY_API=26", "{'product':{'productName':'信客通','contractItems':[{'contractName':'注册','contractUrl':'http://p.example/r'},"
                + "{'contractName':'授权书','contractUrl':'http://p.example/a'}]},'body':{'channelCode':'c1','name':'张三','md5Mobile':'5f4d'}}", "信客通");
        assertTwoLinks();
        String body = "{\"channelCode\":\"c1\",\"name\":\"张三\",\"mobile\":\"13812345678\"}";
        assertEquals(Arrays.asList("POST https://loan-app.partner-xkt.example/third/apply/testencrypt " + body,
                "POST http://api.partner-xinketong.example/api/apply " + java.util.Base64.getEncoder().encodeToString(body.getBytes("UTF-8")), MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key28LinksProtocolsAndAppliesIdWithFirstItem() throws Exception {
        // The top-level id goes with the first product's item_id; the second item is not sent.
        open("KEY_API=28", "{'id':'L8','product':[{'item_id':'I8','productName':'联融','protocolList':" + PROTOCOLS + "},{'item_id':'I9','productName':'次'}]}", "联融");
        assertTwoLinks();
        assertEquals(Arrays.asList("POST http://api.partner-lianrongqb.example/api/apply id=L8&item_id=I8", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key29LinksDefaultThenThirdPartyAgreements() throws Exception {
        // Default agreements are linked before the third-party ones, and the apply sends applyId
        // and productId as JSON.
        open("KEY_API=29", "{'product':{'code':200,'data':{'applyId':'A9','productId':'T9','apiAlias':'天下','agreements':{'defaultAgreements':"
                + "[{'contractName':'注册','contractUrl':'http://p.example/r'}],'thirdAgreement':{'agreements':[{'contractName':'授权书','contractUrl':'http://p.example/a'}]}}}}}", "天下");
        assertTwoLinks();
        assertEquals(Arrays.asList("POST http://api.partner-tianxiafenqi.example/api/apply {\"applyId\":\"A9\",\"productId\":\"T9\"}", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key30AppliesOrganMatchThenPlatformMatch() throws Exception {
        // First key-30 case: a real goods id sends the organ apply together with the match token.
        open("KEY_API=30", "{'product':{'data':{'planMatchToken':'M1','planMatchOrgans':{'planMatchGoodsId':'G1','planMatchGoodsName':'元融花',"
                + "'planMatchProtocol':" + PROTOCOLS + "}}}}", "元融花");
        assertTwoLinks();
        assertEquals(Arrays.asList("POST http://api.partner-yuanronghua.example/api/apply planMatchGoodsId=G1&planMatchToken=M1", MAIDIAN), submit());
        assertSuccess();
        // Second case: a goods id of 0 switches to the platform apply, which lists every platform
        // account number in order with the token. Only the first platform's protocols are linked.
        open("KEY_API=30", "{'product':{'data':{'planMatchToken':'M2','planMatchOrgans':{'planMatchGoodsId':'0'},'planMatchPlatforms':{'platformType':1,"
                + "'resultList':[{'platformName':'融享','platformAccountNo':'AC1','platformProtocolList':" + PROTOCOLS + "},{'platformName':'易借','platformAccountNo':'AC2'}]}}}}", "融享");
        assertTwoLinks();
        assertEquals(Arrays.asList("POST http://api.partner-yuanronghua.example/api/platform/apply platformAccountNo=AC1&platformAccountNo=AC2&planMatchToken=M2", MAIDIAN), submit());
        assertSuccess();
    }
}
