/*
 * Tests PrivacyActivity, which takes url and title extras. The keys local1 and local2 load the
 * agreement and privacy assets, any other key falls back to privacy, banner loads the banner asset
 * under a default title, and an http address is loaded unchanged. The WebView's shadow records the
 * last loaded URL without rendering it, and the asset is opened as well, so a page that is missing
 * or wrongly named fails the test.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.SOLREVIA.stock.activity.PrivacyActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 20: the agreement, privacy and banner pages and web links.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest extends AppTestBase {

    private static PrivacyActivity open(String url, String title) {
        Intent intent = new Intent().putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private static String loaded(PrivacyActivity activity) {
        // The shadow reports what loadUrl received; nothing is fetched or parsed.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The asset page's text, so a missing or misnamed page fails. */
    private static String asset(PrivacyActivity activity, String loadedUrl) throws IOException {
        try (InputStream in = activity.getAssets().open(loadedUrl.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loadsThePageOfEachUrlAndBackCloses() throws IOException {
        PrivacyActivity agreement = open("local1", "用户协议");
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals("file:///android_asset/agreement.html", loaded(agreement));
        assertTrue(asset(agreement, loaded(agreement)).contains("<h1>用户协议</h1>"));

        PrivacyActivity privacy = open("local2", "隐私政策");
        assertEquals("file:///android_asset/privacy.html", loaded(privacy));
        assertTrue(asset(privacy, loaded(privacy)).contains("<h1>隐私政策</h1>"));
        // An unknown key with a null title still gets the privacy page, not an error.
        assertEquals("file:///android_asset/privacy.html", loaded(open("other", null)));
        PrivacyActivity banner = open("banner", null);
        // With a null title the banner page shows "文章详情" in the header.
        assertEquals("文章详情", ((TextView) banner.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals("file:///android_asset/banner.html", loaded(banner));
        assertTrue(asset(banner, loaded(banner)).contains("<h1>"));
        String web = "http://rap2api.taobao.org/app/mock/279846/example/btbdr/web/index.html";
        assertEquals(web, loaded(open(web, "网页")));

        // The first activity is still live after the others were built, and pressing back must
        // finish it.
        agreement.findViewById(R.id.iv_head_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void loadErrorHidesThePageAndShowsTvNull() {
        String web = "http://rap2api.taobao.org/app/mock/279846/example/btbdr/web/missing.html";
        PrivacyActivity activity = open(web, "网页");
        WebView webView = activity.findViewById(R.id.web_view);
        // Nothing loads over the network here, so the client's onReceivedError is called directly
        // with code -2. The activity must then hide the WebView and show tv_null.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net error", web);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_null).getVisibility());
    }
}
