/*
 * Lets the user search posts by loading up to four pages of 20 from the presenter with a fixed
 * query, filtering them locally by the typed keyword and showing them in a TalkAdapter list. A
 * paged list of followed users, fetched at start for logged-in users and updated whenever a follow
 * toggles, decides the follow mark on each loaded post. Searches begin after a 500 ms delay and
 * page requests chain through setTalkData, while the searching and restart flags keep a single
 * chain filling listTalk at a time. Follow and detail actions require a login and otherwise open
 * the login dialog.
 */
package com.SOLREVIA.stock.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.adapter.TalkAdapter;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.TalkContract;
import com.SOLREVIA.stock.mvp.presenter.TalkPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMVPActivity<TalkPresenter> implements TalkContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.tv_text4)
    TextView tvText4;
    @BindView(R.id.tv_text5)
    TextView tvText5;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;
    /**
     * Next page of the followed-users list to request; it advances only while pages come back
     * full.
     */
    private int followPage = 1;
    /**
     * Page of the current search chain; it runs from 1 to 4, so at most 80 posts are fetched per
     * search.
     */
    private int pageNum = 1;
    /** A chain of pages is running; restart: a newer search waits for its answer to start over. */
    private boolean searching, restart;
    private TalkAdapter adapter = new TalkAdapter();
    /**
     * Users the account follows, used to mark each loaded post and kept in step by followUser.
     */
    private List<User> listFollow = new ArrayList<>();
    /**
     * Collects filtered posts across the pages of one search and is the list handed to the
     * adapter.
     */
    private List<Talk> listTalk = new ArrayList<>();


    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected TalkPresenter createPresenter() {
        return new TalkPresenter();
    }


    @Override
    protected void initView() {
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Soft-keyboard actions can arrive with a null event; those return false and do
            // nothing, so only an Enter key-down event starts a search.
            if (event != null) {
                //当按下的是回车键时
                if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    //处理事件
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        search(etSearch.getText().toString());
                        return true;
                    }
                }
            }
            return false;
        });

        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false));
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isLogin()) {
                switch (view.getId()) {
                    case R.id.tv_follow:
                        // Asks for the opposite of the row's current follow flag and passes the
                        // position so followUser can update that row when the answer comes.
                        mPresenter.followUser(SpUtils.getUserInfo(SearchActivity.this).getId(),
                                this.adapter.getItem(position).getUser().getId(),
                                !this.adapter.getItem(position).getUser().getFollow(),
                                this.adapter.getItem(position).getUser(), position,false);
                        break;
                }
            } else {
                showLoginDialog();
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("talk", this.adapter.getItem(position));
                gotoActivity(TalkDetailActivity.class, bundle);
            } else {
                showLoginDialog();
            }
        });

    }

    @Override
    protected void initData() {
        if (isLogin()) {
            //获取我关注的人
            mPresenter.getFollowList(SpUtils.getUserInfo(SearchActivity.this).getId(), 1, 1, 30);
        }

    }


    @Override
    public void followUser(BaseBean data, User item, int pos, boolean isHead) {

        if (data.isSuccess()) {
            // The flag is flipped only after the server confirms and the row is redrawn;
            // listFollow is updated to match so later pages mark posts correctly.
            adapter.getItem(pos).getUser().setFollow(!adapter.getItem(pos).getUser().getFollow());
            adapter.notifyItemChanged(pos);
            if (adapter.getItem(pos).getUser().getFollow()) {
                listFollow.add(adapter.getItem(pos).getUser());
                showToast("关注成功");
            } else {
                // Removal finds the entry through User equality.
                listFollow.remove(adapter.getItem(pos).getUser());
                showToast("已取消关注");
            }
        } else {
            showToast(data.getMsg());
        }

    }

    @Override
    public void setFollowList(BaseBean<DataBean<User>> data) {
        listFollow.addAll(data.getData().getList());
        // A full page means more may follow: 30 items requests the next page, while 12 items ends
        // the chain.
        if (data.getData().getList().size() > 29) {
            followPage += 1;
            mPresenter.getFollowList(SpUtils.getUserInfo(this).getId(), 1, followPage, 30);
        }

    }

    private void search(String keyword) {
        // An empty keyword leaves the field unchanged, so search("") reruns whatever text is
        // already there.
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
        }
        showLoading("搜索中");
        // The reset runs 500 ms later on a handler rather than at once; the loading indicator
        // covers the wait.
        new Handler().postDelayed(() -> {
            listTalk.clear();
            pageNum = 1;
            // One chain of pages at a time, so two searches never append to the same list.
            restart = searching;
            searching = true;
            if (!restart) {
                mPresenter.getTalkData("solrevia", 1, 20);
            }
        }, 500);
    }

    @Override
    public void setTalkData(BaseBean<DataBean<Talk>> data) {
        // Drops a stale answer from the earlier chain; listTalk is already cleared and pageNum is
        // 1, so this request starts the new chain's first page.
        if (restart) {
            restart = false;
            mPresenter.getTalkData("solrevia", pageNum, 20);
            return;
        }
        // A failed or empty page adds nothing, but the chain still moves on to the next page
        // below.
        if (data.isSuccess() && !data.getData().getList().isEmpty()) {
            List<Talk> list = new ArrayList<>();
            for (Talk talk : data.getData().getList()) {
                // With an empty listFollow this loop never runs and the post keeps the flag it
                // arrived with; otherwise the flag ends true on a matching id and false when no
                // followed user matches.
                for (User user : listFollow) {
                    if (user.getId() == talk.getUser().getId()) {
                        talk.getUser().setFollow(true);
                        break;
                    } else {
                        talk.getUser().setFollow(false);
                    }
                }
                list.add(talk);
            }
            // Filtering uses the field's current text rather than the keyword given to search, so
            // edits made while pages load change how later pages are filtered.
            listTalk.addAll(filterList(list, this.etSearch.getText().toString()));
            adapter.setNewData(listTalk);
            llSearchHot.setVisibility(View.GONE);
            // When nothing has been collected so far, the list is emptied and the hot-search panel
            // is shown again.
            if (listTalk.size() < 1) {
                listTalk.clear();
                adapter.setNewData(null);
                llSearchHot.setVisibility(View.VISIBLE);
            }

        }
        // Pages 1 to 4 are requested one after another, each from the previous answer; after page
        // 4 the chain ends and a newer search can start directly.
        if (pageNum < 4) {
            pageNum += 1;
            mPresenter.getTalkData("solrevia", pageNum, 20);
        } else {
            searching = false;
        }
        // The loading indicator is hidden after every page, not only after the last one.
        hideLoading();


    }

    /**
     * 根据关键词，过滤列表，把包含关键字的列表放到最上面，不足8条时用原列表补足
     *
     * @param oldList 原来的列表
     * @param keyword 关键词
     */
    private List<Talk> filterList(List<Talk> oldList, String keyword) {

        // Example with keyword "abc" over 20 posts where 3 contain it in content or nickname:
        // those 3 come first, then the earliest non-matching posts until there are 8. With 10
        // matches nothing is added. An empty keyword matches every post, since contains("") is
        // true, so the list comes back in its original order.
        List<Talk> matched = new ArrayList<>();
        if (oldList == null || oldList.size() == 0) {
            return matched;
        }
        for (Talk talk : oldList) {
            if (talk.getContent().contains(keyword) || talk.getUser().getNickName().contains(keyword)) {
                matched.add(talk);
            }
        }
        // Filling stops at 8 entries or at the end of oldList, whichever comes first.
        for (int i = 0; matched.size() < 8 && i < oldList.size(); i++) {
            if (!matched.contains(oldList.get(i))) {
                matched.add(oldList.get(i));
            }
        }
        //去重
        List<Talk> distinct = new ArrayList<>();
        // Duplicates are judged by Talk equality, and the first occurrence is kept.
        for (Talk talk : matched) {
            if (!distinct.contains(talk)) {
                distinct.add(talk);
            }
        }
        return distinct;
    }

    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void setHead(BaseBean<List<User>> data) {

    }

    @Override
    public void onError(Object error) {
        // Ending the chain here lets a waiting newer search go ahead: search("") reruns it with
        // the field's current text, and because searching is now false it requests page 1
        // directly.
        searching = false;
        hideLoading();
        if (restart) {
            search("");
        }
    }

    @Override
    public void showToastView(String message) {

    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4, R.id.tv_text5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The typed text is used as it is; the hot-word buttons instead pass their own
                // text, which search writes into the field first.
                search(etSearch.getText().toString());
                break;
            case R.id.tv_text1:
                search(tvText1.getText().toString());
                break;
            case R.id.tv_text2:
                search(tvText2.getText().toString());
                break;
            case R.id.tv_text3:
                search(tvText3.getText().toString());
                break;
            case R.id.tv_text4:
                search(tvText4.getText().toString());
                break;
            case R.id.tv_text5:
                search(tvText5.getText().toString());
                break;
        }
    }
}
