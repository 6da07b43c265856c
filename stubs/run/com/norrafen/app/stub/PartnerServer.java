package com.norrafen.app.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the partners' servers and the app's own server, which can't be had here. One
 * MockWebServer is the http proxy for every partner address; a second one serves the fixed https
 * encrypt address. Each call is answered in that partner's format, computed from what the request
 * carries; the matching calls answer from the catalogue data file.
 */
public class PartnerServer extends Dispatcher {
    private static final String ENCRYPT_HOST = "loan-app.partner-xkt.example";
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final List<String> requests = new ArrayList<>();
    private final String catalogue;

    /** Starts both servers and points the JVM's proxy and trust settings at them. */
    public PartnerServer(String catalogue) throws Exception {
        this.catalogue = catalogue;
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName(ENCRYPT_HOST).signedBy(root).build();
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(cert).build();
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
        http.setDispatcher(this);
        https.useHttps(server.sslSocketFactory(), true);
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return PartnerServer.this.dispatch(request);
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

    public void shutdown() throws IOException {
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
            // ROUTES
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse json(Object... pairs) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new Gson().toJson(map(pairs)));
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
        JsonObject json;

        Call(HttpUrl url, String body, String token) {
            this.url = url;
            this.body = body;
            this.token = token == null ? "" : token;
            if (body.startsWith("{")) {
                json = JsonParser.parseString(body).getAsJsonObject();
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
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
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
