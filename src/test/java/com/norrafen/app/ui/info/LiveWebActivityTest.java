/*
 * Checks how LiveWebActivity serves a partner's page. setUp opens it under key 30 with a url and a
 * title. Each test then feeds page events through phone.act and checks the WebView, the answer
 * given to the page, the toasts and the intents started. tearDown requires that none of this sent
 * a request.
 */
package com.norrafen.app.ui.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import com.norrafen.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** What the partner's page in LiveWebActivity asks of the app, and nothing sent. */
public class LiveWebActivityTest extends ScreenTest {
    /**
     * Robolectric's shadowOf(web) reports what was done to this view: the last loaded url, the
     * script interfaces it holds and how often it reloaded.
     */
    private WebView web;

    @Before
    public void setUp() throws Exception {
        // Must come first because it creates the Phone that the next lines use.
        super.setUp();
        phone.set("KEY_API=30,KEY_TOKEN=t1,KEY_PHON=13800000000");
        phone.open("LiveWebActivity", "{\"url\":\"http://h5.partner-api1.example/face\",\"title\":\"认证\"}");
        web = phone.activity.findViewById(R.id.webview);
    }

    @After
    public void tearDown() throws Exception {
        // This check runs before super.tearDown stops the server. An empty list means the
        // permissions, links, alerts and downloads were all handled without a request.
        assertEquals("[]", phone.newRequests().toString());
        super.tearDown();
    }

    @Test
    public void loadsUrlWithJavaScriptHidesProgressAtFullConfirmsAlertKeepsOtherHostsOutAndBackCloses() throws Exception {
        assertEquals("http://h5.partner-api1.example/face", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page's script reaches the activity itself under the name androidObj.
        assertSame(phone.activity, shadowOf(web).getJavascriptInterface("androidObj"));
        // Progress below 100 keeps the bar shown; only 100 hides it.
        phone.act("page:progress:99");
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.pb_web).getVisibility());
        phone.act("page:progress:100");
        assertEquals(View.GONE, phone.activity.findViewById(R.id.pb_web).getVisibility());
        phone.act("page:alert:请正对镜头");
        assertEquals("confirmed", phone.page);
        phone.act("page:link:http://h5.partner-api1.example/step2");
        assertEquals("http://h5.partner-api1.example/step2", shadowOf(web).getLastLoadedUrl());
        // A link to another host is not loaded, so the last loaded url stays step2. The link
        // leaves the app as an ACTION_VIEW intent.
        phone.act("page:link:http://ads.example/win");
        assertEquals("http://h5.partner-api1.example/step2", shadowOf(web).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW + " http://ads.example/win", phone.opened.getAction() + " " + phone.opened.getDataString());
        phone.act("tap:iv_back");
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void asksMissingPermissionsOnceAndGrantedGrantsThePageButNoOtherOrigin() throws Exception {
        // Both permissions are missing, so one request names CAMERA for video and RECORD_AUDIO for
        // audio. The page gets no answer yet.
        phone.act("page:permission:video,audio");
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                phone.opened.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        assertNull(phone.toast);
        assertNull(phone.page);
        phone.act("page:permission-answer:grant");
        assertEquals("granted [android.webkit.resource.VIDEO_CAPTURE, android.webkit.resource.AUDIO_CAPTURE]", phone.page);
        // The permission is already held, so an audio-only ask is granted with just the audio
        // resource.
        phone.act("page:permission:audio");
        assertEquals("granted [android.webkit.resource.AUDIO_CAPTURE]", phone.page);
        // The same ask from another origin is denied, even though the permission is held.
        phone.act("page:permission:video:http://ads.example");
        assertEquals("denied", phone.page);
        // No further activity start is pending, so neither later ask opened a permission request.
        assertNull(shadowOf(phone.activity).getNextStartedActivity());
    }

    @Test
    public void permissionDeniedToastsAndReloads() throws Exception {
        // Denying leaves the page unanswered, shows a toast and reloads the page exactly once.
        phone.act("page:permission:video");
        phone.act("page:permission-answer:deny");
        assertEquals("拒绝授予权限会导致本功能不可用", phone.toast);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertNull(phone.page);
    }

    @Test
    public void downloadHandsTheLinkToTheSystem() throws Exception {
        phone.act("page:download:http://dl.partner-api1.example/helper.apk");
        assertEquals(Intent.ACTION_VIEW, phone.opened.getAction());
        assertEquals("http://dl.partner-api1.example/helper.apk", phone.opened.getDataString());
    }

    @Test
    public void pageFailToastsItsMessageAndCloses() throws Exception {
        // A fail status shows the page's own msg as a toast, finishes the activity and opens no
        // other screen.
        phone.act("h5:{\"status\":\"fail\",\"msg\":\"人脸比对未通过\"}");
        assertEquals("人脸比对未通过", phone.toast);
        assertTrue(phone.activity.isFinishing());
        assertNull(phone.opened);
    }
}
