/*
 * Checks the about screen end to end under Robolectric. The test reaches the screen through the
 * mine tab's about button, checks the version label, times the update check, and follows the
 * feedback row. Robolectric records started activities without launching them, so each step takes
 * the recorded intent and builds the next activity from it by hand. The main looper's clock is
 * advanced in exact steps to pin down how long the loading dialog stays up.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.SOLREVIA.stock.activity.AboutActivity;
import com.SOLREVIA.stock.activity.IdeaActivity;
import com.SOLREVIA.stock.fragment.MineFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18: the about screen, opened from the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsVersionChecksForUpdatesAndOpensFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 2)).setup().get();
        // Lets the fragments attach so that their views exist before the loop looks for the about
        // button.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                fragment.getView().findViewById(R.id.iv_about).performClick();
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        // The about activity is built from the captured intent, so it receives whatever extras the
        // mine tab put in.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.rl_update).performClick();
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("检查更新中", ((TextView) loading.findViewById(R.id.dlg_loading_msg)).getText().toString());
        // After the clock moves 999 ms the loading dialog is still up, and one more millisecond
        // closes it, so the update check lasts exactly one second before the toast appears.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.rl_idea).performClick();
        ShadowLooper.idleMainLooper();
        // Only the started intent is checked, since the feedback screen is never actually
        // launched.
        assertEquals(IdeaActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
