/*
 * Binds market ticker rows with name, price and change text built by MyUtil, and colours the
 * change by its sign.
 */
package com.SOLREVIA.stock.adapter;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.util.MyUtil;
import com.scrb.klinechart.request.bean.MTickersBean;

public class MarketAdapter extends BaseQuickAdapter<MTickersBean, BaseViewHolder> {
    public MarketAdapter() {
        super(R.layout.item_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, MTickersBean item) {
        helper.setText(R.id.tv_name, MyUtil.getMarketName(item.getM()));
        helper.setText(R.id.tv_price, String.valueOf(item.getC()));
        helper.setText(R.id.tv_degree, MyUtil.getMarketChange(item.getBigC()));

        // Only a change above zero gets the red background; e.g. 0 or -1.2 both get green.
        if(item.getBigC()>0){
            helper.setBackgroundRes(R.id.tv_degree, R.mipmap.market_red);
        }else{
            helper.setBackgroundRes(R.id.tv_degree, R.mipmap.market_green);
        }
    }
}
