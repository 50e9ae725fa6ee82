/*
 * Shows one of four server-backed lists in a single RecyclerView, chosen by the "position" intent
 * extra: money records, withdrawal records, dividend records, or invited members. onCreate
 * inflates the layout and setView binds the views and the back button.
 * setRecyclerViewLayoutManager then installs a vertical LinearLayoutManager and calls setData,
 * which sets the title from the "title" extra, stores the matching server action name in the
 * action field and calls one fetch method. Each fetch method posts that action with the hyh number
 * read from SharedPreferencesUtils, parses a non-empty JSON reply into a typed list with Gson, and
 * installs a new adapter on the RecyclerView. The order matters because every fetch method reads
 * action, which setData assigns immediately before calling it.
 */
package com.talbebex.lqb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talbebex.lqb.adapter.MoneyRecordAdapter;
import com.talbebex.lqb.adapter.MyFriendAdapter;
import com.talbebex.lqb.adapter.TxAdapter;
import com.talbebex.lqb.model.MoneyRecord;
import com.talbebex.lqb.model.MyFriend;
import com.talbebex.lqb.model.TXRecord;
import com.talbebex.lqb.util.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

public class SettingActivity extends AppCompatActivity {

    private RecyclerView recyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView title;
    private TextView inviteCode;
    /**
     * These adapter fields are replaced with a new instance on every non-empty response of the
     * matching fetch; mrAdapter serves both the money list and the dividend list.
     */
    MoneyRecordAdapter mrAdapter;
    TxAdapter txAdapter;
    MyFriendAdapter mfAdapter;
    /**
     * Holds the server action name chosen in setData, and is sent as the Action parameter by
     * whichever fetch method runs.
     */
    private String action;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setView();
    }

    private void setView() {
        title = findViewById(R.id.title);
        recyclerview = findViewById(R.id.money);
        inviteCode = findViewById(R.id.inviteCode);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRecyclerViewLayoutManager();
    }

    /**
     * Before replacing the layout manager, reads the first fully visible row of any existing one
     * so the scroll position carries over; on the first call there is no manager and the position
     * stays 0. The cast assumes any existing manager is a LinearLayoutManager. The method ends by
     * calling setData, which starts the network load.
     */
    public void setRecyclerViewLayoutManager() {
        int scrollPosition = 0;
        if (recyclerview.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) recyclerview.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }
        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.scrollToPosition(scrollPosition);
        setData();
    }

    /**
     * Maps the position extra: 0 is money records, 1 withdrawals, 2 dividends, and any other
     * value, including the default -1 when the extra is missing, is the member list. For example,
     * position 1 sets action to GetTXRecord and then calls GetTXRecord.
     */
    private void setData() {
        title.setText(getIntent().getStringExtra("title"));
        int position = getIntent().getIntExtra("position", -1);
        if (position == 0) { //记录
            action = "GetMoneyRecord";
            GetMoneyRecord();
        } else if (position == 1) { //提现
            action = "GetTXRecord";
            GetTXRecord();
        } else if (position == 2) { //分红
            action = "GetFHRecord";
            GetFHRecord();
        } else { //成员
            action = "GetMyFriend";
            GetMyFriend();
        }
    }

    /**
     * Posts action and the stored hyh, turned into text by appending an empty string, to the
     * service. The reply arrives in the callback, so the list stays empty until then.
     */
    private void GetMoneyRecord() {
        OkHttpUtils.post().url("http://www.app-service.example/Service/Android.ashx")
                .addParams("Action", action)
                .addParams("hyh", SharedPreferencesUtils.getIntValue("hyh") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, and the list stays empty.
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response.length() > 0) {
                            // The anonymous TypeToken subclass captures List<MoneyRecord>, so Gson
                            // builds MoneyRecord elements instead of generic maps; a zero-length
                            // body skips parsing entirely.
                            Type type = new TypeToken<List<MoneyRecord>>() {
                            }.getType();
                            List<MoneyRecord> data = App.getGson().fromJson(response, type);

                            // The activity is passed as the Context that the adapter uses to
                            // resolve the income and expense colours.
                            mrAdapter = new MoneyRecordAdapter(R.layout.item_moneyrecord, data, SettingActivity.this);

                            recyclerview.setAdapter(mrAdapter);
                        }
                    }
                });
    }

    /**
     * Same request shape as GetMoneyRecord, sent with action GetTXRecord; the reply is parsed as
     * TXRecord items and shown by TxAdapter on the shared row layout.
     */
    private void GetTXRecord() {
        OkHttpUtils.post().url("http://www.app-service.example/Service/Android.ashx")
                .addParams("Action", action)
                .addParams("hyh", SharedPreferencesUtils.getIntValue("hyh") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response.length() > 0) {
                            Log.e("aaa", response);
                            Type type = new TypeToken<List<TXRecord>>() {
                            }.getType();
                            List<TXRecord> data = App.getGson().fromJson(response, type);

                            txAdapter = new TxAdapter(R.layout.item_moneyrecord, data, SettingActivity.this);

                            recyclerview.setAdapter(txAdapter);
                        }
                    }
                });
    }

    /**
     * Dividend list: the request is the same, and the reply is parsed and shown exactly like the
     * money records, as MoneyRecord items in MoneyRecordAdapter.
     */
    private void GetFHRecord() {
        OkHttpUtils.post().url("http://www.app-service.example/Service/Android.ashx")
                .addParams("Action", action)
                .addParams("hyh", SharedPreferencesUtils.getIntValue("hyh") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response.length() > 0) {
                            Type type = new TypeToken<List<MoneyRecord>>() {
                            }.getType();
                            List<MoneyRecord> data = App.getGson().fromJson(response, type);

                            mrAdapter = new MoneyRecordAdapter(R.layout.item_moneyrecord, data, SettingActivity.this);

                            recyclerview.setAdapter(mrAdapter);
                        }
                    }
                });
    }

    private void GetMyFriend() {
        // Only the member list shows the inviteCode label. It is filled with the user's own hyh
        // before the request starts, so it appears even when the request fails.
        inviteCode.setVisibility(View.VISIBLE);
        inviteCode.setText("我的邀请号：" + SharedPreferencesUtils.getIntValue("hyh"));

        OkHttpUtils.post()
                .url("http://www.app-service.example/Service/Android.ashx")
                .addParams("Action", action)
                .addParams("hyh", SharedPreferencesUtils.getIntValue("hyh") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response.length() > 0) {
                            Type type = new TypeToken<List<MyFriend>>() {
                            }.getType();
                            List<MyFriend> data = App.getGson().fromJson(response, type);

                            // MyFriendAdapter takes no Context because it sets no colours.
                            mfAdapter = new MyFriendAdapter(R.layout.item_moneyrecord, data);

                            recyclerview.setAdapter(mfAdapter);
                        }
                    }
                });

    }

}
