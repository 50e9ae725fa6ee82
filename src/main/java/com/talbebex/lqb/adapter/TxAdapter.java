/*
 * Row binder for withdrawal records, using the same row ids as MoneyRecordAdapter; the Context is
 * kept only to resolve colours.
 */
package com.talbebex.lqb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbebex.lqb.R;
import com.talbebex.lqb.model.TXRecord;

import java.util.List;

public class TxAdapter extends BaseQuickAdapter<TXRecord, BaseViewHolder> {

    private Context context;

    public TxAdapter(int layoutResId, List<TXRecord> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TXRecord item) {
        // state 0 reads as processing, 1 as withdrawal succeeded, and every other value as
        // returned, so state 2 shows 提现被退回.
        helper.setText(R.id.title,
                item.state == 0 ? "处理中" : item.state == 1 ? "提现成功" : "提现被退回")
                .setText(R.id.time, item.time);
        // The amount's sign and colour follow lx as in MoneyRecordAdapter: lx 1 gives red "+je",
        // lx 2 gives green "-je", and other values leave the number view unset.
        if (item.lx == 1) {//收入
            helper.setTextColor(R.id.number, context.getResources().getColor(R.color.myrecord_red))
                    .setText(R.id.number, "+" + item.je);
        } else if (item.lx == 2) {//支出
            helper.setTextColor(R.id.number, context.getResources().getColor(R.color.myrecord_green))
                    .setText(R.id.number, "-" + item.je);
        }
    }
}
