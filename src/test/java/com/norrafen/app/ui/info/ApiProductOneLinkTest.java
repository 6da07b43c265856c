/*
 * Checks the keys whose screen shows a single agreement link even when the data holds several. The
 * tests read the link text, open it, then expect the partner request, the MAIDIAN request and the
 * success screen.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/** Keys 17, 18, 19, 23 and 24: one agreement link, then submit. */
public class ApiProductOneLinkTest extends ScreenTest {
    @Test
    public void key17LinksFirstOrderItemAndAppliesAllItems() throws Exception {
        // The {} in the relative orderProtocolUrl is replaced by the first item's id and the path
        // is put under a fixed partner host. The apply lists every item id.
        open("KEY_API=17", "{'product':{'orderId':'O7','orderProtocolUrl':'p/auth?item={}','orderItemList':"
                + "[{'orderItemId':'I1','companyName':'甲'},{'orderItemId':'I2','companyName':'乙'}]}}", "甲");
        assertEquals("《个人信息授权书》 ", links());
        assertEquals(".ui.WebViewActivity 个人信息授权书 http://apitest.partner-zx.example/p/auth?item=I1", link(1));
        assertEquals(Arrays.asList("POST http://api.partner-zhenxiang.example/api/apply orderId=O7&orderItemIds=I1&orderItemIds=I2", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key18FillsNameAndIdIntoEveryProtocol() throws Exception {
        // Key 18 writes the name and ID number into the empty name and idno parameters of every
        // protocol URL across all products, but links only the first one.
        open("KEY_API=18", "{'name':'张三','idcard':'1234','product':{'tid':'T8','list':[{'product_name':'好汉','protocols':"
                + "[{'label':'《授权》','value':'http://h.example/a?name=&idno='},{'label':'《借》','value':'http://h.example/b?name=&idno='}]},"
                + "{'company_name':'汉公司','protocols':[{'label':'《服务》','value':'http://h.example/c?name=&idno='}]}]}}", "好汉");
        assertEquals("《授权》 ", links());
        assertEquals(".ui.WebViewActivity 《授权》 http://h.example/a?name=张三&idno=1234", link(1));
        // The authorize time is replaced by T so the expected body stays fixed.
        String sent = submit().get(0).replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "T");
        String q = "?name\\u003d张三\\u0026idno\\u003d1234\"";
        assertEquals("POST http://api.partner-haohan.example/api/apply {\"tid\":\"T8\",\"name\":\"张三\",\"idno\":\"1234\",\"authorize_time\":\"T\","
                + "\"authorize\":[\"http://h.example/a" + q + ",\"http://h.example/b" + q + ",\"http://h.example/c" + q + "]}", sent);
        assertSuccess();
    }

    @Test
    public void key19LinksProtocolValueAndConfirmsPlan() throws Exception {
        // Only the first protocol's protocolValue is linked, and submit confirms the plan id.
        open("KEY_API=19", "{'product':{'planId':'PL9','productName':'微好用','userProtocolVos':"
                + "[{'protocolName':'《用户协议》','protocolValue':'http://w.example/u'},{'protocolName':'《隐私》','protocolValue':'http://w.example/p'}]}}", "微好用");
        assertEquals("《用户协议》 ", links());
        assertEquals(".ui.WebViewActivity 《用户协议》 http://w.example/u", link(1));
        assertEquals(Arrays.asList("POST http://api.partner-weihaoyong.example/api/confirm {\"planId\":\"PL9\"}", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key23LinksSingleAgreementAndPushesPhone() throws Exception {
        // Here agreement_list is a single object, not an array.
        open("KEY_API=23", "{'product':{'productName':'新华贷','agreement_list':{'title':'《授权书》','link':'http://x.example/a'}}}", "新华贷");
        assertEquals("《授权书》 ", links());
        assertEquals(".ui.WebViewActivity 《授权书》 http://x.example/a", link(1));
        assertEquals(Arrays.asList("POST http://api.partner-xinhuadai.example/api/pushorg mobile=13812345678", MAIDIAN), submit());
        assertSuccess();
    }

    @Test
    public void key24LinksFirstProtocolAndPushesFirstProductId() throws Exception {
        // Only the first product is linked and pushed by its id; the second is ignored.
        open("KEY_API=24", "{'product':[{'id':241,'name':'新小融','protocolList':[{'name':'《借款》','url':'http://r.example/l'},"
                + "{'name':'《隐私》','url':'http://r.example/p'}]},{'id':242,'name':'次','protocolList':[]}]}", "新小融");
        assertEquals("《借款》 ", links());
        assertEquals(".ui.WebViewActivity 《借款》 http://r.example/l", link(1));
        assertEquals(Arrays.asList("POST http://api.partner-xinxiaorong2.example/api/pushorg id=241", MAIDIAN), submit());
        assertSuccess();
    }
}
