/*
 * Checks how DebugLog routes by GD_OPEN. With value 1 the message becomes a toast and nothing is
 * logged under "print". With 2 it is logged under "print" and no second toast appears. GD_OPEN is
 * set back to 0 at the end because MessageUtil is a shared singleton that AdJobsTest also relies
 * on.
 */
package com.dralevia.yjtool.util.tool.nointerface;

import static org.junit.Assert.assertEquals;

import com.dralevia.yjtool.util.takeNum.MessageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    @Test
    public void gdOpenOneToastsAnythingElseLogs() {
        MessageUtil.getInstance().setGDOpen(1);
        DebugLog.log(RuntimeEnvironment.getApplication(), "shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowLog.getLogsForTag("print").size());

        MessageUtil.getInstance().setGDOpen(2);
        DebugLog.log(RuntimeEnvironment.getApplication(), "logged");
        assertEquals("logged", ShadowLog.getLogsForTag("print").get(0).msg);
        // The count stays at one, the earlier "shown" toast, so the GD_OPEN 2 call added none.
        assertEquals(1, ShadowToast.shownToastCount());
        MessageUtil.getInstance().setGDOpen(0);
    }
}
