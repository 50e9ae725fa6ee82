/*
 * Opens the screen whose only content is SettingFragment, placed in R.id.container.
 */
package com.talbebex.lqb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talbebex.lqb.fragment.SettingFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SettingFragment.newInstance())
                    .commit();
        }
    }
}
