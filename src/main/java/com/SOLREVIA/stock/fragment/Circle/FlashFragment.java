/*
 * Lists news flash items with pull-to-refresh and load-more, counting pages from zero. The page
 * number decides whether a response replaces the adapter contents or is appended to them.
 */
package com.SOLREVIA.stock.fragment.Circle;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.adapter.FlashAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.FlashContract;
import com.SOLREVIA.stock.mvp.presenter.FlashPresenter;
import com.scrb.baselib.entity.NewsFlash;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FlashFragment extends BaseMVPFragment<FlashPresenter> implements FlashContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Zero-based page index; 0 marks the first page after a refresh.
     */
    private int pageNum=0;
    private FlashAdapter adapter = new FlashAdapter();

    @Override
    protected FlashPresenter createPresenter() {
        return new FlashPresenter();
    }

    @Override
    protected void initView() {
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, null, false));
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // A refresh goes through initData, which resets the page to 0.
        refresh.setOnRefreshListener(refreshLayout -> initData());
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mPresenter.getFlash(pageNum);
        });
    }

    @Override
    protected void initData() {
        pageNum = 0;
        mPresenter.getFlash(pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash;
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
    public void setFlash(NewsFlash data) {
        // Only the lives of the first list entry are shown. An empty list changes nothing, but
        // both indicators are still finished.
        if (!data.getList().isEmpty()){
            // Page 0 replaces the rows from before the refresh, and later pages append, e.g.
            // load-more to page 1 adds after page 0.
            if (pageNum==0){
                adapter.setNewData(data.getList().get(0).getLives());
            }else {
                adapter.addData(data.getList().get(0).getLives());
            }
        }
        refresh.finishLoadMore();
        refresh.finishRefresh();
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
