/*
 * JUnit rule plus static helpers for Robolectric tests. before() clears the cached preferences
 * editor and starts AndroidAshx on a free port, routing the JVM's HTTP through it as a proxy;
 * after() stops it. The helpers drive screens as a user would: launch starts the launcher
 * activity, login fills and clicks the form, next builds the activity the app asked to start, and
 * waitFor pumps the main looper until asynchronous answers land. Tests call launch or login first,
 * then next or openRow after each click that opens a screen.
 */
package com.talbebex.lqb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talbebex.lqb.util.SharedPreferencesUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import service.AndroidAshx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server replacement on a free port, points the JVM's proxy at it, and drives the app's screens. */
public class AppServer extends ExternalResource {

    private AndroidAshx server;

    @Override
    protected void before() throws Throwable {
        // each test gets a new App and SharedPreferences: drop the editor that the last test cached
        Field editor = SharedPreferencesUtils.class.getDeclaredField("mEditor");
        // Field.set with a null receiver works only for a static field; writing null means the
        // utility no longer holds the previous test's editor.
        editor.setAccessible(true);
        editor.set(null, null);
        // Port 0 lets the OS pick a free port; port() reports the one actually bound, which the
        // proxy property below names.
        server = new AndroidAshx(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Idles the main looper until done holds, as the server's answers arrive. */
    public static void waitFor(BooleanSupplier done) {
        // Ten-second limit; fail() throws AssertionError, which ends both the loop and the test.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Tasks posted to the main thread, such as the HTTP stub's callbacks, run here only
            // when the main looper is idled. Sleeping and idling in turn lets them run between
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity that the app asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        // Precondition: the app must have asked for an activity since the last call, otherwise the
        // intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the intent's component name. Because of erasure, the unchecked cast
        // is checked only where the caller assigns the result, which throws ClassCastException if
        // the type differs.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the views exist and
        // fragments are attached when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app from its launcher intent. */
    public static LoginActivity launch() throws ClassNotFoundException {
        // Uses the package manager's launcher intent, so the manifest's launcher entry is what
        // gets tested. The return type requires that entry to be LoginActivity, or next()'s cast
        // throws.
        RuntimeEnvironment.getApplication().startActivity(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return next();
    }

    /** Logs in from the launcher and returns the screen that opens, or the login screen when it stays. */
    public static Activity login(String phone, String pwd) throws ClassNotFoundException {
        return login(launch(), phone, pwd);
    }

    public static Activity login(final LoginActivity login, String phone, String pwd) throws ClassNotFoundException {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd)).setText(pwd);
        // The click only enqueues the login request; its outcome arrives later on the main looper
        // through waitFor.
        login.findViewById(R.id.login).performClick();
        // Success finishes the screen without a toast, and refusal toasts and stays, so either
        // signal ends the wait.
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        // After a good login, isFinishing is true and next() builds the MainActivity that the
        // success branch started.
        return login.isFinishing() ? next() : login;
    }

    /** Clicks a row of the "me" screen and returns the list of the screen that opens, once it has arrived. */
    public static RecyclerView openRow(Activity main, int row) throws ClassNotFoundException {
        row(main.findViewById(R.id.recycler), row).performClick();
        // R.id.money is the list in the opened screen. The tests treat an adapter being set as the
        // sign that the list answer has arrived.
        final RecyclerView list = next().findViewById(R.id.money);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Lays the list out tall enough for every row and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        // An exact 480 by 4000 pixel size makes the layout manager bind every row of the short
        // test lists. findViewHolderForAdapterPosition gives null for a row that is not laid out,
        // and .itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of view id inside the row at position, laying the list out first through
     * row().
     */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
