/*
 * Shows a web page whose address comes from the launching intent and lets that page report its
 * outcome back to the app. The page calls h5Callback through the object registered as
 * "androidObj". On "success" it sends one of several HTTP requests, chosen by the stored "KEY_API"
 * setting, and the response decides whether a product screen or the fallback result screen opens.
 * initView must run first: it reads the intent extras that h5Callback later sends, and it stores
 * url, whose host limits which pages load in place and which get camera and microphone access. A
 * camera or microphone request from the page is held in web_request while the system permission
 * dialog is open, and onRequestPermissionsResult then answers it.
 */
package com.norrafen.app.ui.info;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norrafen.app.R;
import com.norrafen.app.Utils.SettingUtil;
import com.norrafen.app.apiurl1.Api1HttpPost;
import com.norrafen.app.apiurl27.TianXiaFenQiBody;
import com.norrafen.app.apiurl27.TianXiaFenQiHttpPost;
import com.norrafen.app.apiurl27.TianXiaFenQiProductBean;
import com.norrafen.app.apiurl28.YuanRongHuaHttpPost;
import com.norrafen.app.apiurl28.YuanRongHuaProductBean;
import com.norrafen.app.apiurl6.JiDaiHttpPost;
import com.norrafen.app.apiurl7.Api7HttpPost;
import com.norrafen.app.apiurl7.SRProductBean;
import com.norrafen.app.bean.ApiProductBean;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.JiGouListBean;
import com.norrafen.app.ui.base.BaseActivity;
import com.norrafen.app.ui.login.LoginActivity;
import com.norrafen.app.ui.product.ProductListActivity;
import com.norrafen.app.ui.product.ProductSuccessActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveWebActivity extends BaseActivity {
    /**
     * Used both by requestPermissions in onPermissionRequest and by the check in
     * onRequestPermissionsResult; the two must match or the pending web request is never answered.
     */
    private static final int WEB_PERMISSION_REQUEST_CODE = 1;
    private BridgeWebView webView;
    /**
     * The page's pending camera or microphone request, kept while the system dialog is open; each
     * new request from the page replaces the previous one.
     */
    private PermissionRequest web_request;
    private ProgressBar progressBar;
    /**
     * Filled from the intent extras in initView; url is also the reference host for isPartnerPage,
     * and the other five are sent only when KEY_API is "1".
     */
    private String url,name,idcard,citycode,othercode,zhimacode;
    /**
     * Parsed from the "tianfenqi" extra only when KEY_API is "29", and sent by
     * TianXiaFenQiHttpPost.info once the page reports success.
     */
    private TianXiaFenQiBody tianXiaFenQiBody;

    @Override
    protected int setLayout() {
        return R.layout.activity_liveweb;
    }

    @Override
    public void initView() {
        //get webview
        progressBar = findViewById(R.id.pb_web);
        webView = findViewById(R.id.webview);
        // The back button only closes this screen; no result goes back to the caller.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        WebSettings settings = webView.getSettings();
        // JavaScript must be on for page scripts to reach h5Callback through androidObj.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//打开html中viewport属性
        settings.setLoadWithOverviewMode(true);//让webview支持viewport属性
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // 8388608 bytes is 8 × 1024 × 1024, an 8 MB limit; with LOAD_NO_CACHE on the next line,
        // pages are still fetched from the network on each load.
        settings.setAppCacheMaxSize(8388608L);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android 5.0以上，默认不支持加载http与https混合模式内容，假如程序需要加载多媒体资源（可能托管在http站点）则需要设置webview支持混合模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        // Exposes this activity to page scripts as window.androidObj; only methods marked
        // @JavascriptInterface, here h5Callback, can be called from the page.
        webView.addJavascriptInterface(this, "androidObj");
        settings.setDatabaseEnabled(true);
        // Gives geolocation an app-private "database" directory for its stored data.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page media, such as a camera stream started by script, play without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the partner's own pages load here, where androidObj answers them; a link to
                // another host goes to the system, as a download does.
                if (url.startsWith("http")) {
                    if (isPartnerPage(Uri.parse(url))) {
                        view.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
                // Returning true tells the WebView the app has handled the navigation, so the
                // WebView never loads the address on its own.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Logs the current page address at every progress step.
                Log.e("tag",view.getUrl());
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar is hidden at 100 and nothing here shows it again, so later loads on
                    // this screen show no progress.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                super.onProgressChanged(view, newProgress);

            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.e("TAG", "onJsAlert");
                // Confirms every alert at once without showing a dialog, so a page script waiting
                // on alert() carries on.
                result.confirm();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Only the partner's own page gets the camera and microphone.
                if (!isPartnerPage(request.getOrigin())) {
                    request.deny();
                    return;
                }
                // Stored before the checks so onRequestPermissionsResult can grant it after the
                // system dialog closes.
                web_request = request;
                List<String> permissionList = new ArrayList<>();
                String[] resources = request.getResources();

                // 获取网页端请求的权限列表
                if (resources != null && resources.length > 0) {
                    for (String resource : resources) {
                        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {    // 摄像头权限
                            permissionList.add(Manifest.permission.CAMERA);
                        } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) { // 麦克风权限
                            permissionList.add(Manifest.permission.RECORD_AUDIO);
                        } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                            permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                        }
                    }
                }

                // For example, a request for video and audio gives {CAMERA, RECORD_AUDIO}; an
                // empty list leaves PermissionEnable true, so the request is granted at once.
                String[] RequestPermission_Lists = permissionList.toArray(new String[permissionList.size()]);
                Boolean PermissionEnable = true;
                // A single missing permission is enough to open the system dialog, and every
                // mapped permission is asked for again, including those already granted.
                for (String permission : RequestPermission_Lists) {
                    int permissionCheck = ContextCompat.checkSelfPermission(LiveWebActivity.this, permission);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        PermissionEnable = false;
                    }
                }

                if (PermissionEnable) {
                    // Grants every resource the page asked for, not only the ones mapped above.
                    request.grant(request.getResources());// 允许网页端的权限请求
                    request.getOrigin();
                } else {
                    // 请求Android本地权限
                    ActivityCompat.requestPermissions(LiveWebActivity.this, RequestPermission_Lists, WEB_PERMISSION_REQUEST_CODE);
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                //  交给系统打开下载链接
                Uri uri = Uri.parse(url);
                // The download leaves the WebView: the system picks an app that can open the
                // address.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // With no extras, nothing is loaded and url stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            String title = bundle.getString("title");
            // The stored KEY_API value decides which extras are read here and which request
            // h5Callback sends; both places read it again, so it must hold the same value when the
            // page calls back.
            if (SettingUtil.getString("KEY_API").equals("1")){
                 name=getIntent().getExtras().getString("name");
                 idcard=getIntent().getExtras().getString("namecode");
                 citycode=getIntent().getExtras().getString("citycode");
                 othercode=getIntent().getExtras().getString("othercode");
                 zhimacode=getIntent().getExtras().getString("zhimacode");
            }else if (SettingUtil.getString("KEY_API").equals("29")){
                // Gson builds the request body from the JSON string in the "tianfenqi" extra.
                tianXiaFenQiBody = new Gson().fromJson(getIntent().getExtras().getString("tianfenqi"), TianXiaFenQiBody.class);
            }
            if (title != null && !title.isEmpty()) {
            }
            // Loads url exactly as given by the intent.
            webView.loadUrl(url);
        }

    }

    /**
     * Called by page script as androidObj.h5Callback(json) on a thread owned by the WebView, not
     * the main thread. It expects a JSON object with "status": "fail" shows "msg" and closes the
     * screen, "success" sends the request chosen by KEY_API, and any other status does nothing.
     */
    @JavascriptInterface
    public void h5Callback(String json) {
        try {
            // Malformed JSON or a missing "status" key throws JSONException, which is rethrown
            // unchecked at the end.
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
             if(status.equals("fail")){
                showToast(jsonObject.getString("msg"));
                finish();
             }else if(status.equals("success")){
                 // In every branch an error, a non-success code or an empty result leads to
                 // ProductSuccessActivity with an empty "json" and type 2.
                 if (SettingUtil.getString("KEY_API").equals("1")){
                     Api1HttpPost.setinfo(name,idcard,citycode,zhimacode,othercode,new Api1HttpPost.Get<ApiProductBean>() {
                         @Override
                         public void error(Throwable e) {
                             Bundle bundle = new Bundle();
                             bundle.putString("json", "");
                             bundle.putInt("type", 2);
                             startActivity(ProductSuccessActivity.class, bundle);
                             finish();
                         }

                         @Override
                         public void success(ApiProductBean bean) {
                             // Status 1 with a product name opens ApiProductActivity with the
                             // whole data object as JSON, and any other case opens the fallback
                             // screen; when the status is 1, MainDian("table") runs after
                             // whichever screen was started.
                             if (bean.getStatus() == 1) {
                                 if (bean.getData().getMatch_info().getProduct_info() != null &&
                                         bean.getData().getMatch_info().getProduct_info().getName() != null) {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("product", new Gson().toJson(bean.getData()));
                                     startActivity(ApiProductActivity.class, bundle);
                                     finish();
                                 } else {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("json", "");
                                     bundle.putInt("type", 2);
                                     startActivity(ProductSuccessActivity.class, bundle);
                                     finish();
                                 }
                                 MainDian("table");
                             } else {
                                 Bundle bundle = new Bundle();
                                 bundle.putString("json", "");
                                 bundle.putInt("type", 2);
                                 startActivity(ProductSuccessActivity.class, bundle);
                                 finish();
                             }
                         }
                     });
                 }else if (SettingUtil.getString("KEY_API").equals("8")) {
                     JiDaiHttpPost.jidaiapigetjg(new JiDaiHttpPost.Get<JiGouListBean>() {
                         @Override
                         public void error(Throwable e) {
                             Bundle bundle = new Bundle();
                             bundle.putString("json", "");
                             bundle.putInt("type", 2);
                             startActivity(ProductSuccessActivity.class, bundle);
                             finish();
                         }

                         @Override
                         public void success(JiGouListBean bean) {
                             if (bean.getCode() == 200) {
                                 // Only the first institution is passed on: subList(0, 1) on a
                                 // list of three entries gives a one-element list.
                                 if (bean.getData() == null || bean.getData() == null || bean.getData().size() == 0) {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("json", "");
                                     bundle.putInt("type", 2);
                                     startActivity(ProductSuccessActivity.class, bundle);
                                     finish();
                                 } else {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("json", new Gson().toJson(bean.getData().subList(0, 1)));
                                     startActivity(ProductListActivity.class, bundle);
                                     finish();
                                 }
                             } else if (bean.getCode() == 401) {
                                 Intent mainIntent = new Intent(LiveWebActivity.this, LoginActivity.class);
                                 mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                 startActivity(mainIntent);
                             } else {
                                 Bundle bundle = new Bundle();
                                 bundle.putString("json", "");
                                 bundle.putInt("type", 2);
                                 startActivity(ProductSuccessActivity.class, bundle);
                                 finish();
                             }
                         }
                     });
                 }else if(SettingUtil.getString("KEY_API").equals("9")){
                     Api7HttpPost.into(new Api7HttpPost.Get<BaseBean<SRProductBean>>() {
                         @Override
                         public void error(Throwable e) {
                             Bundle bundle = new Bundle();
                             bundle.putString("json", "");
                             bundle.putInt("type", 2);
                             startActivity(ProductSuccessActivity.class, bundle);
                             finish();
                         }

                         @Override
                         public void success(BaseBean<SRProductBean> bean) {
                             // Same code handling as the "8" branch, but the whole products list
                             // is passed to ApiProductActivity.
                             if (bean.getCode() == 200) {
                                 if (bean.getData() == null || bean.getData().getProducts().size() == 0) {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("json", "");
                                     bundle.putInt("type", 2);
                                     startActivity(ProductSuccessActivity.class, bundle);
                                     finish();
                                 } else {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("product", new Gson().toJson(bean.getData().getProducts()));
                                     startActivity(ApiProductActivity.class, bundle);
                                     finish();
                                 }
                             } else if (bean.getCode() == 401) {
                                 Intent mainIntent = new Intent(LiveWebActivity.this, LoginActivity.class);
                                 mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                 startActivity(mainIntent);
                             } else {
                                 Bundle bundle = new Bundle();
                                 bundle.putString("json", "");
                                 bundle.putInt("type", 2);
                                 startActivity(ProductSuccessActivity.class, bundle);
                                 finish();
                             }
                         }
                     });
                 }else if(SettingUtil.getString("KEY_API").equals("29")){
                     TianXiaFenQiHttpPost.info(tianXiaFenQiBody, new TianXiaFenQiHttpPost.Get<TianXiaFenQiProductBean>() {
                         @Override
                         public void error(Throwable e) {
                             Bundle bundle = new Bundle();
                             bundle.putString("json", "");
                             bundle.putInt("type", 2);
                             startActivity(ProductSuccessActivity.class, bundle);
                             finish();
                         }

                         @Override
                         public void success(TianXiaFenQiProductBean bean) {
                             if (bean.getCode() == 200) {
                                 // Runs for every code 200 response, before the productId check,
                                 // so it fires whether or not a product is found.
                                 MainDian("table");
                                 if (bean.getData().getProductId() !=null) {
                                     Bundle bundle = new Bundle();
                                     // The whole response bean is serialised here, not only its
                                     // data part.
                                     bundle.putString("product", new Gson().toJson(bean));
                                     startActivity(ApiProductActivity.class, bundle);
                                     finish();
                                 } else {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("json", "");
                                     bundle.putInt("type", 2);
                                     startActivity(ProductSuccessActivity.class, bundle);
                                     finish();
                                 }
                             } else {
                                 Bundle bundle = new Bundle();
                                 bundle.putString("json", "");
                                 bundle.putInt("type", 2);
                                 startActivity(ProductSuccessActivity.class, bundle);
                                 finish();
                             }
                         }
                     });
                 }else if(SettingUtil.getString("KEY_API").equals("30")){
                     YuanRongHuaHttpPost.match(new YuanRongHuaHttpPost.Get<YuanRongHuaProductBean>() {
                         @Override
                         public void success(YuanRongHuaProductBean bean) {
                             // This branch never calls finish(), so the web screen stays below
                             // whichever screen opens next.
                             if (bean.getErrcode() == 200) {
                                 if (bean.getData().getPlanMatchOrgans()==null&&bean.getData().getPlanMatchPlatforms()==null) {
                                     Bundle bundle = new Bundle();
                                     bundle.putString("json", "");
                                     bundle.putInt("type", 2);
                                     startActivity(ProductSuccessActivity.class, bundle);
                                 }else if(bean.getData().getPlanMatchOrgans()==null&&bean.getData().getPlanMatchPlatforms().getPlatformType()!=1){
                                     Bundle bundle = new Bundle();
                                     bundle.putString("json", "");
                                     bundle.putInt("type", 2);
                                     startActivity(ProductSuccessActivity.class, bundle);
                                 }else{
                                     Bundle bundle = new Bundle();
                                     bundle.putString("product", new Gson().toJson(bean));
                                     startActivity(ApiProductActivity.class, bundle);
                                 }
                             } else {
                                 Bundle bundle = new Bundle();
                                 bundle.putString("json", "");
                                 bundle.putInt("type", 2);
                                 startActivity(ProductSuccessActivity.class, bundle);
                             }
                         }

                         @Override
                         public void error(Throwable e) {
                             Bundle bundle = new Bundle();
                             bundle.putString("json", "");
                             bundle.putInt("type", 2);
                             startActivity(ProductSuccessActivity.class, bundle);
                         }
                     });
                 }
             }

        } catch (JSONException e) {
            // JSON errors reach the calling WebView thread as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /** Whether a page is the partner's own: on the host of the url this screen was given. */
    private boolean isPartnerPage(Uri page) {
        // Only the hosts are compared, ignoring case; scheme, port and path are not, and a
        // subdomain counts as a different host.
        return Uri.parse(url).getHost().equalsIgnoreCase(page.getHost());
    }

    private String formatUrl(@NonNull String url) {
        //url:含有"http://"
        if (isUrl(url)) {
            return url;
        } else {
            return "http://" + url;
        }
    }

    private boolean isUrl(@NonNull String url) {
        // Requires http or https, a host with at least one dot and an optional path made of the
        // listed characters; a port, a "#" fragment or a host without a dot makes it fail.
        String regex = "http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?";
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(url).matches();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null){
            // Frees the WebView's resources; page calls through androidObj stop with it.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WEB_PERMISSION_REQUEST_CODE) {
            // Only grantResults[0] decides: with CAMERA granted and RECORD_AUDIO refused, the
            // whole web request is still granted.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                web_request.grant(web_request.getResources());
                web_request.getOrigin();
            } else {
                // On refusal the page reloads, so its script can ask for the devices again.
                Toast.makeText(this, "拒绝授予权限会导致本功能不可用", Toast.LENGTH_SHORT).show();
                webView.reload();
            }
        }
    }

}
