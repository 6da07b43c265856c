package com.norrafen.app.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrafen.app.Utils.SettingUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Plays the phone and its user under Robolectric, against the partner stand-in: stores the
 * settings, opens a screen with extras, performs actions (tap:id[:row], link:id:n[:row] for the
 * n-th agreement link, h5:json for the page's androidObj.h5Callback, next to go on into the screen
 * just opened, page:... for what the web view reports, see page()), waits for the replies and
 * prints what a person would see.
 */
public class Phone {
    public final PartnerServer server;
    public Activity activity;
    /** The screen the current one opened last, or null. */
    public Intent opened;
    /** The text of the toast shown since the last action, or null. */
    public String toast;
    /** What the screen answered the page's last alert or permission request, or null. */
    public String page;
    /** Whether the loading dialog is up after the last action. */
    public boolean loading;
    private int toasts;
    private int seen;
    private int taken;

    public Phone(String catalogue) throws Exception {
        server = new PartnerServer(catalogue);
    }

    /** Stores settings given as "KEY=value,KEY=value". */
    public void set(String settings) {
        for (String setting : settings.split(",")) {
            if (setting.contains("=")) {
                SettingUtil.putString(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
            }
        }
    }

    /** Opens a screen of ui.info with the extras of a JSON object; an object value goes as its JSON text. */
    public void open(String screen, String extras) throws Exception {
        Intent intent = new Intent();
        JsonObject object = JsonParser.parseString(extras).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        intent.setClassName("com.norrafen.app", "com.norrafen.app.ui.info." + screen);
        open(intent);
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== open " + cls.getSimpleName() + extrasOf(intent));
        opened = null;
        activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
    }

    public void act(String action) throws Exception {
        System.out.println("== " + action);
        page = null;
        String[] part = action.split(":", 2);
        if (part[0].equals("next")) {
            open(opened);
            return;
        }
        if (part[0].equals("page")) {
            page(part[1].split(":", 2));
        } else if (part[0].equals("h5")) {
            Method method = activity.getClass().getMethod("h5Callback", String.class);
            Thread js = new Thread(() -> {
                try {
                    method.invoke(activity, part[1]);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            js.start();
            js.join();
        } else {
            String[] arg = part[1].split(":");
            boolean link = part[0].equals("link");
            int row = arg.length > (link ? 2 : 1) ? Integer.parseInt(arg[link ? 2 : 1]) : 0;
            List<View> views = new ArrayList<>();
            find(activity.getWindow().getDecorView(), activity.getResources().getIdentifier(arg[0], "id", "com.norrafen.app"), views);
            View view = views.get(row);
            if (link) {
                TextView text = (TextView) view;
                ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
                spans[Integer.parseInt(arg[1]) - 1].onClick(text);
            } else {
                view.performClick();
            }
        }
        settle();
    }

    /**
     * What the web view and the system report: progress:N, alert:message, permission:video,audio[:origin]
     * (the page, or a frame of that origin, asks for capture), permission-answer:grant|deny (the user
     * answers the Android permission dialog the screen opened), download:url, link:url (the user
     * taps a link of the page).
     */
    private void page(String[] arg) {
        WebView web = activity.findViewById(activity.getResources().getIdentifier("webview", "id", "com.norrafen.app"));
        switch (arg[0]) {
            case "progress":
                shadowOf(web).getWebChromeClient().onProgressChanged(web, Integer.parseInt(arg[1]));
                break;
            case "alert":
                JsResult result = new JsResult(r -> page = r.getResult() ? "confirmed" : "cancelled");
                shadowOf(web).getWebChromeClient().onJsAlert(web, web.getUrl(), arg[1], result);
                break;
            case "permission":
                String[] asked = arg[1].split(":", 2);
                String[] resources = asked[0].toUpperCase().replaceAll("(\\w+)", "android.webkit.resource.$1_CAPTURE").split(",");
                Uri origin = Uri.parse(asked.length > 1 ? asked[1] : web.getUrl());
                // Unlike a real PermissionRequest, whose grant or deny passes the answer to the
                // page, this one only records the answer in page.
                shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
                    public Uri getOrigin() {
                        return origin;
                    }

                    public String[] getResources() {
                        return resources;
                    }

                    public void grant(String[] granted) {
                        page = "granted " + Arrays.toString(granted);
                    }

                    public void deny() {
                        page = "denied";
                    }
                });
                break;
            case "permission-answer":
                String[] names = opened.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                Arrays.fill(results, arg[1].equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (arg[1].equals("grant")) {
                    shadowOf(activity.getApplication()).grantPermissions(names);
                }
                shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                break;
            case "link":
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, arg[1]);
                break;
            default:
                shadowOf(web).getDownloadListener().onDownloadStart(arg[1], "", "", "", 0);
        }
    }

    /** Runs the main thread until the stand-in has had no new request for a while, then prints. */
    private void settle() throws InterruptedException {
        int quiet = 0;
        int count = server.requests().size();
        for (int i = 0; i < 100 && quiet < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            int now = server.requests().size();
            quiet = now == count ? quiet + 1 : 0;
            count = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
        print();
    }

    private void print() {
        System.out.println("screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
        printTexts(activity.getWindow().getDecorView());
        if (page != null) {
            System.out.println("  page: " + page);
        }
        loading = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        if (loading) {
            System.out.println("  loading: shown");
        }
        toast = null;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            toast = ShadowToast.getTextOfLatestToast();
            System.out.println("  toast: " + toast);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            opened = next;
            System.out.println("  opened: " + (next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData())
                    + extrasOf(next) + (next.getFlags() != 0 ? "\n    flags = 0x" + Integer.toHexString(next.getFlags()) : ""));
        }
        List<String> requests = server.requests();
        for (; seen < requests.size(); seen++) {
            System.out.println("  request: " + requests.get(seen));
        }
    }

    /** The requests received since the previous call of this method. */
    public List<String> newRequests() {
        List<String> all = server.requests();
        List<String> fresh = new ArrayList<>(all.subList(taken, all.size()));
        taken = all.size();
        return fresh;
    }

    private static String extrasOf(Intent intent) {
        Bundle extras = intent.getExtras();
        StringBuilder out = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                out.append("\n    ").append(key).append(" = ").append(value instanceof String[] ? Arrays.toString((String[]) value) : value);
            }
        }
        return out.toString();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ProgressBar) {
            System.out.println("  progress: " + ((ProgressBar) view).getProgress());
        }
        if (view instanceof WebView) {
            System.out.println("  web: " + shadowOf((WebView) view).getLastLoadedUrl() + (((WebView) view).getSettings().getJavaScriptEnabled() ? " (JavaScript on)" : "")
                    + (shadowOf((WebView) view).getReloadInvocations() > 0 ? " reloaded " + shadowOf((WebView) view).getReloadInvocations() : ""));
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
