/*
 * Binds each BuyBean to a row, putting its title in R.id.title and its number in R.id.msg;
 * BaseQuickAdapter inflates the given layout and calls convert once per item shown.
 */
package com.talbebex.lqb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbebex.lqb.R;
import com.talbebex.lqb.model.BuyBean;

import java.util.List;

public class BuyAdapter extends BaseQuickAdapter<BuyBean, BaseViewHolder> {

    public BuyAdapter(int layoutResId, List<BuyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyBean item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.msg, item.number);
    }
}
