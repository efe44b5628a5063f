/*
 * Checks that WebviewActivity picks its title and page from the intent's type. Each of the three
 * type values is launched in turn, and the title text and the WebView's last loaded address are
 * compared with the expected pair.
 */
package com.example.feikuai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanmerio.feikuai.R;

import org.junit.Test;

public class WebviewActivityTest extends AppTestBase {
    @Test
    public void typeChoosesTitleAndAddress() {
        String[][] pages = {
                {"0", "服务协议", "http://www.vendor.example/dm43/service.html"},
                {"1", "隐私政策", "http://www.vendor.example/dm43/privacy.html"},
                {"2", "投诉举报", "http://www.vendor.example/dm43/feedback.html"}};
        for (String[] page : pages) {
            // The type string, not an extra, selects the page.
            WebviewActivity web = launch(WebviewActivity.class, new Intent(app, WebviewActivity.class).setType(page[0]));
            assertEquals(page[1], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(page[2], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
