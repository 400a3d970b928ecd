/*
 * Tests daily sign-in through SignActivity, opened from HomeFragment's tv_sign. A fresh account
 * starts with no marked days and the button reads "立即签到". One tap marks today, shows a SignDialog
 * with the month's count taken from getSignList, and changes the button. A second tap only shows a
 * toast, and a new SignActivity rebuilds the same state from the server.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.SOLREVIA.stock.activity.SignActivity;
import com.SOLREVIA.stock.fragment.HomeFragment;
import com.SOLREVIA.stock.view.SignDialog;
import com.haibin.calendarview.CalendarView;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 7: daily sign-in from the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest extends AppTestBase {

    /** The yyyyMMdd keys of the days the calendar marks. */
    private static Set<String> marks(SignActivity activity) {
        try {
            // Reads CalendarView's private map mSchemeDate, whose keys are the marked dates. If
            // the library renames the field, the test fails here.
            Field field = CalendarView.class.getDeclaredField("mSchemeDate");
            field.setAccessible(true);
            return ((Map<String, ?>) field.get(activity.findViewById(R.id.calendar_view))).keySet();
        } catch (ReflectiveOperationException e) {
            // Wrapping the reflection failure lets callers skip the checked exception while still
            // failing the test.
            throw new AssertionError(e);
        }
    }

    private static String button(SignActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_sign_btn)).getText().toString();
    }

    @Test
    public void signOncePerDay() {
        User me = loginAs(newAccount("pass123"), "pass123");
        // %1$ uses the single LocalDate three times; tY, tm and td give a 4-digit year and a
        // zero-padded month and day, eight digits in all.
        String today = String.format("%1$tY%1$tm%1$td", LocalDate.now());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentTest.fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_sign).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());

        SignActivity activity = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        waitFor(() -> "立即签到".equals(button(activity)));
        assertTrue(marks(activity).isEmpty());

        activity.findViewById(R.id.tv_sign_btn).performClick();
        waitFor(() -> marks(activity).contains(today));
        // The dialog's count is compared with the number of sign records the server holds for this
        // account, not with a fixed 1.
        int days = RetrofitUtil.getInstance().Api().getSignList(me.getId()).blockingFirst().getData().size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SignDialog && dialog.isShowing());
        assertEquals("本月已签到 " + days + " 天", ((TextView) dialog.findViewById(R.id.tv_sign_day)).getText().toString());
        assertEquals("已签到", button(activity));

        activity.findViewById(R.id.tv_sign_btn).performClick();
        // A second tap on the same day must not sign again; it only shows this toast.
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());

        SignActivity again = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        // Set.of(today) requires exactly one mark, so the reopened page neither drops today nor
        // adds a duplicate.
        waitFor(() -> "已签到".equals(button(again)) && marks(again).equals(Set.of(today)));
    }
}
