/*
 * Checks the recommended page of the circle tab against the server's talk list in pages of 12. The
 * test compares the first page, checks that an offline load leaves it unchanged and that the next
 * load appends page 2. It then checks that a row tap opens the talk, and that after logging out
 * the same tap only shows the login dialog.
 */
package com.SOLREVIA.stock.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.TalkDetailActivity;
import com.SOLREVIA.stock.adapter.RecommendAdapter;
import com.SOLREVIA.stock.fragment.Circle.RecommendFragment;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.MyDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 13: the circle tab's first page shows the server's talks in pages of 12; a tap opens the talk,
 * or the login dialog when logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest extends CircleTestBase {

    @Test
    public void showsServerTalksPagedAndTapOpensTalk() {
        // A talk of one's own makes sure a second page exists.
        api().publishTalk(newUser().getId(), "recommend paging " + System.nanoTime(), null).blockingFirst();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = circlePage(activity, RecommendFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        RecommendAdapter adapter = (RecommendAdapter) rv.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        // The page must request page 1 with size 12, keeping the server's order.
        List<Integer> expected = serverTalkIds(1, 12);
        assertEquals(expected, ids(adapter.getData()));
        assertEquals(adapter.getItem(0).getContent(), text(row(rv, 0), R.id.tv_title));

        // A load that fails while offline leaves the list; the next one brings page 2.
        loadMoreOffline(page.findViewById(R.id.refresh), rv);
        assertEquals(expected, ids(adapter.getData()));
        loadMore(page.findViewById(R.id.refresh), rv);
        expected.addAll(serverTalkIds(2, 12));
        // Guards against passing with an empty page 2, which would leave nothing appended to
        // check.
        assertTrue(expected.size() > 12);
        waitFor(() -> adapter.getData().size() > 12);
        assertEquals(expected, ids(adapter.getData()));

        row(rv, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), started.getComponent().getClassName());
        // The talk reaches TalkDetailActivity as a serializable "talk" extra, and its id must
        // match the tapped row, the second one.
        assertEquals(expected.get(1).intValue(), ((Talk) started.getSerializableExtra("talk")).getId());

        SpUtils.saveLoginState(false, activity);
        row(rv, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialog);
        // Logged out, the tap shows MyDialog and starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
