/*
 * Binds MyDataBean items to rows: title and msg fill the two text views and the item's icon
 * drawable is set on R.id.my_icon, with BaseQuickAdapter calling convert for each row shown.
 */
package com.talbebex.lqb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbebex.lqb.R;
import com.talbebex.lqb.model.MyDataBean;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter<MyDataBean, BaseViewHolder> {

    public MyAdapter(int layoutResId, List<MyDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDataBean item) {
        helper.setText(R.id.title, item.title)
                .setText(R.id.msg, item.msg);
        helper.setImageDrawable(R.id.my_icon, item.icon);
    }
}
