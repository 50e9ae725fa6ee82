/*
 * Logs in, opens one of the first four rows of the main screen's list, and checks the screen that
 * appears. Money records show signed amounts in colours, withdrawals show their state as the
 * title, dividends look like money records, and friends come with the user's invite code. Every
 * test logs in afresh, because the rule starts a new server replacement, loaded again from its
 * data, for each test.
 */
package com.talbebex.lqb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.talbebex.lqb.AppServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public AppServer server = new AppServer();

    private RecyclerView open(int row) throws Exception {
        // Row 0 opens money records, 1 withdrawals, 2 dividends and 3 friends, as the assertions
        // below show.
        return AppServer.openRow(AppServer.login("13800000001", "123456"), row);
    }

    private static int colour(RecyclerView list, int position) {
        // getCurrentTextColor returns the resolved colour int, which the tests compare with the
        // resource colours.
        return ((TextView) AppServer.row(list, position).findViewById(R.id.number)).getCurrentTextColor();
    }

    @Test
    public void moneyRecordsShowIncomeInRedSpendingInGreenAndBackCloses() throws Exception {
        RecyclerView list = open(0);
        // The cast holds because the list was inflated with the activity as its context, which
        // also gives access to the screen's title and back views.
        Activity activity = (Activity) list.getContext();

        assertEquals("资金流水", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("提现", text(list, 0, R.id.title));
        assertEquals("-20.0", text(list, 0, R.id.number));
        // Spending (-20.0) must be green and income (+40.5) red, compared by resolved colour
        // value.
        assertEquals(activity.getResources().getColor(R.color.myrecord_green), colour(list, 0));
        assertEquals("+40.5", text(list, 1, R.id.number));
        assertEquals(activity.getResources().getColor(R.color.myrecord_red), colour(list, 1));

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawalsShowTheirState() throws Exception {
        RecyclerView list = open(1);

        assertEquals("处理中", text(list, 0, R.id.title));
        assertEquals("提现成功", text(list, 1, R.id.title));
        assertEquals("提现被退回", text(list, 2, R.id.title));
        // Whole amounts still show one decimal: 10 shows as -10.0.
        assertEquals("-10.0", text(list, 1, R.id.number));
    }

    @Test
    public void dividendsShowAsMoneyRecords() throws Exception {
        RecyclerView list = open(2);

        assertEquals("分红", text(list, 0, R.id.title));
        assertEquals("+12.0", text(list, 0, R.id.number));
    }

    @Test
    public void friendsShowWithTheUsersInviteCode() throws Exception {
        RecyclerView list = open(3);
        TextView inviteCode = ((Activity) list.getContext()).findViewById(R.id.inviteCode);

        assertEquals(View.VISIBLE, inviteCode.getVisibility());
        // 10001 is the logged-in user's HYH. The two friends are the users whose PHYH equals it,
        // which is how the server's GetMyFriend filter selects them.
        assertEquals("我的邀请号：10001", inviteCode.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("电话：13800000002", text(list, 0, R.id.title));
        assertEquals("会员号10002", text(list, 0, R.id.number));
    }
}
