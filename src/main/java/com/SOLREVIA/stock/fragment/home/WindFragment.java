/*
 * Shows entries loaded through the presenter, which initData and refresh both request with the
 * same arguments. The answer arrives in setWind, which drops the first three entries and hands the
 * rest to the adapter. Tapping a row opens the detail screen for logged-in users; otherwise the
 * login dialog appears.
 */
package com.SOLREVIA.stock.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.FlashDetailActivity;
import com.SOLREVIA.stock.adapter.WindAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.WindContract;
import com.SOLREVIA.stock.mvp.presenter.WindPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.WindStormBean;

import java.util.ArrayList;
import java.util.List;



public class WindFragment extends BaseMVPFragment<WindPresenter> implements WindContract.View {

    public static final int WIND_REFRESH_EVENT_ID = 102;

    @BindView(R.id.rv) RecyclerView rv;
    private List<WindStormBean> list = new ArrayList<>();
    private WindAdapter adapter = new WindAdapter();

    @Override
    protected WindPresenter createPresenter() {
        return new WindPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wind;
    }


    @Override
    protected void initView() {
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout,null,false));
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter.setOnItemClickListener((adapter,view,position)->{
            if(isLogin()){
                Bundle bundle = new Bundle();
                bundle.putInt("type",2);
                // position indexes the list filled by setWind, which is the list last handed to
                // the adapter.
                bundle.putSerializable("obj",list.get(position));
                gotoActivity(FlashDetailActivity.class,bundle);
            }else {
                showLoginDialog();
            }

        });

    }


    @Override
    protected void initData() {
        // The request is the same every time, so a refresh reloads the whole set rather than
        // fetching a further page.
        mPresenter.getWind("solrevia", 0, 12);
    }

    @Override
    public void setWind(BaseBean<DataBean<WindStormBean>> data) {
        if(data.isSuccess()){
            // Cleared first so a refresh never appends to the earlier entries; a failed answer
            // leaves the rows shown and the adapter's list as they are.
            list.clear();
            // the first three entries are skipped
            for(int i=0;i<data.getData().getList().size();i++){
                // i>2 keeps indices 3 onward. A reply of twelve leaves nine rows; a reply of three
                // or fewer leaves none, and the empty view shows.
                if(i>2){
                    list.add(data.getData().getList().get(i));
                }
            }
            adapter.setNewData(list);
        }
    }
    /**
     * Re-sends the same request through initData.
     */
    public void refresh(){
        initData();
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

    }
}
