/*
 * Shows the home screen: a search bar and sign entry, a horizontal list of hot items loaded
 * through the presenter, and a two-page ViewPager2 whose two title labels act as tabs. initData
 * asks the presenter for the hot list, and setWind or onError then ends the pull-to-refresh
 * indicator. A pull refresh reloads the hot list and also refreshes whichever child page is
 * showing. Both tab clicks and swipes go through selectView to restyle the labels. The circle and
 * info icons post events on the default EventBus instead of opening screens here.
 */
package com.SOLREVIA.stock.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.FlashDetailActivity;
import com.SOLREVIA.stock.activity.SearchActivity;
import com.SOLREVIA.stock.activity.SignActivity;
import com.SOLREVIA.stock.adapter.HotAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.fragment.home.FinanceFragment;
import com.SOLREVIA.stock.fragment.home.WindFragment;
import com.SOLREVIA.stock.mvp.contract.HomeContract;
import com.SOLREVIA.stock.mvp.presenter.HomePresenter;
import com.scrb.baselib.adapter.MyFragmentAdapter2;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.MessageEvent;
import com.scrb.baselib.entity.WindStormBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeFragment extends BaseMVPFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_news)
    TextView tv_news;
    @BindView(R.id.iv_circle)
    ImageView iv_circle;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private HotAdapter hotAdapter = new HotAdapter();

    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentAdapter2 pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        mPresenter.getWind("solrevia", 0, 3);

    }

    @Override
    protected void initView() {
        ((RelativeLayout.LayoutParams) ll_search.getLayoutParams()).topMargin = getStatusHeight();
        rv_hot.setAdapter(hotAdapter);
        rv_hot.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        fragments.add(new WindFragment());
        fragments.add(new FinanceFragment());
        // With only two pages, a limit of 2 keeps both created while the user switches between
        // them.
        viewpager2.setOffscreenPageLimit(2);
        pagerAdapter = new MyFragmentAdapter2(getActivity(), fragments);
        viewpager2.setAdapter(pagerAdapter);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectView(position);
            }
        });

        refresh.setOnRefreshListener(refreshLayout -> {
            initData();
            // Index 0 holds the WindFragment and index 1 the FinanceFragment, in the order they
            // were added above, and the casts depend on that order.
            if (viewpager2.getCurrentItem() == 0) {
                ((WindFragment) fragments.get(0)).refresh();
            } else {
                ((FinanceFragment) fragments.get(1)).refresh();

            }
        });

        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening a hot item needs a logged-in user. The detail screen receives type 2 and the
            // clicked item under "obj".
            if (isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putSerializable("obj", hotAdapter.getItem(position));
                gotoActivity(FlashDetailActivity.class, bundle);
            } else {
                showLoginDialog();
            }
        });
    }



    @Override
    public void setWind(BaseBean<DataBean<WindStormBean>> data) {
        // An unsuccessful or empty answer leaves the current hot list on screen. The indicator is
        // finished in every case, so it does not keep spinning.
        if (data.isSuccess() && (data.getData().getList().size() > 0)) {
            hotAdapter.setNewData(data.getData().getList());
        }
        refresh.finishRefresh();
    }

    @Override
    public void onError(Object error) {
        // Errors only stop the refresh indicator, and the existing list stays.
        refresh.finishRefresh();
    }


    private void selectView(int type) {

        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. With empty bounds the underline would draw nothing.
        Drawable drawable = getResources().getDrawable(R.mipmap.home_line);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Index 0 underlines the recommend label and gives it the red_005 color. Any other index
        // does the same for the news label. In both cases the other label loses its underline and
        // returns to black_005.
        if (type == 0) {
            tv_recommend.setCompoundDrawables(null, null, null, drawable);
            tv_recommend.setTextColor(getResources().getColor(R.color.red_005));
            tv_news.setCompoundDrawables(null, null, null, null);
            tv_news.setTextColor(getResources().getColor(R.color.black_005));
        } else {
            tv_news.setCompoundDrawables(null, null, null, drawable);
            tv_news.setTextColor(getResources().getColor(R.color.red_005));
            tv_recommend.setCompoundDrawables(null, null, null, null);
            tv_recommend.setTextColor(getResources().getColor(R.color.black_005));
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @OnClick({R.id.ll_search, R.id.tv_sign, R.id.tv_recommend, R.id.tv_news, R.id.iv_info, R.id.iv_circle})
    public void onViewClicked(View view) {
        // Search and sign need a login and otherwise show the login dialog. The two tab labels
        // restyle themselves and switch the pager directly, without waiting for the page callback.
        switch (view.getId()) {
            case R.id.ll_search:
                if (isLogin()) {
                    gotoActivity(SearchActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_sign:
                if (isLogin()) {
                    gotoActivity(SignActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_recommend:
                selectView(0);
                viewpager2.setCurrentItem(0);
                break;
            case R.id.tv_news:
                selectView(1);
                viewpager2.setCurrentItem(1);
                break;
            case R.id.iv_circle:
                // The icons only post MessageEvent objects with fixed arguments on the default
                // EventBus, and whichever subscriber is registered decides what happens.
                EventBus.getDefault().post(new MessageEvent(1, 0));
                break;
            case R.id.iv_info:
                EventBus.getDefault().post(new MessageEvent(1, 2));
                break;
        }
    }


    /**
     * Loading and toast requests from the presenter show nothing on this screen. Progress is shown
     * only by the refresh indicator.
     */
    @Override
    public void showLoadingView(String message) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showToastView(String message) {

    }
}
