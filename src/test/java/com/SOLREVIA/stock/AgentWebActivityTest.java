/*
 * Opens the web activity with a url extra and checks that the first view in its content frame is a
 * WebView that loaded exactly that URL.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.SOLREVIA.stock.activity.AgentWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: the web page opened by the splash's web switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentWebActivityTest extends AppTestBase {

    @Test
    public void showsTheUrlExtraInAWebView() {
        String url = "http://rap2api.taobao.org/app/mock/279846/example/btbdr/web/index.html";
        AgentWebActivity activity = Robolectric.buildActivity(AgentWebActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // The WebView is expected as the content frame's first child; any other root view there
        // would make this cast fail.
        ViewGroup content = activity.findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
