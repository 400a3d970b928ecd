/*
 * Tests SearchActivity, opened from HomeFragment's ll_search. expected() builds the wanted order
 * from the first 20 talks: talks whose content or author nickname contains the keyword come first,
 * in list order, and the rest fill up to eight. results() advances the main looper past the 500 ms
 * search delay, waits for data, waits another 500 ms of real time for later pages, then trims to
 * the length of want. The second test seeds a follow through the API and checks that tv_follow
 * reflects the follow list the activity loads.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.activity.SearchActivity;
import com.SOLREVIA.stock.activity.TalkDetailActivity;
import com.SOLREVIA.stock.fragment.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 6: search from the home tab, hot words, follow toggle on a result, opening a result.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTestBase {

    /** Ids of the talks the search should list first: matches in order, then others up to eight. */
    private static List<Integer> expected(String keyword) {
        // If 3 of the 20 talks match, at positions 4, 9 and 15, ids gets those three, and the loop
        // then adds positions 0, 1, 2, 3 and 5 to reach 8. If 10 match, nothing is added and all
        // 10 stay.
        List<Talk> page = RetrofitUtil.getInstance().Api().getTalkList("solrevia", 1, 20).blockingFirst().getData().getList();
        List<Integer> ids = new ArrayList<>();
        for (Talk talk : page) {
            if (talk.getContent().contains(keyword) || talk.getUser().getNickName().contains(keyword)) {
                ids.add(talk.getId());
            }
        }
        for (int i = 0; ids.size() < 8 && i < page.size(); i++) {
            // Skipping ids already present keeps a matching talk from being listed twice.
            if (!ids.contains(page.get(i).getId())) {
                ids.add(page.get(i).getId());
            }
        }
        return ids;
    }

    /**
     * Runs the search's 500 ms delay, waits for the results, lets the remaining pages arrive and
     * returns as many leading ids as expected.
     */
    private static List<Integer> results(BaseQuickAdapter<?, ?> adapter, List<Integer> want) {
        // idleFor advances the looper's clock, so the delayed search runs; without it the adapter
        // would stay empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> !adapter.getData().isEmpty());
        // Later pages arrive from background work that the looper's clock does not drive, hence a
        // real-time wait.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        List<Integer> ids = new ArrayList<>();
        for (Object talk : adapter.getData()) {
            ids.add(((Talk) talk).getId());
        }
        // Math.min compares a shorter result list whole. With an empty want, as in the second
        // test, this returns an empty list and only the waits matter.
        return ids.subList(0, Math.min(want.size(), ids.size()));
    }

    private static List<Integer> followed(int me) {
        List<Integer> ids = new ArrayList<>();
        // Reads at most 30 followed users, enough for the fresh account here.
        for (User user : RetrofitUtil.getInstance().Api().getUserFollowList(me, 1, 1, 30).blockingFirst().getData().getList()) {
            ids.add(user.getId());
        }
        return ids;
    }

    @Test
    public void keywordHotWordFollowAndOpen() {
        User me = loginAs(newAccount("pass123"), "pass123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentTest.fragment(main, HomeFragment.class).getView().findViewById(R.id.ll_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();

        // A keyword (an author's name) puts that author's talks first, topped up to eight.
        List<Talk> page = RetrofitUtil.getInstance().Api().getTalkList("solrevia", 1, 20).blockingFirst().getData().getList();
        // Using the nickname of the last talk's author guarantees at least one match, even when
        // that author's talks rank low.
        String keyword = page.get(page.size() - 1).getUser().getNickName();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText(keyword);
        activity.findViewById(R.id.tv_search).performClick();
        List<Integer> want = expected(keyword);
        assertEquals(want, results(adapter, want));

        // Two searches in a row list each talk once.
        activity.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals(want, results(adapter, want));
        Set<Integer> distinct = new HashSet<>();
        for (Object talk : adapter.getData()) {
            assertTrue(distinct.add(((Talk) talk).getId()));
        }

        // A hot word searches its own text.
        TextView hot = activity.findViewById(R.id.tv_text1);
        hot.performClick();
        assertEquals(hot.getText().toString(), search.getText().toString());
        want = expected(hot.getText().toString());
        assertEquals(want, results(adapter, want));

        // The follow toggle follows and unfollows the author through the stand-in.
        Talk first = (Talk) adapter.getData().get(0);
        TextView follow = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow);
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(followed(me.getId()).contains(first.getUser().getId()));
        // The view holder is looked up again, since the follow may rebind row 0 to a new view.
        follow = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(followed(me.getId()).contains(first.getUser().getId()));

        // A result opens the talk.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The result hands its Talk to TalkDetailActivity as the serializable "talk" extra.
        assertEquals(first.getId(), ((Talk) intent.getSerializableExtra("talk")).getId());
    }

    @Test
    public void followsFromTheStandInMarkResults() {
        User me = loginAs(newAccount("pass123"), "pass123");
        // Index 0 is the newest talk, whose author is followed through the API before the activity
        // exists.
        Talk newest = RetrofitUtil.getInstance().Api().getTalkList("solrevia", 1, 20).blockingFirst().getData().getList().get(0);
        RetrofitUtil.getInstance().Api().follow(me.getId(), newest.getUser().getId(), true).blockingFirst();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Searches only once my follow list has arrived, as a user reads the screen first.
        waitFor(() -> !ReflectionHelpers.<List<User>>getField(activity, "listFollow").isEmpty());
        RecyclerView rv = activity.findViewById(R.id.rv);
        ((EditText) activity.findViewById(R.id.et_search)).setText(newest.getUser().getNickName());

        // A followed author shows 已关注; unfollowed here, the next search shows +关注.
        for (String label : new String[]{"已关注", "+关注"}) {
            activity.findViewById(R.id.tv_search).performClick();
            results((BaseQuickAdapter<?, ?>) rv.getAdapter(), List.of());
            TextView follow = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow);
            assertEquals(label, follow.getText().toString());
            if (label.equals("已关注")) {
                follow.performClick();
                waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        assertFalse(followed(me.getId()).contains(newest.getUser().getId()));
    }
}
