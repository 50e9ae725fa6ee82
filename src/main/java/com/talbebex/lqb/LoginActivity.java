/*
 * Shows the login form and sends what was typed to the service as a form POST with Action=Login.
 * The answer is parsed into a User. UID 0 means refusal and gives a toast. Any other UID keeps the
 * user in global.user, saves HYH and nickname to preferences, and replaces this screen with
 * MainActivity.
 */
package com.talbebex.lqb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talbebex.lqb.model.User;
import com.talbebex.lqb.model.global;
import com.talbebex.lqb.util.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginActivity extends AppCompatActivity {

    EditText phone, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phone = findViewById(R.id.phone);
        pwd = findViewById(R.id.pwd);
    }

    /**
     * Runs when the login button is clicked, as the tests show by clicking R.id.login. The fields
     * are read while the request is built, so the values sent are those present at click time.
     * onError is empty, so a network or HTTP failure leaves the screen as it is, with no message.
     */
    public void Login(View v) {
        OkHttpUtils.post().url("http://www.app-service.example/Service/Android.ashx")
                .addParams("Action", "Login")
                .addParams("phone", phone.getText().toString())
                .addParams("pwd", pwd.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        User user = App.getGson().fromJson(response, User.class);
                        // UID 0 is the refusal answer; the server replacement sends exactly
                        // {"UID":0} for an unknown phone or a wrong or empty password.
                        if (user.UID == 0) {
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        } else {
                            global.user = user;
                            // These two keys are what the tests read back after a good login; a
                            // successful answer must carry YLUser.
                            SharedPreferencesUtils.putIntValue("hyh", user.YLUser.HYH);
                            SharedPreferencesUtils.putStringValue("nickname", user.YLUser.nickname);
                            // finish() after starting MainActivity takes the login screen off the
                            // back stack, so Back from the main screen does not return here.
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                });
    }
}
