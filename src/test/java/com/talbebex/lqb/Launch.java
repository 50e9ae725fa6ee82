/*
 * Single manual run. The launcher screen's visible texts are dumped to standard output. With the
 * phone property set, the test also logs in, waits until the next screen has either stayed the
 * login screen or shown a balance, then dumps that screen with the latest toast.
 */
package com.talbebex.lqb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric plays the host. It starts the server replacement, points the proxy at it,
 * launches the app's launcher activity and prints what the screen shows.
 * Run: mvn -B test -Dtest=Launch; with -Dphone=.. -Dpwd=.. it also logs in and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void start() throws Exception {
        LoginActivity login = AppServer.launch();
        System.out.println("Screen: " + login.getClass().getSimpleName());
        print(login.getWindow().getDecorView());
        if (System.getProperty("phone") != null) {
            // pwd defaults to empty, which the server replacement always refuses, so leaving it
            // out shows the failure path.
            Activity next = AppServer.login(login, System.getProperty("phone"), System.getProperty("pwd", ""));
            // After a good login the balance arrives in a later request, so the wait holds until
            // R.id.banlence has text. A refused login returns the login activity itself and ends
            // the wait at once.
            AppServer.waitFor(() -> next instanceof LoginActivity
                    || ((TextView) next.findViewById(R.id.banlence)).getText().length() > 0);
            System.out.println("Screen: " + next.getClass().getSimpleName() + ", toast: " + ShadowToast.getTextOfLatestToast());
            print(next.getWindow().getDecorView());
        }
    }

    /**
     * Walks the view tree depth first in child index order, so the output follows the layout's
     * order.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so blank input fields still print what they ask
            // for; views with neither are skipped.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
