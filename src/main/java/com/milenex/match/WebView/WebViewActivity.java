package com.milenex.match.WebView;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.milenex.match.BaseActivity;
import com.milenex.match.R;

/**
 * Shows the page of the "url" extra under the "title" extra, or under the page's own title when
 * no title is given. An intent without a url shows an empty page.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        final TextView titleText = findViewById(R.id.titleText);
        final String title = getIntent().getStringExtra("title");
        titleText.setText(title);
        MyWebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title from the intent always wins over the page's own title.
                if (title == null) {
                    titleText.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url nothing is loaded, and the title stays empty unless the intent gave one.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
