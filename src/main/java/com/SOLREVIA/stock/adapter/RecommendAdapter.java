/*
 * Binds talk rows for a recommendation list: author name with a label prefix, formatted publish
 * time, content as the title and the picture.
 */
package com.SOLREVIA.stock.adapter;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.util.DateFormatUtils;
import com.scrb.baselib.util.GlideUtils;

public class RecommendAdapter extends BaseQuickAdapter<Talk, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, Talk item) {
        // The Talk must carry a User, since its nickname is read without a check.
        helper.setText(R.id.tv_name,"用户名:"+item.getUser().getNickName());
        helper.setText(R.id.tv_time, DateFormatUtils.getFormatTime(item.getPublishTime()));
        helper.setText(R.id.tv_title,item.getContent());
        GlideUtils.intoNormal(mContext,item.getPicture(),helper.getView(R.id.iv_img));

    }
}
