/*
 * Shows the posts of the user passed under "user" in the fragment arguments, five per page, with
 * pull-to-refresh and load-more; tapping a post opens its detail screen. initData and refresh
 * request page one, and load-more raises pageNum first. setTalkData replaces the adapter's rows on
 * page one and appends them on later pages. The follow, head and follow-list callbacks of the
 * shared contract are left empty here.
 */
package com.SOLREVIA.stock.fragment.personal;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.TalkDetailActivity;
import com.SOLREVIA.stock.adapter.TalkAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.TalkContract;
import com.SOLREVIA.stock.mvp.presenter.TalkPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class PDynamicFragment extends BaseMVPFragment<TalkPresenter> implements TalkContract.View {

    @BindView(R.id.rv_pd) RecyclerView rv;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;

    private int pageNum = 1;
    private int pageSize = 5;
    private TalkAdapter adapter = new TalkAdapter();
    private User user = new User();

    @Override
    protected TalkPresenter createPresenter() {
        return new TalkPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdynamic;
    }

    @Override
    protected void initView() {
        // Precondition: the arguments must carry a User under "user". Without arguments,
        // getArguments() returns null and this line throws. Every request uses this user's id.
        user=(User) getArguments().getSerializable("user");
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.setHasAttendImg(false);
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout,null,false));

        refresh.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, so setTalkData sees a page above one and appends.
            pageNum++;
            mPresenter.getTalkDataP(user.getId(), pageNum, pageSize);
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Uses the adapter field; the lambda's own parameter is named baseQuickAdapter.
            bundle.putSerializable("talk", adapter.getItem(position));
            gotoActivity(TalkDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        // Back to page one, so the reply replaces the current rows.
        pageNum = 1;
        mPresenter.getTalkDataP(user.getId(), pageNum, pageSize);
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
    public void setTalkData(BaseBean<DataBean<Talk>> data) {
        // A reply with null data leaves the rows untouched, though the indicators are still
        // stopped below. Success is not checked here, and an empty later page appends nothing.
        if(data.getData() != null){
            if(pageNum == 1){
                adapter.setNewData(data.getData().getList());
            }else{
                adapter.addData(data.getData().getList());
            }
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void followUser(BaseBean bean, User user, int pos, boolean isHead) {

    }

    @Override
    public void setHead(BaseBean<List<User>> data) {

    }

    @Override
    public void setFollowList(BaseBean<DataBean<User>> data) {

    }

    /**
     * Runs when a request fails, not when a reply merely holds no data.
     */
    @Override
    public void onError(Object error) {
        // Stops both indicators on failure; a failed load-more asks for the same page next time.
        if (refresh.isLoading()) {
            pageNum--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

}
