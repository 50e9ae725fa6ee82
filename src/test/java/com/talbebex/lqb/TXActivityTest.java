/*
 * Drives the withdrawal screen opened by the main screen's getMoney button. A valid amount
 * succeeds, closes the screen, and appears in both record lists and in a lower balance. An amount
 * above the balance is refused. An empty server answer gives a failure toast. Each test sets main
 * before calling openTX, which depends on it.
 */
package com.talbebex.lqb;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TXActivityTest {

    @Rule
    public AppServer server = new AppServer();

    private Activity main;

    /** Opens 提现 from the "me" screen and waits for the amount that can be withdrawn. */
    private TXActivity openTX(String shown) throws Exception {
        main.findViewById(R.id.getMoney).performClick();
        TXActivity tx = AppServer.next();
        final TextView lblje = tx.findViewById(R.id.lblje);
        // The amount that can be withdrawn arrives in a refresh answer after the screen opens, so
        // the wait ends once R.id.lblje shows text.
        AppServer.waitFor(() -> lblje.getText().length() > 0);
        assertEquals(shown, lblje.getText().toString());
        return tx;
    }

    private void withdraw(TXActivity tx, String amount) {
        EditText je = tx.findViewById(R.id.txtJe);
        je.setText(amount);
        ((ViewGroup) je.getParent()).getChildAt(3).performClick();
        // Both success and refusal show a toast, which is the signal to continue.
        AppServer.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void withdrawalClosesTheScreenAndShowsInRecordsAndBalance() throws Exception {
        main = AppServer.login("13800000001", "123456");
        TXActivity tx = openTX("可提现金额：120.5元");
        withdraw(tx, "30");

        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tx.isFinishing());
        // The server replacement inserts new records at index 0, so the fresh withdrawal is the
        // first row of both the money records (row 0) and the withdrawals (row 1).
        assertEquals("-30.0", AppServer.text(AppServer.openRow(main, 0), 0, R.id.number));
        assertEquals("-30.0", AppServer.text(AppServer.openRow(main, 1), 0, R.id.number));
        // 120.5 minus 30 is 90.5, which the server kept in CanUseMoney, so reopening shows the
        // lowered amount.
        openTX("可提现金额：90.5元");
    }

    @Test
    public void amountOverTheBalanceIsRefusedAndBackCloses() throws Exception {
        main = AppServer.login("13800000002", "654321");
        TXActivity tx = openTX("可提现金额：8.0元");
        // 8.5 is more than the 8.0 available, so the server answers 余额不足 before recording
        // anything, and the screen stays open.
        withdraw(tx, "8.5");

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(tx.isFinishing());

        tx.findViewById(R.id.back).performClick();
        assertTrue(tx.isFinishing());
    }

    @Test
    public void emptyRefreshAnswerShowsFailure() throws Exception {
        // Stops the rule's server replacement so that the proxy can point at a different server.
        server.after();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Status 200 with length -1 sends no body, so the app receives an empty string for every
        // request.
        empty.createContext("/", e -> e.sendResponseHeaders(200, -1));
        empty.start();
        System.setProperty("http.proxyPort", String.valueOf(empty.getAddress().getPort()));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.getMoney).performClick();
        AppServer.next();
        // The wait counts two toasts, one expected from the main screen's refresh and one from the
        // withdrawal screen's, both on the empty answer.
        AppServer.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("刷新失败", ShadowToast.getTextOfLatestToast());
        empty.stop(0);
    }
}
