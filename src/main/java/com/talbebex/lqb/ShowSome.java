/*
 * Displays one agreement text in a padded TextView built in code. The intent extra number is
 * 1-based and defaults to 1.
 */
package com.talbebex.lqb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 显示协议，number 为 1、2、3
 */
public class ShowSome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int number = getIntent().getIntExtra("number", 1);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        // Example: number 3 reads index 2 of R.array.agreements; a value below 1 or past the end
        // of the array throws.
        text.setText(getResources().getStringArray(R.array.agreements)[number - 1]);
        setContentView(text);
    }
}
