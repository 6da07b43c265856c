package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the jsbridge library's BridgeWebView, which no registry here serves. The app uses
 * only WebView's own API on it, so it is a plain WebView.
 */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
