package com.milenex.match.WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyWebView extends WebView {
    public MyWebView(Context context) { super(context); }

    public MyWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle);}

    public MyWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) { super(context, attrs, defStyle, defStyleRes); }

    /**
     * Runs the script synchronously by reaching through WebView's private mWebViewCore and its
     * mBrowserFrame by reflection. Where that chain is missing (current Android has no
     * mWebViewCore), the script runs through evaluateJavascript instead, whose result is not
     * waited for, and null is returned.
     */
    public String stringByEvaluatingJavaScriptFromString(String script) {
        try {
            Class<WebView> wvClass = WebView.class;
            wvClass.getDeclaredFields();
            Field webviewCore = wvClass.getDeclaredField("mWebViewCore");
            webviewCore.setAccessible(true);
            Object mWebViewCore = webviewCore.get(this);
            Field mBrowserFrame = mWebViewCore.getClass().getDeclaredField("mBrowserFrame");
            mBrowserFrame.setAccessible(true);
            Object mMainFrame = mBrowserFrame.get(mWebViewCore);
            Method stringByEvaluatingJavaScriptFromString = mMainFrame.getClass().getMethod("stringByEvaluatingJavaScriptFromString", String.class);
            Object result = stringByEvaluatingJavaScriptFromString.invoke(mMainFrame, script);
            // String.valueOf turns a null script result into the text "null", so null from this
            // method means the reflective call failed, not that the script returned nothing.
            return String.valueOf(result);
        } catch (Exception e) {
            Log.e("!!!", "stringByEvaluatingJavaScriptFromString", e);
            evaluateJavascript(script, null);
            return null;
        }
    }
}
