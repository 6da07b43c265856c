/*
 * Answers the app's partner calls locally, so its screens can run without any network. One
 * MockWebServer acts as the JVM's http proxy. A second one, using a certificate signed by a root
 * that the constructor writes into the JVM trust store, takes proxied https and upgrades it to
 * TLS, so every call ends in dispatch. Dispatch records each request as "METHOD url body", parses
 * its form or JSON body and token header into a Call, and turns host and path into a route:
 * api.partner-api7.example with path /api/into gives api7/api/into. Each reply is built from rules
 * in this class rather than from a real service. Most routes only check that the named fields are
 * non-empty, and a few add the partner's section of the catalogue file, which is read again on
 * each call.
 */
package com.norrafen.app.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the partners' servers and the app's own server, which can't be had here. One
 * MockWebServer is the http proxy for every partner address; a second one serves the https
 * addresses (the fixed encrypt address and Api3's). Each call is answered in that partner's
 * format, computed from what the request carries; the matching calls answer from the catalogue
 * data file.
 */
public class PartnerServer extends Dispatcher {
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final List<String> requests = new ArrayList<>();
    private final String catalogue;

    /** The https side's certificate, made once: an OkHttpClient keeps the trust it was built with. */
    private static HandshakeCertificates certificates;

    /** Starts both servers and points the JVM's proxy and trust settings at them. */
    public PartnerServer(String catalogue) throws Exception {
        this.catalogue = catalogue;
        LOG.setLevel(Level.WARNING);
        synchronized (PartnerServer.class) {
            if (certificates == null) {
                HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
                HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("loan-app.partner-xkt.example")
                        .addSubjectAlternativeName("api.partner-api3.example").signedBy(root).build();
                certificates = new HandshakeCertificates.Builder().heldCertificate(cert).build();
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry("root", root.certificate());
                File store = File.createTempFile("trust", ".p12");
                try (FileOutputStream out = new FileOutputStream(store)) {
                    trust.store(out, "stub".toCharArray());
                }
                System.setProperty("javax.net.ssl.trustStore", store.getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", "stub");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
        }
        http.setDispatcher(this);
        https.useHttps(certificates.sslSocketFactory(), true);
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1)); // so that each request names its Host
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("CONNECT") ? new MockResponse() : PartnerServer.this.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        http.start();
        https.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
    }

    public void stop() throws IOException {
        http.shutdown();
        https.shutdown();
    }

    /** The requests received so far, as "METHOD url body", in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1];
        HttpUrl url = HttpUrl.get(target.startsWith("http") ? target : "https://" + request.getHeader("Host") + target);
        String body = request.getBody().readUtf8();
        synchronized (this) {
            requests.add(request.getMethod() + " " + url + (body.isEmpty() ? "" : " " + body));
        }
        Call call = new Call(url, body, request.getHeader("token"));
        try {
            return answer(url.host().replace("api.partner-", "").replace(".example", "") + "/" + url.encodedPath().substring(1), call);
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
    }

    private MockResponse answer(String route, Call c) {
        switch (route) {
            case "api1/api/setinfo":
                return !c.has("name", "idcard") ? json("status", 0, "info", "请填写姓名和身份证号")
                        : json("status", 1, "data", map("form_id", "F" + last4(c.get("idcard")), "match_info", or(catalogue("api1").getAsJsonObject().get(c.get("citycode")), new JsonObject())));
            case "api1/api/protocol":
            case "pudai/api/protocol":
                return !c.has("code", "form_id", "product_id") ? json("status", 0, "info", "协议不存在")
                        : json("status", 1, "data", map("content", "<h3>" + c.get("code") + "</h3><p>表单 " + c.get("form_id") + "，产品 " + c.get("product_id") + "</p>"));
            case "api1/api/confirm":
            case "pudai/api/confirm":
                return c.has("step_id") ? json("status", 1, "info", "提交成功") : json("status", 0, "info", "步骤不存在");
            case "api/api/apply":
                return c.has("productId", "name", "idCard") ? json("code", 200, "msg", "提交成功") : json("code", 400, "msg", "资料不完整");
            case "api2/api/product/record":
            case "api2/api/product/apply":
                return c.has("product_id") && !c.get("product_id").equals("0") ? json("code", 200, "msg", "成功") : json("code", 400, "msg", "产品不存在");
            case "api3/api/agreement":
                return c.token.isEmpty() ? new MockResponse().setResponseCode(401)
                        : new MockResponse().setBody("<h3>" + c.get("platform") + "个人信息共享授权书</h3><p>本人{$reg_user_name}（手机{$reg_user_phone}，用户编号{$reg_user_id}）于{$date}授权{$reg_company}使用本人信息。</p>");
            case "api3/api/me":
                return c.token.isEmpty() ? new MockResponse().setResponseCode(401)
                        : json("uuid", UUID.nameUUIDFromBytes(c.token.getBytes(StandardCharsets.UTF_8)).toString());
            case "api3/api/apply":
                return c.has("content", "info_id") ? new MockResponse().setBody(new Gson().toJson(Collections.singletonList(map("info_id", c.get("info_id")))))
                        : new MockResponse().setResponseCode(400).setBody("{\"msg\":\"资料不完整\"}");
            case "api4/api/confirm":
            case "api5/api/confirm":
            case "weihaoyong/api/confirm":
                return c.has("planId") ? json("code", 0, "msg", "成功") : json("code", 1, "msg", "计划不存在");
            case "jidai/api/institutions":
                return c.token.isEmpty() ? json("code", 401, "msg", "请重新登录") : json("code", 200, "data", catalogue("jidai"));
            case "api7/api/into":
                return c.token.isEmpty() ? json("code", 401, "msg", "请重新登录")
                        : !c.has("mobile") ? json("code", 400, "msg", "手机号不能为空") : json("code", 200, "data", map("products", catalogue("api7")));
            case "api7/api/agreement":
            case "api7/api/apply":
                return c.token.isEmpty() ? json("code", 401, "msg", "请重新登录")
                        : c.has("product_ids[]") ? json("code", 200, "msg", "成功") : json("code", 400, "msg", "未选择产品");
            case "jixiang/api/apply":
                return every(c.json, "insuranceProductsId", "orderNo") ? json("code", 200, "msg", "成功") : json("code", 400, "msg", "产品信息不完整");
            case "lehua/api/pushOrg":
            case "youyi/api/apply":
            case "pengyue2/api/apply":
            case "xinhuadai/api/pushorg":
                return c.has("mobile") ? json("code", 200, "msg", "成功") : json("code", 400, "msg", "手机号不能为空");
            case "wei51/api/apply":
                return c.has("orderNo") ? json("code", 200, "msg", "成功") : json("code", 400, "msg", "订单号不能为空");
            case "chengyit/api/apply":
                return c.json != null && every(c.json.getAsJsonObject().get("list"), "orgId", "planId") ? json("code", 1000, "msg", "成功") : json("code", 1001, "msg", "产品信息不完整");
            case "zhenxiang/api/apply":
                return c.has("orderId", "orderItemIds") ? json("rspCode", 1, "msg", "成功") : json("rspCode", 0, "msg", "订单不存在");
            case "haohan/api/apply":
                return !c.has("name", "idno") ? new MockResponse().setResponseCode(422).setBody("{\"message\":\"name or idno invalid\"}")
                        : c.has("tid") ? json("code", 0, "msg", "成功") : json("code", 1, "msg", "订单不存在");
            case "youqianlai/api/protocol":
                return c.has("id") ? json("code", 200, "data", map("content", "<h3>协议 " + c.get("id") + "</h3>")) : json("code", 400, "msg", "协议不存在");
            case "youqianlai/api/apply":
                return c.has("serialNo", "protocolIds") ? json("code", 200, "msg", "成功") : json("code", 400, "msg", "请先同意协议");
            case "xinxiaorong2/api/pushorg":
                return c.has("id") && !c.get("id").equals("0") ? json("code", 0, "data", map("url", "http://h5.partner-xinxiaorong2.example/loan/" + c.get("id")))
                        : json("code", 1, "msg", "产品不存在");
            case "renyihua/api/apply":
                return !c.has("tag") ? json("code", 1, "msg", "缺少产品标识")
                        : json("code", 0, "data", c.token.isEmpty() ? map("result", 0, "failCause", "用户未登录") : map("result", 1, "jumpUrl", "http://h5.partner-renyihua.example/" + c.get("tag")));
            case "loan-app.partner-xkt/third/apply/testencrypt":
                return !c.has("name") ? new MockResponse().setResponseCode(400).setBody("{\"message\":\"name required\"}") : new MockResponse().setBody(Base64.getEncoder().encodeToString(c.body.getBytes(StandardCharsets.UTF_8)));
            case "xinketong/api/apply":
                JsonObject applicant = JsonParser.parseString(new String(Base64.getDecoder().decode(c.body.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
                return applicant.has("mobile") && !applicant.get("mobile").getAsString().isEmpty() ? json("status", 1, "message", "申请成功") : json("status", 0, "message", "手机号缺失");
            case "lianrongqb/api/apply":
                return c.has("id", "item_id") ? json("status", 0, "msg", "成功") : json("status", 1, "msg", "缺少产品");
            case "tianxiafenqi/api/info":
                return !c.has("name", "idCard") ? json("code", 400, "msg", "请填写姓名和身份证号")
                        : json("code", 200, "data", merge(catalogue("tianxiafenqi").getAsJsonObject().get(c.get("city")), "applyId", "A" + last4(c.get("idCard"))));
            case "tianxiafenqi/api/apply":
                return c.has("applyId", "productId") ? json("code", 200, "msg", "成功") : json("code", 400, "msg", "申请不存在");
            case "yuanronghua/api/match":
                return !c.has("mobile") ? json("errcode", 400, "msg", "手机号不能为空")
                        : json("errcode", 200, "data", merge(catalogue("yuanronghua"), "planMatchToken", "M" + last4(c.get("mobile"))));
            case "yuanronghua/api/apply":
                return c.has("planMatchGoodsId", "planMatchToken") ? json("errcode", 200, "msg", "申请成功") : json("errcode", 400, "msg", "匹配已失效");
            case "yuanronghua/api/platform/apply":
                return c.has("platformAccountNo", "planMatchToken") ? json("errcode", 200, "msg", "申请成功") : json("errcode", 400, "msg", "匹配已失效");
            case "api.norrafen-app/api/maidian":
                return json("code", 200);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse json(Object... pairs) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new Gson().toJson(map(pairs)));
    }

    /** Whether the element is a non-empty array whose every object has all the named members. */
    private static boolean every(JsonElement array, String... names) {
        boolean ok = array != null && array.isJsonArray() && array.getAsJsonArray().size() > 0;
        for (int i = 0; ok && i < array.getAsJsonArray().size(); i++) {
            for (String name : names) {
                ok &= array.getAsJsonArray().get(i).getAsJsonObject().has(name);
            }
        }
        return ok;
    }

    private static String last4(String s) {
        return s.substring(Math.max(0, s.length() - 4));
    }

    private static JsonElement or(JsonElement e, JsonElement fallback) {
        return e == null ? fallback : e;
    }

    /** A copy of a catalogue entry (or an empty object) with one more member. */
    private static JsonObject merge(JsonElement entry, String key, String value) {
        JsonObject copy = entry == null ? new JsonObject() : entry.deepCopy().getAsJsonObject();
        copy.addProperty(key, value);
        return copy;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The catalogue section of one partner, read afresh for each call. */
    private JsonElement catalogue(String partner) {
        try (Reader reader = catalogue == null
                ? new InputStreamReader(PartnerServer.class.getResourceAsStream("/catalogue.json"), StandardCharsets.UTF_8)
                : Files.newBufferedReader(new File(catalogue).toPath())) {
            return JsonParser.parseReader(reader).getAsJsonObject().get(partner);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One received call: its form fields or JSON body, and the token header. */
    static class Call {
        final HttpUrl url;
        final String body;
        final String token;
        final Map<String, List<String>> form = new HashMap<>();
        JsonElement json;

        Call(HttpUrl url, String body, String token) {
            this.url = url;
            this.body = body;
            this.token = token == null ? "" : token;
            if (body.startsWith("{") || body.startsWith("[")) {
                json = JsonParser.parseString(body);
            } else if (body.contains("=")) {
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    form.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }

        /** A form field, query parameter or top-level JSON string; "" when absent. */
        String get(String name) {
            if (form.containsKey(name)) {
                return form.get(name).get(0);
            }
            if (url.queryParameter(name) != null) {
                return url.queryParameter(name);
            }
            JsonElement e = json != null && json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
            if (e != null && !e.isJsonNull() && !(e.isJsonArray() && e.getAsJsonArray().size() == 0)) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return "";
        }

        boolean has(String... names) {
            for (String name : names) {
                if (get(name).isEmpty()) {
                    return false;
                }
            }
            return true;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }
}
