/*
 * Binds user rows with avatar and nickname, and the type given at construction decides for all
 * rows whether the follow button shows.
 */
package com.SOLREVIA.stock.adapter;

import android.view.View;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.GlideUtils;

public class FanAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    private int type=1;
    public FanAdapter(int type) {
        super(R.layout.item_fan);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        GlideUtils.intoHead(mContext,item.getHead(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick_name, item.getNickName());
        // Type 1 shows the follow button and any other value hides it. Setting it on each bind
        // keeps recycled rows right, and its clicks go to the adapter's child-click listener.
        if(type==1){
            helper.getView(R.id.iv_follow).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_follow).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_follow);
    }
}
