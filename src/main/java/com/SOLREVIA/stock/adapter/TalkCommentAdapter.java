package com.SOLREVIA.stock.adapter;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.CommentBean;
import com.scrb.baselib.util.DateFormatUtils;
import com.scrb.baselib.util.GlideUtils;

/**
 * Binds comment rows with the commenter's avatar, nickname, publish time and text. The time goes
 * through long2Str, unlike the talk rows, which use getFormatTime.
 */
public class TalkCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public TalkCommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // Each comment must carry a User, since its head and nickname are read without a check.
        GlideUtils.intoHead(mContext,item.getUser().getHead(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick_name,item.getUser().getNickName());
        helper.setText(R.id.tv_time, DateFormatUtils.long2Str(item.getPublishTime(),false));
        helper.setText(R.id.tv_content, item.getContent());
    }
}
