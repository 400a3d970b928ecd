/*
 * Shows a feed of talk posts plus a horizontal row of user heads, each with follow buttons,
 * refreshed and paged through a SmartRefreshLayout. When logged in, a reload first pulls the whole
 * follow list into listFollow one page at a time. Only after the last page does it request talks
 * and heads, so both can be marked with their follow state as they arrive. Follow taps go to the
 * presenter and come back through followUser, which flips the flag on the tapped row and keeps
 * listFollow in step. Taps that open screens or follow someone check the login first and otherwise
 * show the login dialog.
 */
package com.SOLREVIA.stock.fragment.Circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.PersonalActivity;
import com.SOLREVIA.stock.activity.PublishActivity;
import com.SOLREVIA.stock.activity.TalkDetailActivity;
import com.SOLREVIA.stock.adapter.HeadAdapter;
import com.SOLREVIA.stock.adapter.TalkAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.TalkContract;
import com.SOLREVIA.stock.mvp.presenter.TalkPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */

public class AttendFragment extends BaseMVPFragment<TalkPresenter> implements TalkContract.View {

    @BindView(R.id.rv_talk)
    RecyclerView rv_talk;
    @BindView(R.id.rv_head)
    RecyclerView rv_head;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Talk pages are 1-based and hold 5 posts each.
     */
    private int pageNum=1;
    private int pageSize=5;
    /**
     * Page of the follow list being fetched, 30 users per page, restarted at 1 on every reload.
     */
    private int followPage=1;
    private Boolean isFollow=false;
    private TalkAdapter talkAdapter = new TalkAdapter();
    private HeadAdapter headAdapter = new HeadAdapter();
    /**
     * Users the logged-in user follows; read to mark talks and heads, and kept current by
     * followUser.
     */
    private List<User> listFollow = new ArrayList<>();
    private List<User> listHead = new ArrayList<>();
    /**
     * Talks gathered since the last reload; cleared in initData so a refresh does not duplicate
     * rows.
     */
    private List<Talk> listTalk = new ArrayList<>();

    @Override
    protected TalkPresenter createPresenter() {
        return new TalkPresenter();
    }

    @Override
    protected void initView() {
        rv_head.setAdapter(headAdapter);
        rv_head.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        talkAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, null, false));
        rv_talk.setAdapter(talkAdapter);
        rv_talk.setLayoutManager(new LinearLayoutManager(mActivity));

        refresh.setOnRefreshListener(refreshLayout -> initData());
        // Load-more raises pageNum before the request.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mPresenter.getTalkData("solrevia", pageNum,pageSize);
        });


        // The follow tap sends the opposite of the current flag as the wanted state; the trailing
        // true tells followUser that pos indexes the head adapter.
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isLogin()){
                if (view.getId()==R.id.iv_attend){
                    mPresenter.followUser(SpUtils.getUserInfo(mActivity).getId(),headAdapter.getItem(position).getId(),!headAdapter.getItem(position).getFollow(),headAdapter.getItem(position),position,true);
                }else if (view.getId()==R.id.iv_head){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user",headAdapter.getItem(position));
                    gotoActivity(PersonalActivity.class,bundle);
                }
            }else {
                showLoginDialog();
            }
        });

        talkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isLogin()){
                if (view.getId() == R.id.tv_follow){
                    // The same request for a post's author; false makes followUser look up pos in
                    // the talk adapter instead.
                    mPresenter.followUser(SpUtils.getUserInfo(mActivity).getId(),talkAdapter.getItem(position).getUser().getId(),!talkAdapter.getItem(position).getUser().getFollow(),talkAdapter.getItem(position).getUser(),position,false);
                }
            }else {
                showLoginDialog();
            }
        });

        talkAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()){
                Bundle bundle = new Bundle();
                bundle.putSerializable("talk",talkAdapter.getItem(position));
                gotoActivity(TalkDetailActivity.class,bundle);
            }else {
                showLoginDialog();
            }
        });

        iv_add.setOnClickListener(v -> {
            if (isLogin()){
                gotoActivity(PublishActivity.class);
            }else {
                showLoginDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Reset before anything is requested, so the callbacks below build fresh lists from page
        // 1.
        pageNum = 1;
        followPage = 1;
        listTalk.clear();
        listHead.clear();
        listFollow.clear();
        if (isLogin()){
            // The follow list must be complete before talks load; setFollowList chains to the talk
            // and head requests.
            mPresenter.getFollowList(SpUtils.getUserInfo(mActivity).getId(),1,1,30);
        }else {
            mPresenter.getTalkData("solrevia", pageNum,pageSize);
        }
    }

    @Override
    public void followUser(BaseBean data, User item, int pos, boolean isHead) {
        // Local state changes only after the server reports success; on failure just the message
        // is shown.
        if (data.isSuccess()){
            if (isHead){
                // The flag is flipped again here, so the row shows the requested state that the
                // tap computed.
                headAdapter.getItem(pos).setFollow(!headAdapter.getItem(pos).getFollow());
                if (headAdapter.getItem(pos).getFollow()){
                    listFollow.add(headAdapter.getItem(pos));
                    showToast("关注成功");
                }else {
                    listFollow.remove(headAdapter.getItem(pos));
                    showToast("已取消关注");
                }
                headAdapter.notifyItemChanged(pos);
            }else {
                talkAdapter.getItem(pos).getUser().setFollow(!talkAdapter.getItem(pos).getUser().getFollow());
                talkAdapter.notifyItemChanged(pos);
                if (talkAdapter.getItem(pos).getUser().getFollow()){
                    // Adds or removes item, the user object passed along with the request.
                    listFollow.add(item);
                    showToast("关注成功");
                }else {
                    listFollow.remove(item);
                    showToast("已取消关注");
                }
            }
        }else {
            showToast(data.getMsg());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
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
    public void setFollowList(BaseBean<DataBean<User>> data) {
        listFollow.addAll(data.getData().getList());
        // A full page (more than 29 of 30) may mean more exist: 30 users fetches page 2, while 12
        // users ends the chain and loads talks and heads.
        if (data.getData().getList().size()>29){
            followPage++;
            mPresenter.getFollowList(SpUtils.getUserInfo(mActivity).getId(),1,followPage,30);
        }else {
            mPresenter.getTalkData("solrevia", pageNum,pageSize);
            mPresenter.getHead(SpUtils.getUserInfo(mActivity).getId());
        }
    }

    @Override
    public void setTalkData(BaseBean<DataBean<Talk>> data) {
        if (data.isSuccess()){
            if (!data.getData().getList().isEmpty()){
                for (Talk talk:data.getData().getList()){
                    // A talk is marked followed when its userId equals a followed id; nothing here
                    // sets it back to false.
                    for (User user:listFollow){
                        if (talk.getUserId()==user.getId()){
                            talk.getUser().setFollow(true);
                        }
                    }
                    listTalk.add(talk);
                }

                // listTalk holds every page since the last refresh, so it replaces the adapter data.
                talkAdapter.setNewData(listTalk);
            }
        }
        // Both are finished whatever the outcome, since either a refresh or a load-more may have
        // started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void setHead(BaseBean<List<User>> data) {
        // Each head user is marked followed when its id is found in listFollow, and the loop
        // breaks at the match so the flag stays true.
        for (User user:data.getData()){
            for (User followed:listFollow){
                if (followed.getId()==user.getId()){
                    user.setFollow(true);
                    break;
                }else {
                    user.setFollow(false);
                }
            }
            listHead.add(user);
        }
        headAdapter.setNewData(listHead);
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
