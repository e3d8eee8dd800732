/*
 * Runs MainActivity under Robolectric and checks each ad button by what it leaves in the logs.
 * DebugLog output is read under the "print" tag and analytics events under "TalkingDataGA". Each
 * test starts from a cleared YJSDKManager, builds the activity, presses a button by its index in
 * the column and idles the main looper so that posted work runs. Further tests cover an ad asked
 * for before init and the Back-key exit dialog.
 */
package com.brateno.bw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralevia.yjtool.util.takeNum.MessageUtil;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.welretia.ad.Loader.ADViewLoader;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private MainActivity activity;

    /**
     * Clearing the static instance makes getInstance build a new manager with no activity, so no
     * earlier test's activity leaks in. GD_OPEN 0 makes DebugLog write to the "print" log rather
     * than show a toast, as DebugLogTest shows for any value but 1.
     */
    @Before
    public void freshSdk() throws Exception {
        Field instance = YJSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MessageUtil.getInstance().setGDOpen(0);
    }

    private void start() {
        // setup() drives create, start and resume, so onCreate has built the buttons and called
        // init before the test goes on.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the message texts for one tag in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static List<String> printed() {
        return logs("print");
    }

    private static List<String> events() {
        return logs("TalkingDataGA");
    }

    /**
     * Child 0 of the content frame is MainActivity's column, because a banner bar is added after
     * it at index 1. Index 0, 1 or 2 therefore picks the interstitial, video or banner button.
     */
    private void press(int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((LinearLayout) content.getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    private static void idle() {
        // Runs only tasks that are due now without moving the clock, so the video's delayed
        // completion check needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initReportsTrue() {
        start();
        assertEquals(List.of("FzInitResult true"), printed());
    }

    @Test
    public void interstitialShowsReportsClickAndClose() {
        start();
        press(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(printed().contains("FzInertADResult true show"));
        // Exactly one analytics event is expected, sent when the interstitial is shown.
        assertEquals(List.of("onEvent Interstitial_Success"), events());

        // The dialog's custom view is the ad placeholder; clicking it should report "click".
        shadowOf(dialog).getView().performClick();
        assertTrue(printed().contains("FzInertADResult true click"));
        // The negative button has no listener of its own, so AlertDialog just dismisses; the
        // dismiss listener then reports "close".
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(printed().contains("FzInertADResult true close"));
    }

    @Test
    public void adBeforeInitFailsWithMessage() {
        List<String> results = new ArrayList<>();
        // freshSdk has cleared the manager, so init never ran. The failure must arrive
        // synchronously with the manager's message, with no dialog and no analytics event.
        new ADViewLoader().instlDisplay(null, (ok, msg) -> results.add(ok + " " + msg));
        assertEquals(List.of("false YJSDKManager not initialized: call init first"), results);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(events().isEmpty());
    }

    @Test
    public void videoCompletesAfterPlayingThrough() {
        start();
        press(1);
        // Unlike the interstitial and the banner, the video is expected to report no "show" line.
        assertFalse(printed().contains("FzVideoADResult true show"));
        // Five seconds passes AdNetwork.VIDEO_MILLIS (3000), so the delayed check runs while the
        // dialog is still open. That yields "complete" and a RewardVideo_Success event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(printed().contains("FzVideoADResult true complete"));
        assertEquals(List.of("onEvent RewardVideo_Success"), events());
    }

    @Test
    public void videoClosedEarlyDoesNotComplete() {
        start();
        press(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).getView().performClick();
        // Dismissing before 3000 ms makes the delayed check find the dialog closed. So only
        // "close" comes, from the dismiss listener, with no "complete" and no event.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> printed = printed();
        assertTrue(printed.contains("FzVideoADResult true click"));
        assertTrue(printed.contains("FzVideoADResult true close"));
        assertFalse(printed.contains("FzVideoADResult true complete"));
        assertTrue(events().isEmpty());
    }

    @Test
    public void bannerShowsAtBottomAndCloses() {
        start();
        press(2);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner bar becomes the content frame's second child. Inside it, child 0 is the
        // placeholder and child 1 is the close button, which removes the bar again.
        assertEquals(2, content.getChildCount());
        ViewGroup bar = (ViewGroup) content.getChildAt(1);
        assertTrue(printed().contains("FzBannerADResult true show"));

        bar.getChildAt(0).performClick();
        assertTrue(printed().contains("FzBannerADResult true click"));
        bar.getChildAt(1).performClick();
        assertTrue(printed().contains("FzBannerADResult true close"));
        assertEquals(1, content.getChildCount());
        // The banner is expected to send no analytics event.
        assertTrue(events().isEmpty());
    }

    @Test
    public void backAsksAndOnlyExitFinishes() {
        start();
        // Back opens the confirmation dialog. Negative leads to cancel and must leave the activity
        // running; a second Back then opens a new dialog, whose positive button leads to exit and
        // must finish it.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
