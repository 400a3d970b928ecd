/*
 * Binds talk feed rows: author, time, content, picture, like and comment counts, and a follow
 * button drawn from the author's follow flag. Every view state is set on each bind so recycled
 * rows keep no old values, and follow taps go to the adapter's child-click listener.
 */
package com.SOLREVIA.stock.adapter;

import android.view.View;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.util.DateFormatUtils;
import com.scrb.baselib.util.GlideUtils;

public class TalkAdapter extends BaseQuickAdapter<Talk, BaseViewHolder> {
    public TalkAdapter() {
        super(R.layout.item_talk);
    }

    /**
     * When false, each bind hides the follow button; setHasAttendImg sets it for the whole list.
     */
    private boolean hasAttendImg =true;

    @Override
    protected void convert(BaseViewHolder helper, Talk item) {
        helper.addOnClickListener(R.id.tv_follow);
        helper.setText(R.id.tv_nick_name,item.getUser().getNickName());
        helper.setText(R.id.tv_time, DateFormatUtils.getFormatTime(item.getPublishTime()));
        helper.setText(R.id.tv_content,item.getContent());
        GlideUtils.intoHead(mContext,item.getUser().getHead(),helper.getView(R.id.iv_head));
        if(item.getUser().getFollow()){
            helper.setText(R.id.tv_follow,"已关注");
            helper.setBackgroundRes(R.id.tv_follow,R.mipmap.attend1_bg1);
        }else{
            helper.setText(R.id.tv_follow,"+关注");
            helper.setBackgroundRes(R.id.tv_follow,R.mipmap.attend1_bg);
        }

        // A null picture hides the image view, and any other value shows it and loads it through
        // intoHead.
        if(item.getPicture()!=null){
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
            GlideUtils.intoHead(mContext,item.getPicture(),helper.getView(R.id.iv_img));
        }else{
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
        }

        // A count of zero or below shows "0"; e.g. -1 shows "0", and 7 shows "7".
        if(item.getZanCount()>0){
            helper.setText(R.id.tv_support,String.valueOf(item.getZanCount()));
        }else {
            helper.setText(R.id.tv_support,"0");

        }

        if(item.getCommentCount()>0){
            helper.setText(R.id.tv_comment,String.valueOf(item.getCommentCount()));
        }else {
            helper.setText(R.id.tv_comment,"0");
        }
        if(!hasAttendImg){
            helper.getView(R.id.tv_follow).setVisibility(View.GONE);
        }
    }

    public void setHasAttendImg(boolean hasAttendImg){
        this.hasAttendImg = hasAttendImg;
    }
}
