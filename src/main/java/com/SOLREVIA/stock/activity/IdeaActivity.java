/*
 * Feedback form with a required phone number and a required message. initView marks both labels
 * with a red asterisk and shows a submit action in the header. A submit click runs checkForm, and
 * if it passes, shows a loading dialog and posts runnable on the main looper one second later,
 * which hides the dialog, toasts success and closes the screen. The entered text is only
 * validated, not passed on anywhere in this class.
 */
package com.SOLREVIA.stock.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseActivity;
import com.scrb.baselib.util.VerificationUtils;

public class IdeaActivity extends BaseActivity {
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;

    @BindView(R.id.tv_head_title)
    TextView tv_head_title;

    @BindView(R.id.tv_head_sure)
    TextView tv_head_sure;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_idea;
    }

    @Override
    protected void initView() {
        // Html.fromHtml renders the font tag, so only the asterisk is drawn red and the label text
        // keeps its normal colour.
        tv_phone.setText(Html.fromHtml("手机" + "<font color=\"#FF1C1C\">*</font>"));
        tv_content.setText(Html.fromHtml("留言内容" + "<font color=\"#FF1C1C\">*</font>"));
        tv_head_title.setText("反馈");
        tv_head_sure.setVisibility(View.VISIBLE);
        tv_head_sure.setText("提交");
    }

    /**
     * Runs on the main looper through the Handler in onViewClicked, so it can dismiss the dialog
     * and call finish directly.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
            showToast("反馈成功");
            finish();
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: empty
     * message, empty phone, length other than 11, then VerificationUtils.matcherAccount. For
     * example, "1380013800" has 10 characters and is rejected with the format toast before the
     * pattern check runs.
     */
    private Boolean checkForm() {
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            showToast("请输入反馈内容");
            return false;
        }

        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            showToast("请输入手机号");
            return false;
        }

        if (et_phone.getText().toString().length() != 11) {
            showToast("手机号格式不正确");
            return false;
        }

        if (!VerificationUtils.matcherAccount(et_phone.getText().toString())) {
            showToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_head_back, R.id.tv_head_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_head_sure:
                if (checkForm()) {
                    showLoading("反馈中");
                    new Handler(Looper.getMainLooper()).postDelayed(runnable, 1000);
                }
                break;
        }
    }
}
