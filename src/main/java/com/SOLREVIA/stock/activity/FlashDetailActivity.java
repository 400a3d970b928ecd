/*
 * Shows one news item in detail, taking its kind from the int extra "type" and the item itself
 * from the Serializable extra "obj". initView casts "obj" to one of three bean types chosen by
 * that int, fills the title and body text from it and handles the picture for that kind. It then
 * shows the content layout, hides the empty-state text and wires the back arrow to finish.
 */
package com.SOLREVIA.stock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseActivity;
import com.scrb.baselib.entity.FlashBean;
import com.scrb.baselib.entity.NewsFlash;
import com.scrb.baselib.entity.WindStormBean;
import com.scrb.baselib.util.GlideUtils;

public class FlashDetailActivity extends BaseActivity {
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;

    @BindView(R.id.tv_head_title)
    TextView tv_head_title;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_null)
    TextView tv_null;

    private NewsFlash.ListBean.LivesBean livesBean;
    private WindStormBean windStormBean;
    private FlashBean flashBean;
    private int type = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_flash_detail;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when "type" is absent, which falls to the final branch and casts "obj"
        // to FlashBean, so the field's starting value of 1 is replaced here whatever the extras
        // hold.
        type = bundle.getInt("type");
        if (type == 1) {
            livesBean = (NewsFlash.ListBean.LivesBean)bundle.getSerializable("obj");
            tv_content.setText(livesBean.getContent());
            tv_title.setText(livesBean.getContent());
        } else if (type == 2) {
            windStormBean = (WindStormBean) bundle.getSerializable("obj");
            tv_content.setText(windStormBean.getContent());
            tv_title.setText(windStormBean.getTitle());
            // Only type 2 loads a picture into iv_pic, type 3 and above hide it, and type 1 leaves
            // the view as the layout defines it.
            GlideUtils.intoNormal(FlashDetailActivity.this, windStormBean.getPicture(), iv_pic);
        } else {
            flashBean = (FlashBean)bundle.getSerializable("obj");
            tv_content.setText(flashBean.getContent());
            tv_title.setText(flashBean.getTitle());
            iv_pic.setVisibility(View.GONE);
        }
        tv_head_title.setText("详情");
        ll_content.setVisibility(View.VISIBLE);
        tv_null.setVisibility(View.GONE);
        iv_head_back.setOnClickListener(view -> {
            finish();
        });
    }
}
