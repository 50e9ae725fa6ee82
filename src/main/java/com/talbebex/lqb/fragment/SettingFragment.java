/*
 * Shows the account screen: a nickname from preferences, a balance fetched from the server, and a
 * seven-row menu list. onCreateView inflates the layout, and initView wires the withdraw and exit
 * buttons. It then calls setRecyclerViewLayoutManager, which attaches a linear layout manager and
 * runs setData to fill the list and its click routing. The balance is loaded separately by Refresh
 * once the Fragmentation library calls onLazyInitView, so it stays unset until a response arrives.
 * A tap's destination depends only on its position, so the row order in setData and the branches
 * in the click listener must change together.
 */
package com.talbebex.lqb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talbebex.lqb.App;
import com.talbebex.lqb.LoginActivity;
import com.talbebex.lqb.R;
import com.talbebex.lqb.SettingActivity;
import com.talbebex.lqb.ShowSome;
import com.talbebex.lqb.TXActivity;
import com.talbebex.lqb.adapter.MyAdapter;
import com.talbebex.lqb.model.MyDataBean;
import com.talbebex.lqb.model.User;
import com.talbebex.lqb.util.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;

public class SettingFragment extends SupportFragment{
    private RecyclerView recyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<MyDataBean> mylist = new ArrayList<>();
    private MyAdapter myAdapter;
    private LinearLayout getMoney;
    private TextView balance,nickname;

    /**
     * Passes an empty arguments bundle; nothing in this class reads any argument.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        recyclerview = view.findViewById(R.id.recycler);
        getMoney = view.findViewById(R.id.getMoney);
        balance = view.findViewById(R.id.banlence);
        nickname = view.findViewById(R.id.phone);
        // Shows nothing when no nickname has been saved, because getStringValue falls back to its
        // default for a missing key.
        nickname.setText(SharedPreferencesUtils.getStringValue("nickname"));
        getMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_mActivity,TXActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes every stored preference, including the nickname and the hyh value Refresh
                // sends, before opening login; finishing the host activity keeps Back from
                // returning to this screen.
                SharedPreferencesUtils.clearAll();
                Intent intent = new Intent(_mActivity,LoginActivity.class);
                startActivity(intent);
                _mActivity.finish();
            }
        });
        this.setRecyclerViewLayoutManager();
    }

    public void setRecyclerViewLayoutManager() {
        /* 判断是否已有LayoutManager并获取 LayoutManager 的状态 */
        int scrollPosition = 0;
        // On the first call from initView no manager is set, so the position stays 0; on later
        // calls the first fully visible row is kept and restored after the new manager is
        // installed. The cast assumes any existing manager is a LinearLayoutManager.
        if (recyclerview.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        mLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.scrollToPosition(scrollPosition);
        setData();
    }

    private void setData() {
        // Clearing first keeps rows from doubling when this runs again through
        // setRecyclerViewLayoutManager; every row gets an empty msg.
        mylist.clear();
        mylist.add(new MyDataBean(getResources().getDrawable(R.mipmap.icon_banlence), "资金流水", ""));
        mylist.add(new MyDataBean(getResources().getDrawable(R.mipmap.icon_money), "提现记录", ""));
        mylist.add(new MyDataBean(getResources().getDrawable(R.mipmap.icon_bonus), "我的分红", ""));
        mylist.add(new MyDataBean(getResources().getDrawable(R.mipmap.icon_person), "我的好友", ""));
        mylist.add(new MyDataBean(getResources().getDrawable(R.mipmap.icon_person), "《龙钱包服务协议》", ""));
        mylist.add(new MyDataBean(getResources().getDrawable(R.mipmap.icon_person), "《创印云图服务协议》", ""));
        mylist.add(new MyDataBean(getResources().getDrawable(R.mipmap.icon_person), "《隐私协议》", ""));
        // A new adapter is built on each call over the same mylist instance, so the click listener
        // below reads exactly the rows the adapter shows.
        myAdapter = new MyAdapter(R.layout.item_my, mylist);
        recyclerview.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 3 open SettingActivity with the position and that row's title,
                // e.g. tapping row 2 sends position 2 and the third title. Positions 4, 5 and 6
                // open ShowSome with number 2, 1 and 3 respectively; the numbers do not follow row
                // order.
                if(position<4){
                    MyDataBean data = mylist.get(position);
                    Intent intent = new Intent(_mActivity,SettingActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("title",data.title);
                    startActivity(intent);
                }else if(position==4){
                    Intent intent = new Intent(getActivity(),ShowSome.class);
                    intent.putExtra("number",2);
                    startActivity(intent);
                }else if(position==5){
                    Intent intent = new Intent(getActivity(),ShowSome.class);
                    intent.putExtra("number",1);
                    startActivity(intent);
                }else if(position==6){
                    Intent intent = new Intent(getActivity(),ShowSome.class);
                    intent.putExtra("number",3);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The balance request is made here rather than in onCreateView, so it is sent when the
        // library triggers lazy init, not at inflation.
        Refresh();
    }

    private void Refresh(){
        // Sends the stored hyh as text; when none is saved, getIntValue returns 0 and "0" is
        // posted.
        OkHttpUtils.post().url("http://www.service.example/Service/Android.ashx").addParams("Action","Refresh").addParams("hyh",SharedPreferencesUtils.getIntValue("hyh")+"").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(_mActivity,"刷新失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Type type = new TypeToken<User>(){}.getType();
                User user;
                try {
                    // A parse failure leaves user null, so it takes the same failure path as an
                    // empty response.
                    user =App.getGson().fromJson(response,type);
                } catch (JsonSyntaxException e) {
                    user = null;
                }
                // A UID of 0 also counts as failure, which covers JSON without a UID because the
                // int field then stays 0. On success only the balance view changes, e.g.
                // CanUseMoney 12.5 shows "12.5".
                if(user==null||user.UID==0){
                    Toast.makeText(_mActivity,"刷新失败",Toast.LENGTH_SHORT).show();
                }else {
                    balance.setText(user.CanUseMoney+"");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
