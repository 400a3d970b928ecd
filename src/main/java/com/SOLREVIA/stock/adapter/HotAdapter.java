package com.SOLREVIA.stock.adapter;

import android.view.ViewGroup;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.WindStormBean;
import com.scrb.baselib.util.ViewUtil;

public class HotAdapter extends BaseQuickAdapter<WindStormBean, BaseViewHolder> {
    public HotAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, WindStormBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_source,"所属风口   "+item.getSource());

        // Only the first item gets an extra 19dp start margin, and a recycled row gets it back to 0;
        // indexOf matches by equals, so a duplicate of the first item gets it too.
        int start = getData().indexOf(item)==0 ? ViewUtil.Dp2Px(helper.itemView.getContext(),19) : 0;
        ((ViewGroup.MarginLayoutParams)helper.itemView.getLayoutParams()).setMarginStart(start);
    }
}
