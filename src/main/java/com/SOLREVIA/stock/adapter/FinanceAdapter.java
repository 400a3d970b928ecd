/*
 * Fills each row of the item_finance layout with a FlashBean's title and time; BaseQuickAdapter
 * inflates the rows and calls convert for every bound position.
 */
package com.SOLREVIA.stock.adapter;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.FlashBean;

/**
 * Finance rows with the title and the time.
 */
public class FinanceAdapter extends BaseQuickAdapter<FlashBean, BaseViewHolder> {
    public FinanceAdapter() {
        super(R.layout.item_finance);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
    }
}
