/*
 * Shows a paged list of users for the logged-in user, with a follow button on each row; tapping a
 * row opens that user's profile. type comes from the arguments and goes to both the adapter and
 * every getFollowList request. Pull-to-refresh restarts at page one, load-more raises pageNum and
 * asks for the next page, and setFollowList replaces or appends depending on pageNum. The follow
 * button confirms through a dialog and then sends an unfollow. On success, followUser removes the
 * row, lowers the stored follow count and posts a MessageEvent.
 */
package com.SOLREVIA.stock.fragment.personal;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.PersonalActivity;
import com.SOLREVIA.stock.adapter.FanAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.FanContract;
import com.SOLREVIA.stock.mvp.presenter.FanPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.MessageEvent;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.FollowDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class FanFragment extends BaseMVPFragment<FanPresenter> implements FanContract.View{

    @BindView(R.id.rv_pd) RecyclerView rv;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;

    private FanAdapter adapter;
    private User user = null;

    /**
     * Stays 1 when there are no arguments; a bundle without the key gives 0 from getInt.
     */
    private int type = 1;
    /**
     * A 1-based page index. It is raised before each load-more request and lowered again by
     * onError when that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected FanPresenter createPresenter() {
        return new FanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdynamic;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            type = bundle.getInt("type");
        }

        // Built only after type is read, because the adapter's constructor takes it.
        adapter = new FanAdapter(type);
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout,null,false));
        // Cached copy of the stored user; followUser updates its follow count and saves it back.
        user = SpUtils.getUserInfo(mActivity);
        refresh.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            // Reads the user id from SpUtils afresh on each request instead of using the cached
            // user.
            mPresenter.getFollowList(SpUtils.getUserInfo(mActivity).getId(),type, pageNum, pageSize);
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Only the iv_follow child reacts; clicks on any other child view fall through the switch.
        adapter.setOnItemChildClickListener((adapter,view,position)->{
            switch (view.getId()){
                case R.id.iv_follow:{
                    showFollowDialog(this.adapter.getItem(position),position);
                    break;
                }
            }
        });

        adapter.setOnItemClickListener((adapter,view,position)->{
            Bundle userBundle = new Bundle();
            userBundle.putSerializable("user", this.adapter.getItem(position));
            gotoActivity(PersonalActivity.class, userBundle);
        });
    }


    @Override
    protected void initData() {
        // Resetting to 1 makes setFollowList replace the rows instead of appending.
        pageNum = 1;
        mPresenter.getFollowList(SpUtils.getUserInfo(mActivity).getId(),type, pageNum, pageSize);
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
    public void followUser(BaseBean data, User item) {
        if(data.isSuccess()){
            showToast("取消关注");
            // remove(Object) matches by equals, so the first equal item is dropped; the whole list
            // is then redrawn.
            adapter.getData().remove(item);
            adapter.notifyDataSetChanged();
            // this.user is the logged-in user read from SpUtils in initView.
            this.user.setFollowCount(this.user.getFollowCount()-1);
            SpUtils.saveUserInfo(mActivity,this.user);
            EventBus.getDefault().post((new MessageEvent(1, 0)));
        }else{
            showToast("网络出错，请稍后再试");
        }
    }

    @Override
    public void setFollowList(BaseBean<DataBean<User>> data) {
        if(data.isSuccess()){
            // An empty later page leaves the adapter as is, and pageNum keeps its raised value;
            // an empty first page empties it.
            if(!data.getData().getList().isEmpty()){
                if(pageNum == 1){
                    adapter.setNewData(data.getData().getList());
                }else{
                    adapter.addData(data.getData().getList());
                }
            }else if(pageNum == 1){
                adapter.setNewData(null);
            }
        }

        // Both indicators are stopped whatever the outcome, since either a refresh or a load-more
        // may have led here.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        hideLoading();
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


    /**
     * Opens a confirmation dialog. Only on confirm is the request sent, with the follow flag false
     * and the User passed along so followUser receives it back.
     */
    private void showFollowDialog(User user,int pos) {
        FollowDialog followDialog = new FollowDialog(mActivity);
        followDialog.setDialogListener(() -> {
            // The row is removed and the count lowered in followUser, once the server agrees.
            mPresenter.followUser(SpUtils.getUserInfo(mActivity).getId(),user.getId(),false,user);
        });

        followDialog.show();
    }
}
