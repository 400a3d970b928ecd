package com.SOLREVIA.stock.adapter;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.WindStormBean;
import com.scrb.baselib.util.GlideUtils;

/**
 * Binds topic rows with title, content and a picture loaded through intoDCircle, which gets 10 as
 * its last argument.
 */
public class WindAdapter extends BaseQuickAdapter<WindStormBean, BaseViewHolder> {
    public WindAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, WindStormBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        GlideUtils.intoDCircle(mContext,item.getPicture(),helper.getView(R.id.iv_img),10);
    }
}
