/*
 * Binds each live news item's content and gives every row the same fixed source label, whatever
 * the item holds.
 */
package com.SOLREVIA.stock.adapter;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.NewsFlash;

public class FlashAdapter extends BaseQuickAdapter<NewsFlash.ListBean.LivesBean, BaseViewHolder> {
    public FlashAdapter() {
        super(R.layout.item_flash);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsFlash.ListBean.LivesBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_name,"| 来源：金融投资报");
    }
}
