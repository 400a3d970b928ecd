/*
 * Lists market tickers in a pageable RecyclerView fed by the presenter. Pull-to-refresh restarts
 * at page 0, and load-more requests the next page. pageNum is the shared state: the refresh and
 * load listeners set it before calling the presenter, and setMarketData reads it to choose between
 * replacing and appending. Tapping a row opens the chart details for that ticker when the user is
 * logged in, and the back icon posts an event on the default EventBus.
 */
package com.SOLREVIA.stock.fragment;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.adapter.MarketAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.MarketContract;
import com.SOLREVIA.stock.mvp.presenter.MarketPresenter;
import com.scrb.baselib.entity.MessageEvent;
import com.scrb.klinechart.request.bean.MTickersBean;
import com.scrb.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 行情
 */
public class MarketFragment extends BaseMVPFragment<MarketPresenter> implements MarketContract.View {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_market)
    RecyclerView rv;
    @BindView(R.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;

    private MarketAdapter adapter = new MarketAdapter();
    private int pageSize = 12;
    /**
     * Zero-based index of the page being loaded or last loaded. 0 means the next result replaces
     * the list.
     */
    private int pageNum = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter();
    }

    @Override
    protected void initView() {
        tv_head_title.setText("实时行情");
        // The adapter shows this view while it holds no rows.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, null, false));

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()) {
                // this.adapter is needed because the lambda's own adapter parameter hides the
                // field.
                KChartDetailsActivity.startActivity(mActivity, this.adapter.getItem(position).getM());
            } else {
                showLoginDialog();
            }
        });

        refresh.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request, so setMarketData sees a non-zero value
            // and appends. For example, after two load-mores page 2, with up to 12 items, is added
            // below pages 0 and 1.
            pageNum = pageNum + 1;
            mPresenter.getMarketData(pageNum, pageSize);
        });

        iv_head_back.setOnClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent(0, 0));
        });
    }

    @Override
    protected void initData() {
        pageNum = 0;
        mPresenter.getMarketData(pageNum, pageSize);
    }


    @Override
    public void setMarketData(List<MTickersBean> data) {
        // An empty page changes nothing, so a refresh that returns no rows keeps the old list.
        // Both indicators are finished because this method does not know which one started the
        // request.
        if (!data.isEmpty()) {
            if (pageNum == 0) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onError(Object error) {
        // Ends whichever indicator is running; the list keeps its data, and a failed load-more
        // asks for the same page next time.
        if (refresh.isLoading()) {
            // For example, a load-more that raised pageNum from 2 to 3 and then failed drops it
            // back to 2.
            pageNum--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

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
