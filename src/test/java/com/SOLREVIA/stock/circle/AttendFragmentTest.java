/*
 * Checks the followed-posts page of the circle tab against the live API. The test seeds users,
 * talks and follows through api(), opens MainActivity and waits until both the talk list and the
 * recommended-user strip have filled. It then compares every row with what the server reports.
 * After each follow click it waits for the screen to change and asks the server through follows,
 * so the UI and the server must agree at every step. Paging, navigation and the logged-out checks
 * run last, in that order, because each step reuses the rows and login state the step before left
 * behind.
 */
package com.SOLREVIA.stock.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.PersonalActivity;
import com.SOLREVIA.stock.activity.PublishActivity;
import com.SOLREVIA.stock.adapter.HeadAdapter;
import com.SOLREVIA.stock.adapter.TalkAdapter;
import com.SOLREVIA.stock.fragment.Circle.AttendFragment;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.MyDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 14: followed posts. The follow list loads first, talks by followed authors are marked, recommended
 * users show follow icons, follows toggle through the server, load more appends the next page once.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendFragmentTest extends CircleTestBase {

    /**
     * Reads the resource id the icon's drawable was created from, using the Robolectric shadow.
     * Comparing it with R.mipmap.attend or attend1 tells followed from not followed without
     * looking at pixels.
     */
    private static int icon(RecyclerView heads, int position) {
        ImageView icon = row(heads, position).findViewById(R.id.iv_attend);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void marksFollowedTogglesFollowsAndPages() {
        User author = newUser();
        api().publishTalk(author.getId(), "attend " + System.nanoTime(), null).blockingFirst();
        // newUser logs in as each account it creates, so this second call makes "me" the session
        // user the page acts as; the author must be created before it.
        int me = newUser().getId();
        api().follow(me, author.getId(), true).blockingFirst();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = circlePage(activity, AttendFragment.class).getView();
        RecyclerView talks = page.findViewById(R.id.rv_talk);
        RecyclerView heads = page.findViewById(R.id.rv_head);
        TalkAdapter talkAdapter = (TalkAdapter) talks.getAdapter();
        HeadAdapter headAdapter = (HeadAdapter) heads.getAdapter();
        // The two adapters fill from separate requests, so the test waits for both before
        // asserting; otherwise it could compare against a half-loaded page.
        waitFor(() -> !talkAdapter.getData().isEmpty() && !headAdapter.getData().isEmpty());

        // The page must request the same page 1 of size 5. The author's freshly published talk is
        // expected at position 0.
        List<Integer> expected = serverTalkIds(1, 5);
        assertEquals(expected, ids(talkAdapter.getData()));
        assertEquals(author.getId(), talkAdapter.getItem(0).getUserId());
        for (int i = 0; i < expected.size(); i++) {
            // Each row's label must match the server's follow state for that row's author, so rows
            // by authors "me" does not follow must show the unfollow label.
            String label = follows(me, talkAdapter.getItem(i).getUserId()) ? "已关注" : "+关注";
            assertEquals(label, text(row(talks, i), R.id.tv_follow));
        }
        // The strip must hold exactly the server's recommended users for "me", in the same order.
        List<User> recommended = api().getRecommandUserList(me).blockingFirst().getData();
        assertEquals(recommended.size(), headAdapter.getData().size());
        for (int i = 0; i < recommended.size(); i++) {
            assertEquals(recommended.get(i).getId(), headAdapter.getItem(i).getId());
            assertEquals(follows(me, recommended.get(i).getId()) ? R.mipmap.attend1 : R.mipmap.attend, icon(heads, i));
        }

        // The followed author's talk: unfollow, then follow again; then a head: follow, unfollow.
        row(talks, 0).findViewById(R.id.tv_follow).performClick();
        // The first click on a followed author's label unfollows; waitFor polls until the label
        // flips before the server is asked.
        waitFor(() -> "+关注".equals(text(row(talks, 0), R.id.tv_follow)));
        assertFalse(follows(me, author.getId()));
        row(talks, 0).findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "已关注".equals(text(row(talks, 0), R.id.tv_follow)));
        assertTrue(follows(me, author.getId()));
        // Keeps the head's user id before the clicks, so the server checks refer to the user that
        // was tapped.
        int first = headAdapter.getItem(0).getId();
        row(heads, 0).findViewById(R.id.iv_attend).performClick();
        waitFor(() -> icon(heads, 0) == R.mipmap.attend1);
        assertTrue(follows(me, first));
        row(heads, 0).findViewById(R.id.iv_attend).performClick();
        waitFor(() -> icon(heads, 0) == R.mipmap.attend);
        assertFalse(follows(me, first));

        // A failed offline load must not move the page on. The following load must then append
        // page 2 exactly once; a skipped or repeated page would make the id list differ.
        loadMoreOffline(page.findViewById(R.id.refresh), talks);
        loadMore(page.findViewById(R.id.refresh), talks);
        expected.addAll(serverTalkIds(2, 5));
        // Waits for any growth, then the full equality check catches duplicate or out-of-order
        // appends.
        waitFor(() -> talkAdapter.getData().size() > 5);
        assertEquals(expected, ids(talkAdapter.getData()));

        // startedClass takes the next queued intent, so each assertion sees only the activity its
        // own click started.
        row(heads, 0).findViewById(R.id.iv_head).performClick();
        assertEquals(PersonalActivity.class.getName(), startedClass(activity));
        page.findViewById(R.id.iv_add).performClick();
        assertEquals(PublishActivity.class.getName(), startedClass(activity));

        // Once logged out, each of the three clicks must show MyDialog instead of acting.
        // Dismissing between clicks keeps getLatestDialog pointing at the newest dialog, and no
        // activity may start.
        SpUtils.saveLoginState(false, activity);
        for (View view : new View[]{page.findViewById(R.id.iv_add), row(talks, 0).findViewById(R.id.tv_follow), row(talks, 0)}) {
            view.performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialog);
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void authorOnSecondPageOfFollowsIsMarked() {
        // Thirty follows fill the first page of the follow list; the author is the 31st.
        int[] followed = new int[31];
        for (int i = 0; i < followed.length; i++) {
            followed[i] = newUser().getId();
        }
        // Only the 31st followed user publishes, so the newest talk's author is found only beyond
        // the first thirty follows. If the page read just one page of follows, that row would show
        // the unfollow label.
        api().publishTalk(followed[30], "attend follows " + System.nanoTime(), null).blockingFirst();
        int me = newUser().getId();
        for (int id : followed) {
            api().follow(me, id, true).blockingFirst();
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView talks = circlePage(activity, AttendFragment.class).getView().findViewById(R.id.rv_talk);
        TalkAdapter adapter = (TalkAdapter) talks.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(followed[30], adapter.getItem(0).getUserId());
        assertEquals("已关注", text(row(talks, 0), R.id.tv_follow));
    }
}
