/*
 * Opens one of three fixed web pages, choosing title and URL from the intent's MIME type: "0"
 * gives the service agreement, "1" the privacy policy, and anything else, null included, the
 * complaint page. The back button just finishes the activity.
 */
package com.example.feikuai;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmerio.feikuai.R;

public class WebviewActivity extends AppCompatActivity {

    /**
     * 要加载的URL
     */
    private String TMP_URL;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        TextView tv_title = findViewById(R.id.tv_title);
        // getType() reads the intent's type, not an extra, so a caller must set it with setType or
        // setDataAndType.
        String type = getIntent().getType();
        if ("0".equals(type)) {
            tv_title.setText("服务协议");
            TMP_URL = "http://www.vendor.example/dm43/service.html";

        } else if ("1".equals(type)) {
            tv_title.setText("隐私政策");
            TMP_URL = "http://www.vendor.example/dm43/privacy.html";

        } else {
            tv_title.setText("投诉举报");
            TMP_URL = "http://www.vendor.example/dm43/feedback.html";

        }
        mWebView = findViewById(R.id.webview);
        mWebView.loadUrl(TMP_URL);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport together with overview mode lets a page lay out at its own width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

    }


}
