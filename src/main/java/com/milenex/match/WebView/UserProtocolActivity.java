package com.milenex.match.WebView;

/**
 * The user agreement: the page of the "url" extra, shown as WebViewActivity shows it.
 */
public class UserProtocolActivity extends WebViewActivity {
}
