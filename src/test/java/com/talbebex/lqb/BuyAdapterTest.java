/*
 * Checks BuyAdapter without a server. A standalone RecyclerView with one BuyBean must show the
 * bean's first value in R.id.title and its second in R.id.msg once laid out through AppServer.row.
 */
package com.talbebex.lqb;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbebex.lqb.adapter.BuyAdapter;
import com.talbebex.lqb.model.BuyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuyAdapterTest {

    @Test
    public void bindsTitleAndNumber() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Without a layout manager the RecyclerView lays out no children, and row() would find no
        // holder at position 0.
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new BuyAdapter(R.layout.item_my, Arrays.asList(new BuyBean("买入", "12"))));
        View row = AppServer.row(list, 0);

        assertEquals("买入", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.msg)).getText().toString());
    }
}
