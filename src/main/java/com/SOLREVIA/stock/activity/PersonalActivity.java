/*
 * Shows a user's profile page, with header fields filled from a User and a container that switches
 * among three fragments. initView picks the user: a "user" extra marks the page as someone else's,
 * and otherwise the stored user info from SpUtils is used. It then fills the header and opens the
 * tab named by the "type" extra. Fragments are created on first show and afterwards only hidden
 * and shown, so each one keeps its state. On someone else's page the follow and fan tabs can't be
 * opened by tapping, and event id 1 updates the follow count only on one's own page.
 */
package com.SOLREVIA.stock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseActivity;
import com.SOLREVIA.stock.fragment.personal.FanFragment;
import com.SOLREVIA.stock.fragment.personal.PDynamicFragment;
import com.scrb.baselib.entity.MessageEvent;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.GlideUtils;
import com.scrb.baselib.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_personal)
    FrameLayout fl_personal;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_fan)
    TextView tv_fan;

    /**
     * Created on first show and kept for the activity's life; null means the fragment was never
     * added to the container.
     */
    private PDynamicFragment pDynamicFragment;
    private FanFragment followFragment, fanFragment;
    /**
     * The profile being shown; set once in initView before updateView reads it.
     */
    private User user = null;
    /**
     * True when the caller passed in a user; it blocks opening the follow and fan tabs from the
     * header.
     */
    private Boolean isOther = false;

    @Override
    protected void initView() {
        // Content is drawn under the status bar, so the back button is pushed down by the status
        // bar height to stay clear of it.
        setTransparencyBar();
        ((RelativeLayout.LayoutParams) iv_back.getLayoutParams()).topMargin = getStatusHeight();
        Bundle bundle = getIntent().getExtras();
        // A non-null serializable "user" extra means another user's page; without it the logged-in
        // user's stored info is shown.
        if (bundle.getSerializable("user") != null) {
            user = (User) bundle.getSerializable("user");
            if (user != null) {
                isOther = true;
            } else {
                user = SpUtils.getUserInfo(this);
                isOther = false;
            }
        } else {
            user = SpUtils.getUserInfo(this);
            isOther = false;
        }
        updateView();
        // type 2 opens the fan list and 1 the follow list. Anything else opens the posts tab,
        // including a missing extra, because getInt then returns 0. This runs whatever isOther is.
        if (bundle.getInt("type") == 2) {
            showFragment(2);
        } else if (bundle.getInt("type") == 1) {
            showFragment(1);
        } else {
            showFragment(0);
        }
    }

    /**
     * Hides every fragment already added, then adds the chosen one on first use or shows it again,
     * all in one committed transaction, so only one is visible in fl_personal. E.g. index 1 twice:
     * the first call adds a FanFragment with type 1, the second only shows it.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (index) {
            case 0:
                if (pDynamicFragment == null) {
                    pDynamicFragment = new PDynamicFragment();
                    Bundle bundle = new Bundle();
                    // The posts fragment gets the shown user as its "user" argument; the two list
                    // fragments get only a type.
                    bundle.putSerializable("user", user);
                    pDynamicFragment.setArguments(bundle);
                    transaction.add(R.id.fl_personal, pDynamicFragment);
                } else {
                    transaction.show(pDynamicFragment);
                }
                break;
            case 1:
                if (followFragment == null) {
                    followFragment = new FanFragment();
                    Bundle bundle = new Bundle();
                    // One FanFragment class serves both lists; the "type" argument 1 or 2 tells
                    // them apart and matches the index used here.
                    bundle.putSerializable("type", 1);
                    followFragment.setArguments(bundle);
                    transaction.add(R.id.fl_personal, followFragment);
                } else {
                    transaction.show(followFragment);
                }
                break;
            case 2:
                if (fanFragment == null) {
                    fanFragment = new FanFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", 2);
                    fanFragment.setArguments(bundle);
                    transaction.add(R.id.fl_personal, fanFragment);
                } else {
                    transaction.show(fanFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Only fragments already created are hidden; null ones were never added.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (pDynamicFragment != null) {
            transaction.hide(pDynamicFragment);
        }
        if (followFragment != null) {
            transaction.hide(followFragment);
        }
        if (fanFragment != null) {
            transaction.hide(fanFragment);
        }
    }

    /**
     * Each count is followed by two line breaks and its label, so the number sits above the label
     * in the same TextView. E.g. a follow count of 5 shows "5", a blank line, then the label.
     */
    private void updateView() {
        GlideUtils.intoHead(this, user.getHead(), iv_head);
        tv_name.setText(user.getNickName());
        tv_sign.setText(user.getSignature());
        tv_dynamic.setText(user.getTalkCount() + "\n\n动态");
        tv_follow.setText(user.getFollowCount() + "\n\n关注");
        tv_fan.setText(user.getFansCount() + "\n\n粉丝");
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_personal;
    }

    /**
     * Back finishes the activity and the posts tab always opens; the follow and fan tabs open only
     * on one's own page.
     */
    @OnClick({R.id.iv_back, R.id.tv_dynamic, R.id.tv_follow, R.id.tv_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dynamic:
                showFragment(0);
                break;
            case R.id.tv_follow:
                if (!isOther) {
                    showFragment(1);
                }
                break;
            case R.id.tv_fan:
                if (!isOther) {
                    showFragment(2);
                }
                break;
        }
    }


    /**
     * Runs on the main thread because it sets a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Event id 1 rereads the follow count from the stored user info, on one's own page only.
        if (event.getId() == 1 && !isOther) {
            tv_follow.setText(SpUtils.getUserInfo(mContext).getFollowCount() + "\n\n关注");
        }
    }
}
