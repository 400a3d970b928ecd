/*
 * Shows recommended talk posts in a two-column staggered grid, 12 per page starting at page 1.
 * Pull-to-refresh resets to page 1 and load-more asks for the next page. Tapping a post opens its
 * detail screen when logged in and shows the login dialog otherwise.
 */
package com.SOLREVIA.stock.fragment.Circle;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.TalkDetailActivity;
import com.SOLREVIA.stock.adapter.RecommendAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.RecommendContract;
import com.SOLREVIA.stock.mvp.presenter.RecommendPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendFragment extends BaseMVPFragment<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private RecommendAdapter adapter = new RecommendAdapter();
    /**
     * 1-based page of recommendations; load-more raises it before requesting.
     */
    private int pageNum=1;

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected void initView() {
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, null, false));
        rv.setAdapter(adapter);
        // Two vertical columns whose items keep their own heights.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()){
                Bundle bundle = new Bundle();
                // The lambda parameter named adapter hides the field, so the field is reached
                // through RecommendFragment.this.
                bundle.putSerializable("talk",RecommendFragment.this.adapter.getItem(position));
                gotoActivity(TalkDetailActivity.class,bundle);
            }else {
                showLoginDialog();
            }
        });

        refresh.setOnRefreshListener(refreshLayout -> initData());
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            // Every request asks for 12 posts, so page 3 covers posts 25 to 36.
            mPresenter.getRecommend("solrevia",pageNum,12);
        });
    }

    @Override
    protected void initData() {
        // Resets the page so setRecommend replaces the list instead of appending.
        pageNum = 1;
        mPresenter.getRecommend("solrevia",1,12);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void setRecommend(BaseBean<DataBean<Talk>> data) {
        // A failed response leaves the list untouched, and a failed load-more asks for the same
        // page next time, but refresh and load-more are still finished so the indicators stop.
        if (data.isSuccess()){
            // Page 1 replaces the grid contents; later pages are appended after the posts already
            // shown.
            if (pageNum==1){
                adapter.setNewData(data.getData().getList());
            }else {
                adapter.addData(data.getData().getList());
            }
        } else if (refresh.isLoading()) {
            pageNum--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showToastView(String message) {

    }

    @Override
    public void onError(Object error) {
        // A failed load-more asks for the same page next time.
        if (refresh.isLoading()) {
            pageNum--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
