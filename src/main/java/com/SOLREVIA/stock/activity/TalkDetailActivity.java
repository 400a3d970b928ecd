/*
 * Shows one talk passed in the launching intent, its paged comment list and its like and follow
 * controls, and sends the user's actions through the presenter. initView reads the Talk extra and
 * fills the header, and initData, which pull-to-refresh also runs, asks for comment page 1, the
 * like status and, for another user's talk, the follow status. The presenter answers through the
 * View callbacks. These update the list, the counters and the isFollow, isZan and pageNum state
 * that later clicks and page loads read. Comment page 1 replaces the list and later pages append
 * to it.
 */
package com.SOLREVIA.stock.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.adapter.TalkCommentAdapter;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.TalkDetailContract;
import com.SOLREVIA.stock.mvp.presenter.TalkDetailPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.CommentBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.util.DateFormatUtils;
import com.scrb.baselib.util.GlideUtils;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.InputTextMsgDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TalkDetailActivity extends BaseMVPActivity<TalkDetailPresenter> implements TalkDetailContract.View {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_support)
    TextView tv_support;
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_support)
    ImageView iv_support;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;


    /**
     * These flags mirror the server's answers: isFollow picks the state sent on the next follow
     * click, isHasMore gates load-more, and isZan decides whether a like raises the shown count.
     */
    private Boolean isFollow = false;
    private Boolean isHasMore = true;
    private Boolean isZan = false;
    /**
     * Last comment page requested; at 1 the response replaces the list, and above 1 it appends.
     */
    private int pageNum = 1;

    /**
     * initView replaces this with the intent's Talk, and refreshZan(3) raises its comment count in
     * place.
     */
    private Talk talk = new Talk();
    private TalkCommentAdapter talkCommentAdapter = new TalkCommentAdapter();


    @Override
    protected int getLayoutID() {
        return R.layout.activity_detail;
    }

    @Override
    protected TalkDetailPresenter createPresenter() {
        return new TalkDetailPresenter();
    }

    /**
     * These callbacks are empty, so the presenter's loading and toast requests through them show
     * nothing.
     */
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
    protected void initView() {
        rv.setFocusableInTouchMode(false);
        // Expects a Serializable Talk under the key "talk"; every later step reads its id, user
        // and counts, and initData needs it set before it runs.
        talk = (Talk) getIntent().getExtras().getSerializable("talk");
        tvHeadTitle.setText("文章详情");

        GlideUtils.intoHead(this,talk.getUser().getHead(),iv_head);
        tv_nick_name.setText(talk.getUser().getNickName());
        tv_time.setText("发表于  "+DateFormatUtils.getFormatTime(talk.getPublishTime()));
        tv_content.setText(talk.getContent());
        GlideUtils.intoNoPlaceholder(this,talk.getPicture(),iv_pic);

        // The author's own talk hides the follow button, and initData likewise skips the
        // follow-status request for it.
        if(talk.getUserId()==SpUtils.getUserInfo(this).getId())
            tv_follow.setVisibility(View.GONE);

        // The counters start from the passed Talk; a zero count leaves the layout's own text in
        // place.
        refreshZan(1);
        refresh.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // pageNum goes up before the request so setCommentData appends, and onError moves it
            // back if that load fails; with no more pages the spinner is only closed.
            if (isHasMore) {
                pageNum++;
                mPresenter.getCommentData(pageNum,talk.getId());

            } else {
                refresh.finishLoadMore();
            }
        });

        talkCommentAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout,null,false));
        rv.setAdapter(talkCommentAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setIsFollow(BaseBean<Boolean> data) {
        // isFollow takes the server's value, so the next follow click sends its opposite.
        if(data.getData()){
            tv_follow.setBackground(getResources().getDrawable(R.mipmap.attend1_bg1));
            tv_follow.setText("已关注");
            isFollow = true;
        }else {
            isFollow = false;
            tv_follow.setBackground(getResources().getDrawable(R.mipmap.attend1_bg));
            tv_follow.setText("+关注");
        }
    }

    @Override
    public void followUser(BaseBean data) {
        // The flag flips only after the server accepts, and the toast and button then follow the
        // new state; e.g. isFollow false sends true, and on success isFollow becomes true and the
        // button reads 已关注.
        if(data.isSuccess()){
            isFollow = !isFollow;
            if(isFollow){
                showToast("关注成功");
                tv_follow.setBackground(getResources().getDrawable(R.mipmap.attend1_bg1));
                tv_follow.setText("已关注");
            }else{
                showToast("取消关注");
                tv_follow.setBackground(getResources().getDrawable(R.mipmap.attend1_bg));
                tv_follow.setText("+关注");
            }
        }else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void setCommentData(BaseBean<DataBean<CommentBean>> data) {

        // A null payload changes neither the list nor isHasMore, but both spinners are still
        // closed below so neither stays open.
        if(data.getData()!=null){
            if (pageNum == 1) {
                talkCommentAdapter.setNewData(data.getData().getList());
            } else {
                talkCommentAdapter.addData(data.getData().getList());
            }
            isHasMore = data.getData().isHasMore();
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
    @Override
    public void commentTalk(BaseBean data) {
        // A posted comment reloads the list from page 1 so it shows up, and the shown comment
        // count rises by one.
        if(data.isSuccess()){
            pageNum = 1;
            mPresenter.getCommentData(pageNum,talk.getId());
            showToast("评论成功");
            refreshZan(3);
        }else {
            showToast(data.getMsg());
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Page 1 makes the response replace the list instead of appending to it.
        pageNum=1;
        mPresenter.getCommentData(pageNum,talk.getId());
        // Its answer arrives in isZan and its follow request's answer in setIsFollow.
        mPresenter.isZan(SpUtils.getUserInfo(this).getId(),talk.getId(),2);

        if(talk.getUserId()!=SpUtils.getUserInfo(this).getId()){
            mPresenter.getIsFollow(SpUtils.getUserInfo(this).getId(),talk.getUserId());
        }
    }

    @Override
    public void isZan(BaseBean<Double> data) {
        // A value above zero counts as already liked; zero or less clears the flag but leaves the
        // icon as it was.
        if(data.getData()>0){
            isZan = true;
            iv_zan.setImageResource(R.mipmap.community_zan1);
        }else {
            isZan=false;
        }
    }

    @Override
    public void zanTalk(BaseBean data) {
        if(!data.isSuccess()){
            showToast(data.getMsg());
            return;
        }
        iv_zan.setImageResource(R.mipmap.community_zan1);
        // Only a success while isZan is still false raises the shown count, so repeated likes do
        // not add again.
        if(isZan==false){
            refreshZan(2);
        }
        isZan = true;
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

    // type 1: initial counts, 2: after a like, 3: after a comment
    private void refreshZan(int type){
        switch (type){
            case 1:
                if(talk.getZanCount()>0){
                    tv_support.setText("获赞"+String.valueOf(talk.getZanCount()));
                }
                if(talk.getCommentCount()>0){
                    tv_comment.setText("评论"+String.valueOf(talk.getCommentCount()));
                }
                break;
            case 2:
                // The Talk's like count is never updated, so this always shows original plus one,
                // e.g. zanCount 5 shows 获赞6 however often case 2 runs.
                tv_support.setText("获赞"+String.valueOf(talk.getZanCount()+1));
                break;
            case 3:
                // Each comment posted here adds one to the count kept in talk.
                talk.setCommentCount(talk.getCommentCount()+1);
                tv_comment.setText("评论"+String.valueOf(talk.getCommentCount()));
                break;

        }

    }

    @OnClick({R.id.iv_head_back, R.id.rl_user, R.id.tv_follow,R.id.iv_zan,R.id.rl_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.rl_publish:
                InputTextMsgDialog dialog = new InputTextMsgDialog(this, this);
                // The comment is sent only when the dialog's send listener fires, and the answer
                // arrives in commentTalk.
                dialog.setmOnTextSendListener(content->{
                    mPresenter.commentTalk(SpUtils.getUserInfo(this).getId(),talk.getId(),content);
                });
                dialog.show();
                break;
            case R.id.iv_zan:
                if(isZan){
                    showToast("您已赞过");
                }
                // The request goes out even when isZan is true; zanTalk's isZan check keeps the
                // shown count from rising twice.
                mPresenter.zanTalk(SpUtils.getUserInfo(this).getId(),talk.getId(),2,"");
                break;
            case R.id.rl_user:
                Bundle bundle = new Bundle();
                // The author's User goes to PersonalActivity under the key "user".
                bundle.putSerializable("user",talk.getUser());
                gotoActivity(PersonalActivity.class,bundle);
                break;
            case R.id.tv_follow:
                // Sends the opposite of the current state, so one tap follows or unfollows; the
                // answer arrives in followUser.
                mPresenter.followUser(SpUtils.getUserInfo(this).getId(),talk.getUserId(),!isFollow);
                break;
        }
    }
}
