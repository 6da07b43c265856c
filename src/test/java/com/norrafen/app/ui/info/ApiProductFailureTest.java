/*
 * Checks what the product screen does when a partner refuses the submit. For each key the test
 * opens the screen with a KEY_API setting, product JSON and a title, submits, and compares the
 * requests sent. It then expects the reply's message as a toast. In all but one key-30 case no
 * further screen opens; in that case the organ failure is toasted and the flow still succeeds.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The failure branches keys 18, 21, 25, 26 and 30 rest on: each reply shows its toast and stays, or goes on where the code says. */
public class ApiProductFailureTest extends ScreenTest {
    @Test
    public void key18Http422AsksForNameAndIdNumber() throws Exception {
        // Only the start of the body is compared; with no name in the JSON the body runs from tid
        // straight to idno.
        open("KEY_API=18", "{'idcard':'1234','product':{'tid':'T8','list':[{'product_name':'好汉','protocols':[]}]}}", "好汉");
        assertTrue(submit().get(0).startsWith("POST http://api.partner-haohan.example/api/apply {\"tid\":\"T8\",\"idno\":\"1234\","));
        assertEquals("请输入正确的姓名和身份证号", phone.toast);
        assertNull(phone.opened);
    }

    @Test
    public void key21OtherCodeToastsMsg() throws Exception {
        // Without serialNo or checked extra products, the key-21 body keeps orderNum 0 and an
        // empty productIds list but still lists the protocol ids.
        open("KEY_API=21", "{'product':{'data':{'productName':'有钱来','protocols':[{'id':'R1','name':'注册'}]}}}", "有钱钱包");
        assertEquals("[POST http://api.partner-youqianlai.example/api/apply {\"orderNum\":0,\"protocolIds\":[\"R1\"],\"productIds\":[]}]", submit().toString());
        assertEquals("请先同意协议", phone.toast);
        assertNull(phone.opened);
    }

    @Test
    public void key25ResultOtherThan1ToastsFailCause() throws Exception {
        open("KEY_API=25,KEY_TOKEN=", "{'product':[{'tag':'t1','productName':'任意花'}]}", "任意花");
        assertEquals("[POST http://api.partner-renyihua.example/api/apply tag=t1, " + MAIDIAN + "]", submit().toString());
        assertEquals("用户未登录", phone.toast);
        assertNull(phone.opened);
    }

    @Test
    public void key25OtherCodeToastsMsg() throws Exception {
        // With no tag on the product, the apply goes out with no parameters at all.
        open("KEY_API=25", "{'product':[{'productName':'任意花'}]}", "任意花");
        assertEquals("[POST http://api.partner-renyihua.example/api/apply]", submit().toString());
        assertEquals("缺少产品标识", phone.toast);
        assertNull(phone.opened);
    }

    @Test
    public void key26StatusOtherThan1ToastsMessageAndEncryptRefusedToasts() throws Exception {
        // Two cases. With KEY_PHON set to nothing, two requests go out and the partner's status
        // message is toasted. When the encrypt request itself is refused, only that request is
        // sent, a retry toast shows and loading is cleared.
        open("KEY_API=26,KEY_PHON=", "{'product':{'productName':'信客通'},'body':{'name':'张三'}}", "信客通");
        assertEquals(2, submit().size());
        assertEquals("手机号缺失", phone.toast);
        assertNull(phone.opened);
        open("KEY_API=26", "{'product':{'productName':'信客通'},'body':{'channelCode':'c1'}}", "信客通");
        assertEquals("[POST https://loan-app.partner-xkt.example/third/apply/testencrypt {\"channelCode\":\"c1\",\"mobile\":\"13812345678\"}]", submit().toString());
        assertEquals("提交失败，请重试", phone.toast);
        assertNull(phone.opened);
        assertFalse(phone.loading);
    }

    @Test
    public void key30OrganOtherErrcodeToastsAndStillSucceeds() throws Exception {
        // The organ apply's error code is toasted, yet the screen still counts the application as
        // done.
        open("KEY_API=30", "{'product':{'data':{'planMatchOrgans':{'planMatchGoodsId':'G1','planMatchGoodsName':'元融花'}}}}", "元融花");
        assertEquals("[POST http://api.partner-yuanronghua.example/api/apply planMatchGoodsId=G1]", submit().toString());
        assertEquals("匹配已失效", phone.toast);
        assertSuccess();
    }

    @Test
    public void key30PlatformOtherErrcodeToastsMsg() throws Exception {
        // A planMatchGoodsId of 0 switches the apply to the platform endpoint, and a failure there
        // blocks the flow.
        open("KEY_API=30", "{'product':{'data':{'planMatchOrgans':{'planMatchGoodsId':'0'},'planMatchPlatforms':{'resultList':[{'platformName':'融享','platformAccountNo':'AC1'}]}}}}", "融享");
        assertEquals("[POST http://api.partner-yuanronghua.example/api/platform/apply platformAccountNo=AC1]", submit().toString());
        assertEquals("匹配已失效", phone.toast);
        assertNull(phone.opened);
    }
}
