/*
 * Starting SomeAppActivity must call OffersManager.showOffersWall exactly once, detected through
 * the single log line the OffersManager stub writes under its tag.
 */
package com.talbebex.lqb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SomeAppActivityTest {

    @Test
    public void asksTheOffersWallToShow() {
        Robolectric.buildActivity(SomeAppActivity.class).setup();

        assertEquals(1, ShadowLog.getLogsForTag("OffersManager").size());
    }
}
