/*
 * Screen that inflates the web-game layout and at once asks the OffersManager obtained for this
 * activity to show its offers wall; onDestroy adds nothing to the superclass behaviour.
 */
package com.talbebex.lqb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ebz.lsds.qamj.os.OffersManager;

/**
 * 显示积分墙页面
 */
public class SomeAppActivity extends AppCompatActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webgame);
        
		OffersManager.getInstance(this).showOffersWall();
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();

    }
	
	
}
