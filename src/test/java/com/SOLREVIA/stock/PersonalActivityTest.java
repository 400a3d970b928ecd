/*
 * Tests the personal page reached from the mine tab's rows. Fixture accounts are seeded through
 * blocking API calls, and the test then logs in as the first one. Each test builds MainActivity,
 * clicks a row of MineFragment and replays the started intent into a new PersonalActivity. Helpers
 * read a counter's text, find the fragment of a type that isn't hidden once the main looper is
 * idle, and read the adapter data behind rv_pd. The three tests cover counts and paging of own
 * posts, unfollowing from the follow list, and a fan's page whose follow and fan tabs open
 * nothing.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.activity.PersonalActivity;
import com.SOLREVIA.stock.fragment.MineFragment;
import com.SOLREVIA.stock.fragment.personal.FanFragment;
import com.SOLREVIA.stock.fragment.personal.PDynamicFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.ApiService;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.util.SpUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 12: one's own personal page (posts, follows with unfollow, fans) and another user's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest extends AppTestBase {

    private static ApiService api() {
        return RetrofitUtil.getInstance().Api();
    }

    /** Registers a fresh account named name with n posts; returns its phone (password pwd123). */
    private static String account(String name, int posts) {
        String phone = newAccount("pwd123");
        // The login result supplies the id that updateUser and publishTalk need. The nickname is
        // set before posting, so with posts = 7 the texts run from "我自己的第1条动态" to "我自己的第7条动态".
        User user = api().login(phone, "pwd123", 1, "solrevia", "000000").blockingFirst().getData();
        user.setNickName(name);
        api().updateUser(user).blockingFirst();
        for (int i = 1; i <= posts; i++) api().publishTalk(user.getId(), name + "的第" + i + "条动态", "").blockingFirst();
        return phone;
    }

    /**
     * Logs in again only to read the id, so it works only for accounts created with pwd123, as
     * every account here is.
     */
    private static int idOf(String phone) {
        return api().login(phone, "pwd123", 1, "solrevia", "000000").blockingFirst().getData().getId();
    }

    /** Me with 7 posts, following 明星 and 路人, followed by 明星; logged in. */
    private static User me() {
        // Gives the counts the first test asserts: me has 7 posts, follows star and other (2), and
        // only star follows back (1).
        String me = account("我自己", 7);
        int star = idOf(account("明星", 1));
        int other = idOf(account("路人", 0));
        api().follow(idOf(me), star, true).blockingFirst();
        api().follow(idOf(me), other, true).blockingFirst();
        api().follow(star, idOf(me), true).blockingFirst();
        // loginAs runs last, after all the API logins that idOf makes, so the page opens for this
        // account.
        return loginAs(me, "pwd123");
    }

    /** Opens the personal page through a row (ll_1/ll_2/ll_3) of the mine tab. */
    private static PersonalActivity openFromMine(int row) {
        // Robolectric doesn't start the activity that a click launches, so the intent recorded by
        // MainActivity's shadow is built into PersonalActivity by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 2)).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(row).performClick();
        }
        return Robolectric.buildActivity(PersonalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(PersonalActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(PersonalActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the tasks the click posted, such as a tab switch, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first matching fragment that isn't hidden, or null when every instance is hidden
     * or none was added. The last test relies on that null.
     */
    private static <T extends Fragment> T visible(PersonalActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
        }
        return null;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_pd);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> shown(Fragment fragment) {
        // The element type comes from the caller, as in this.<Talk>shown(posts); a wrong type
        // fails only when an element is read.
        return ((BaseQuickAdapter<T, ?>) list(fragment).getAdapter()).getData();
    }

    @Test
    public void ownPageShowsCountsAndPagesThroughPosts() {
        me();
        PersonalActivity page = openFromMine(R.id.ll_1);
        assertEquals("我自己", text(page, R.id.tv_name));
        // Each counter's text is the number, two line breaks, then the label.
        assertEquals("7\n\n动态", text(page, R.id.tv_dynamic));
        assertEquals("2\n\n关注", text(page, R.id.tv_follow));
        assertEquals("1\n\n粉丝", text(page, R.id.tv_fan));

        PDynamicFragment posts = visible(page, PDynamicFragment.class);
        // The first page holds 5 of the 7 posts, newest first, so index 0 is post 7. After
        // loadMore the list grows to 7 and index 6 is post 1.
        waitFor(() -> shown(posts).size() == 5);
        assertEquals("我自己的第7条动态", this.<Talk>shown(posts).get(0).getContent());
        loadMore(posts.getView().findViewById(R.id.refresh), list(posts));
        waitFor(() -> shown(posts).size() == 7);
        assertEquals("我自己的第1条动态", this.<Talk>shown(posts).get(6).getContent());
    }

    @Test
    public void unfollowInFollowsRemovesRowAndLowersCounts() {
        User me = me();
        PersonalActivity page = openFromMine(R.id.ll_2);
        FanFragment follows = visible(page, FanFragment.class);
        waitFor(() -> shown(follows).size() == 2);
        // Row 0 is one of the two followed accounts; the order isn't asserted, only that one row
        // remains.
        View row = list(follows).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.iv_follow).performClick();
        // Unfollow asks first; the change starts only once dlg_follow_sure is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_follow_sure).performClick();

        // The row goes and the counts drop once the server has agreed.
        waitFor(() -> shown(follows).size() == 1);
        // The follow count drops from 2 to 1 in three places: the saved user info, the page header
        // and the server's record. The server check polls, since the request may still be in
        // flight.
        assertEquals(1, SpUtils.getUserInfo(page).getFollowCount());
        assertEquals("1\n\n关注", text(page, R.id.tv_follow));
        waitFor(() -> api().getUser(me.getId()).blockingFirst().getData().getFollowCount() == 1);
    }

    @Test
    public void fanOpensTheirPageWithFollowsAndFansClosed() {
        me();
        PersonalActivity mine = openFromMine(R.id.ll_3);
        FanFragment fans = visible(mine, FanFragment.class);
        waitFor(() -> shown(fans).size() == 1);
        View row = list(fans).findViewHolderForAdapterPosition(0).itemView;
        // In the fan list the iv_follow button is GONE, so a click on the row opens that user
        // instead.
        assertEquals(View.GONE, row.findViewById(R.id.iv_follow).getVisibility());
        row.performClick();

        Intent intent = shadowOf(mine).getNextStartedActivity();
        PersonalActivity page = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        assertEquals("明星", text(page, R.id.tv_name));
        // Star's own figures: one post and one fan (me).
        assertEquals("1\n\n动态", text(page, R.id.tv_dynamic));
        assertEquals("1\n\n粉丝", text(page, R.id.tv_fan));
        PDynamicFragment posts = visible(page, PDynamicFragment.class);
        waitFor(() -> shown(posts).size() == 1);
        assertEquals("明星的第1条动态", this.<Talk>shown(posts).get(0).getContent());

        // On another user's page, tapping the follow and fan counters must leave no FanFragment
        // visible.
        tap(page, R.id.tv_follow);
        tap(page, R.id.tv_fan);
        assertNull(visible(page, FanFragment.class));
    }
}
