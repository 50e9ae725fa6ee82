/*
 * Exercises the main screen after a real login through AppServer. The header shows the nickname
 * and, once the refresh answer lands, the balance. The list holds four record rows and three
 * agreement rows. Further tests check the numbers the agreement rows pass to ShowSome, the failure
 * toast for a start without login, and that exit clears preferences and returns to login.
 */
package com.talbebex.lqb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbebex.lqb.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void showsNicknameBalanceAndSevenRows() throws Exception {
        Activity main = AppServer.login("13800000001", "123456");
        final TextView balance = main.findViewById(R.id.banlence);
        // The balance comes from a separate request after the screen opens, so the assertions wait
        // until its text is non-empty.
        AppServer.waitFor(() -> balance.getText().length() > 0);

        assertEquals("小张", ((TextView) main.findViewById(R.id.phone)).getText().toString());
        assertEquals("120.5", balance.getText().toString());
        RecyclerView rows = main.findViewById(R.id.recycler);
        String[] titles = {"资金流水", "提现记录", "我的分红", "我的好友"};
        assertEquals(7, rows.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            // Rows 0 to 3 must match their titles exactly; rows 4 to 6 need only end with 协议》.
            assertTrue(i < 4 ? titles[i].equals(AppServer.text(rows, i, R.id.title)) : AppServer.text(rows, i, R.id.title).endsWith("协议》"));
        }
    }

    @Test
    public void unknownUserGetsRefreshFailure() {
        // Built without logging in, so this test stored no user; the screen's refresh must then
        // end in the 刷新失败 toast.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("刷新失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementRowsOpenShowSomeWithTheirNumber() throws Exception {
        Activity main = AppServer.login("13800000001", "123456");
        RecyclerView rows = main.findViewById(R.id.recycler);
        // Row 4 passes 2, row 5 passes 1 and row 6 passes 3, so the on-screen order differs from
        // the array order ShowSome indexes.
        int[] numbers = {2, 1, 3};
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            AppServer.row(rows, 4 + i).performClick();
            // Each click queues one intent, and next() consumes it before the following row is
            // clicked.
            ShowSome show = AppServer.next();
            ViewGroup content = show.findViewById(android.R.id.content);

            assertEquals(numbers[i], show.getIntent().getIntExtra("number", 0));
            // Set.add returns false on a duplicate, so two rows opening the same agreement text
            // fail the test.
            assertTrue(texts.add(((TextView) content.getChildAt(0)).getText().toString()));
        }
    }

    @Test
    public void exitClearsPreferencesAndOpensLogin() throws Exception {
        Activity main = AppServer.login("13800000001", "123456");
        main.findViewById(R.id.exit).performClick();

        // Checked right after the click with no wait, so the exit handler must clear preferences
        // and start the login screen synchronously.
        assertEquals(0, SharedPreferencesUtils.getIntValue("hyh"));
        assertEquals("", SharedPreferencesUtils.getStringValue("nickname"));
        assertTrue(main.isFinishing());
        assertTrue(AppServer.next() instanceof LoginActivity);
    }
}
