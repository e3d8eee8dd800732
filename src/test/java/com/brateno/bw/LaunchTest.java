/*
 * Follows the launch chain under Robolectric. LogoAcitvity must finish and start SplashActivity1,
 * which must start MainActivity and finish too. Robolectric only records started intents, so each
 * recorded intent is used to build the next activity by hand. The second test removes
 * MAIN_ACTIVITY from the package's meta-data first. It then expects an empty class name, a toast
 * and a splash that stays open.
 */
package com.brateno.bw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dralevia.yjtool.util.other.SplashActivity1;
import com.dralevia.yjtool.util.tool.LogoAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Follows the launch chain as a phone would: launcher, splash, then the game activity. */
    @Test
    public void startsGameFromLauncher() {
        Intent splash = launch();
        assertEquals(SplashActivity1.class.getName(), splash.getComponent().getClassName());

        Activity splashActivity = Robolectric.buildActivity(SplashActivity1.class, splash).setup().get();
        Intent game = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());

        // The game activity must come up from the splash's intent without finishing itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        assertFalse(main.isFinishing());
        System.out.println("Started " + main.getClass().getName() + " from the launcher");
    }

    @Test
    public void missingMainActivityKeepsSplashWithToast() {
        // Edits the meta-data that the package manager hands to LogoAcitvity. This relies on the
        // test package having a meta-data bundle, or remove would fail on null.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.brateno.bw").applicationInfo.metaData.remove("MAIN_ACTIVITY");
        Intent splash = launch();
        assertEquals("", LogoAcitvity.loginActCla);

        Activity splashActivity = Robolectric.buildActivity(SplashActivity1.class, splash).setup().get();
        assertEquals("检查AndroidManifest里是否有配置MAIN_ACTIVITY", ShadowToast.getTextOfLatestToast());
        assertFalse(splashActivity.isFinishing());
    }

    private static Intent launch() {
        // LogoAcitvity must finish at once; the intent it started is returned for the next step.
        Activity activity = Robolectric.buildActivity(LogoAcitvity.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
