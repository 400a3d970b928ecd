/*
 * WebView screen that shows the page chosen by the "url" extra under the title from "title", with
 * a progress bar and an empty view shown on load errors. initView reads the extras, then
 * setWebViewSetting attaches the clients and loads the page. The presenter factory and the view
 * callbacks return null or do nothing, so all content comes through the WebView.
 */
package com.SOLREVIA.stock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.PrivacyContract;
import com.SOLREVIA.stock.mvp.presenter.PrivacyPresenter;
import com.scrb.baselib.entity.PrivacyBean;

public class PrivacyActivity extends BaseMVPActivity<PrivacyPresenter> implements PrivacyContract.View {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Either a web address or one of the keys checked in setWebViewSetting.
     */
    private String url;
    private String title;

    @Override
    protected void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
        // Without a title the field gets a default text but the header keeps the layout's text;
        // only a title that is given is shown.
        if (TextUtils.isEmpty(title)) {
            title = "文章详情";
        } else {
            tvHeadTitle.setText(title);
        }
        setWebViewSetting();

    }

    public void setWebViewSetting() {
        // The progress bar stays visible and tracks progress until 100, then is hidden.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressbar != null) {
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // On a load error the WebView is hidden and tvNull is shown in its place, with a
            // toast.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showToast("网络不给力，加载失败");
                webView.setVisibility(View.GONE);
                tvNull.setVisibility(View.VISIBLE);
            }
        });
        // Any url containing "http" is loaded as given; "banner" and "local1" pick bundled asset
        // pages, and every other value falls back to the privacy asset page.
        if (url.contains("http")) {
            webView.loadUrl(url);
        } else if ("banner".equals(url)) {
            webView.loadUrl("file:///android_asset/banner.html");
        } else if ("local1".equals(url)) {
            webView.loadUrl("file:///android_asset/agreement.html");
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_privacy;
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected PrivacyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(Object e) {

    }

    @Override
    public PrivacyBean setHtmlData(PrivacyBean privacyBean) {
        return null;
    }

    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void showToastView(String message) {

    }

    @Override
    public void hideLoadingView() {

    }
}
