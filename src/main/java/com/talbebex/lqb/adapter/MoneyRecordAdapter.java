/*
 * Row binder for money records. The remark and the time go into their text views, and the amount
 * gets a sign and a colour chosen by lx, with the colours resolved through the Context passed at
 * construction.
 */
package com.talbebex.lqb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbebex.lqb.R;
import com.talbebex.lqb.model.MoneyRecord;

import java.util.List;

public class MoneyRecordAdapter extends BaseQuickAdapter<MoneyRecord, BaseViewHolder> {

    private Context context;

    public MoneyRecordAdapter(int layoutResId, List<MoneyRecord> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRecord item) {
        helper.setText(R.id.title, item.remark)
                .setText(R.id.time, item.time);
        // lx 1 shows income as red "+money" and lx 2 shows expense as green "-money", so money 5
        // with lx 2 reads "-5"; any other lx sets nothing on the number view.
        if (item.lx == 1) {//收入
            helper.setTextColor(R.id.number, context.getResources().getColor(R.color.myrecord_red))
                    .setText(R.id.number, "+" + item.money);
        } else if (item.lx == 2) {//支出
            helper.setTextColor(R.id.number, context.getResources().getColor(R.color.myrecord_green))
                    .setText(R.id.number, "-" + item.money);
        }
    }
}
