/*
 * Logs in against the server replacement and checks both outcomes. The right password opens
 * MainActivity and stores HYH, nickname and global.user. A wrong one toasts 登录失败 and keeps the
 * login screen open and not finishing.
 */
package com.talbebex.lqb;

import android.app.Activity;

import com.talbebex.lqb.model.global;
import com.talbebex.lqb.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public AppServer server = new AppServer();

    @Test
    public void goodLoginStoresTheUserAndOpensTheMainScreen() throws Exception {
        Activity main = AppServer.login("13800000001", "123456");

        assertTrue(main instanceof MainActivity);
        assertEquals(10001, SharedPreferencesUtils.getIntValue("hyh"));
        assertEquals("小张", SharedPreferencesUtils.getStringValue("nickname"));
        assertEquals(1, global.user.UID);
    }

    @Test
    public void wrongPasswordToastsAndStays() throws Exception {
        Activity login = AppServer.login("13800000001", "000000");

        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // Expects 0 because the refusal branch writes nothing, and before() dropped any editor
        // left from a previous test.
        assertEquals(0, SharedPreferencesUtils.getIntValue("hyh"));
    }
}
