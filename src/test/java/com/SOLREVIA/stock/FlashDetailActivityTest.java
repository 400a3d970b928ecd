/*
 * Checks that tapping a row on the home tab's wind or finance list opens FlashDetailActivity with
 * that row's data, and that a logged-out tap opens nothing. The tap helper clicks the row and
 * returns the intent that was recorded. When logged in, that intent is fed back into Robolectric
 * to build FlashDetailActivity, whose title, content and picture are then compared with the bean
 * behind the tapped row. When logged out, no intent is recorded and the latest dialog must be the
 * login prompt.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.activity.FlashDetailActivity;
import com.SOLREVIA.stock.fragment.HomeFragment;
import com.SOLREVIA.stock.fragment.home.FinanceFragment;
import com.SOLREVIA.stock.fragment.home.WindFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrb.baselib.entity.FlashBean;
import com.scrb.baselib.entity.WindStormBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: a tapped home item opens its detail; logged out, the login dialog shows instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FlashDetailActivityTest extends AppTestBase {

    /** Taps the row at the position of the list and returns the activity it started. */
    private static Intent tap(MainActivity activity, View page, int position) {
        RecyclerView rv = page.findViewById(R.id.rv);
        // The lists fill asynchronously, so this polls until the adapter holds at least position +
        // 1 items (two for position 1). Before that, the view holder lookup on the next line could
        // return null.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > position);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields only the
        // activity started since the last one, or null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(FlashDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void windAndFinanceItemsOpenTheirDetail() {
        loginAs("13812345678", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        View windPage = HomeFragmentTest.fragment(activity, WindFragment.class).getView();
        Intent intent = tap(activity, windPage, 1);
        // The bean is read from the same adapter position that was tapped, so the expected title
        // and content are whatever the list actually showed.
        WindStormBean wind = (WindStormBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) windPage.findViewById(R.id.rv))
                .getAdapter()).getData().get(1);
        assertEquals(FlashDetailActivity.class.getName(), intent.getComponent().getClassName());
        FlashDetailActivity detail = Robolectric.buildActivity(FlashDetailActivity.class, intent).setup().get();
        assertEquals(wind.getTitle(), text(detail, R.id.tv_title));
        assertEquals(wind.getContent(), text(detail, R.id.tv_content));
        ImageView picture = detail.findViewById(R.id.iv_pic);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // Visibility can be checked at once, but the drawable arrives asynchronously, so it is
        // polled for rather than asserted directly.
        waitFor(() -> picture.getDrawable() != null);

        // Clicking the news label switches the home pager to the finance page before that page's
        // list is looked up and tapped.
        HomeFragmentTest.fragment(activity, HomeFragment.class).getView().findViewById(R.id.tv_news).performClick();
        View financePage = HomeFragmentTest.fragment(activity, FinanceFragment.class).getView();
        intent = tap(activity, financePage, 0);
        FlashBean finance = (FlashBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) financePage.findViewById(R.id.rv))
                .getAdapter()).getData().get(0);
        detail = Robolectric.buildActivity(FlashDetailActivity.class, intent).setup().get();
        assertEquals(finance.getTitle(), text(detail, R.id.tv_title));
        assertEquals(finance.getContent(), text(detail, R.id.tv_content));
        // Without this check, empty content on both sides would let the content equality above
        // pass trivially.
        assertTrue(finance.getContent().length() > 0);
        // Finance items carry no picture, so the detail screen hides the image view instead of
        // showing it empty.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_pic).getVisibility());
    }

    @Test
    public void loggedOutTapShowsLoginDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View windPage = HomeFragmentTest.fragment(activity, WindFragment.class).getView();
        // No loginAs ran in this test, so the tap starts nothing and the helper returns null.
        assertNull(tap(activity, windPage, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您还未登录，是否去登录", ((TextView) dialog.findViewById(R.id.dlg_my_msg)).getText().toString());
    }
}
