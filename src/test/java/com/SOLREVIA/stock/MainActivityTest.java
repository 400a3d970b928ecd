/*
 * Checks MainActivity's three bottom tabs by finding which tab fragment is not hidden after each
 * action. This covers radio-button clicks, the back-button sequence, the type extra read at
 * launch, and MessageEvents posted on the default EventBus. shown idles the main looper first, so
 * the effects of clicks, back presses and posted events are applied before the fragments are
 * inspected.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.SOLREVIA.stock.fragment.CircleFragment;
import com.SOLREVIA.stock.fragment.HomeFragment;
import com.SOLREVIA.stock.fragment.MineFragment;
import com.scrb.baselib.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    private static Fragment shown(MainActivity activity) {
        // Applies pending fragment transactions and event deliveries before the hidden flags are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the three tab fragments count; any other fragment the manager holds is skipped.
            boolean tab = fragment instanceof HomeFragment || fragment instanceof CircleFragment
                    || fragment instanceof MineFragment;
            if (tab && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndBackReturnsHomeThenExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);

        activity.findViewById(R.id.rb_circle).performClick();
        assertTrue(shown(activity) instanceof CircleFragment);
        activity.findViewById(R.id.rb_mine).performClick();
        assertTrue(shown(activity) instanceof MineFragment);

        // Back on a non-home tab returns to the home tab instead of leaving.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HomeFragment);
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // On the home tab, the first back press only shows the exit toast. A second press with no
        // time advanced in between finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeTwoOpensMineAndEventsSwitchTabs() {
        // A type extra of 2 makes MainActivity open on the mine tab.
        Intent intent = new Intent().putExtra("type", 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shown(activity) instanceof MineFragment);

        // MessageEvent(1, 2) switches to the circle tab with its inner pager on page 2, while
        // MessageEvent(0, 0) returns to home.
        EventBus.getDefault().post(new MessageEvent(1, 2));
        Fragment circle = shown(activity);
        assertTrue(circle instanceof CircleFragment);
        ViewPager pager = circle.getView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());

        EventBus.getDefault().post(new MessageEvent(0, 0));
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void otherExtrasOpenHome() {
        // A type value other than 2 falls back to the home tab, with rb_home checked.
        Intent intent = new Intent().putExtra("type", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
    }
}
