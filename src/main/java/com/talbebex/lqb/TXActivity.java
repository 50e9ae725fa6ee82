/*
 * Withdrawal screen. onCreate binds the amount field and the back button, then calls Refresh.
 * Refresh posts the Refresh action for the stored hyh and, when the reply is a valid User,
 * replaces global.user and shows its CanUseMoney. TX(View) posts the TXWX request with the entered
 * amount, global.user's HYH and lx 2, then shows the server's reply text as a toast. Refresh and
 * TX take the member number from different sources: SharedPreferencesUtils and global.user.
 */
package com.talbebex.lqb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talbebex.lqb.model.User;
import com.talbebex.lqb.model.global;
import com.talbebex.lqb.util.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

public class TXActivity extends AppCompatActivity {

    /**
     * je holds the amount whose text is sent as the je parameter.
     */
    EditText je, realname, alipay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx);

        je = findViewById(R.id.txtJe);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loads the current withdrawable balance as soon as the screen opens.
        Refresh();
    }

    public void TX(View v) {
        OkHttpUtils.post().url("http://www.app-service.example/Service/Android.ashx")
                .addParams("Action", "TXWX")
                .addParams("je", je.getText().toString())
                .addParams("hyh", global.user.YLUser.HYH + "")
                .addParams("lx", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(TXActivity.this, "提现失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply body is shown as-is, and finish runs only when it is exactly
                        // 提现成功 ("withdrawal succeeded"); any other text keeps the screen open so
                        // the user can retry.
                        Toast.makeText(TXActivity.this, response, Toast.LENGTH_SHORT).show();
                        if (response.equals("提现成功")) {
                            finish();
                        }
                    }
                });

    }

    public void Refresh() {
        OkHttpUtils.post().url("http://www.app-service.example/Service/Android.ashx")
                .addParams("Action", "Refresh")
                .addParams("hyh", SharedPreferencesUtils.getIntValue("hyh") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Type typeOfT = new TypeToken<User>() {
                        }.getType();
                        User user;
                        // A reply that is not valid JSON is caught and treated like a missing
                        // user; a parsed user with UID 0 also counts as a failed refresh and
                        // leaves global.user unchanged.
                        try {
                            user = new Gson().fromJson(response, typeOfT);
                        } catch (JsonSyntaxException e) {
                            user = null;
                        }
                        if (user == null || user.UID == 0) {
                            Toast.makeText(TXActivity.this, "刷新失败", Toast.LENGTH_SHORT).show();
                        } else {
                            // global.user is replaced only with a valid user, so a later TX sends
                            // this refreshed HYH.
                            global.user = user;
                            // lblje is looked up on each successful refresh rather than kept in a
                            // field.
                            TextView lblje = findViewById(R.id.lblje);
                            lblje.setText("可提现金额：" + global.user.CanUseMoney + "元");
                        }
                    }
                });
    }
}
