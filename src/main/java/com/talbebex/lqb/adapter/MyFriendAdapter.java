/*
 * Shows invited members. Each row labels the phone number of the item's YLUser, shows BindTime,
 * and labels that YLUser's HYH member number, reusing the money-record row ids title, time and
 * number.
 */
package com.talbebex.lqb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbebex.lqb.R;
import com.talbebex.lqb.model.MyFriend;

import java.util.List;

public class MyFriendAdapter extends BaseQuickAdapter<MyFriend, BaseViewHolder> {

    public MyFriendAdapter(int layoutResId, List<MyFriend> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFriend item) {
        helper.setText(R.id.title, "电话："+item.YLUser.phone)
                .setText(R.id.time, item.BindTime)
                .setText(R.id.number,"会员号"+item.YLUser.HYH);
    }
}
