/*
 * Checks the talk detail screen. The author publishes a talk with a picture and a comment, then a
 * second user becomes the session user and opens the talk by tapping it in the recommended list.
 * The test compares header, counts and comments with the server. Likes, follows and a new comment
 * then go through the UI and are confirmed on screen and, where possible, through api(). The
 * second test checks that comments page in tens as the list scrolls.
 */
package com.SOLREVIA.stock.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.PersonalActivity;
import com.SOLREVIA.stock.activity.TalkDetailActivity;
import com.SOLREVIA.stock.adapter.RecommendAdapter;
import com.SOLREVIA.stock.adapter.TalkCommentAdapter;
import com.SOLREVIA.stock.fragment.Circle.RecommendFragment;
import com.scrb.baselib.entity.CommentBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.view.InputTextMsgDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 16: a talk opened from the recommended list shows its author, time, content, picture, counts and
 * the server's comments; it can be liked once, its author followed, and commented on.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkDetailActivityTest extends CircleTestBase {

    /**
     * Turns comments into "nickname:content" strings in list order, so author and text are checked
     * together.
     */
    private static List<String> comments(List<CommentBean> list) {
        List<String> out = new ArrayList<>();
        for (CommentBean c : list) {
            out.add(c.getUser().getNickName() + ":" + c.getContent());
        }
        return out;
    }

    @Test
    public void showsTalkLikesFollowsAndComments() {
        User author = newUser();
        String content = "detail " + System.nanoTime();
        String picture = "http://rap2api.taobao.org/app/mock/279846/example/btbdr/img/detail.png";
        api().publishTalk(author.getId(), content, picture).blockingFirst();
        // Takes the newest talk, page 1 with size 1, as the one just published; row 0 of the
        // recommended list must be the same talk.
        Talk talk = api().getTalkList("solrevia", 1, 1).blockingFirst().getData().getList().get(0);
        api().commentTalk(author.getId(), talk.getId(), "first comment").blockingFirst();
        // This makes "me" the session user, so the likes, follows and new comment come from "me"
        // and not from the author.
        User me = newUser();

        // Opened as a user does: a tap on the talk in the recommended list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = circlePage(main, RecommendFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> !((RecommendAdapter) list.getAdapter()).getData().isEmpty());
        row(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TalkDetailActivity activity = Robolectric.buildActivity(TalkDetailActivity.class, intent).setup().get();
        View screen = activity.findViewById(android.R.id.content);

        assertEquals(author.getNickName(), text(screen, R.id.tv_nick_name));
        // Formats in the test JVM's default time zone and must match the screen's "yyyy-MM-dd
        // HH:mm" text after its prefix with two spaces.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(talk.getPublishTime()));
        assertEquals("发表于  " + time, text(screen, R.id.tv_time));
        assertEquals(content, text(screen, R.id.tv_content));
        assertEquals("获赞0", text(screen, R.id.tv_support));
        assertEquals("评论1", text(screen, R.id.tv_comment));
        ImageView pic = activity.findViewById(R.id.iv_pic);
        // The picture loads asynchronously; only that a drawable arrived is checked.
        waitFor(() -> pic.getDrawable() != null);
        RecyclerView rv = activity.findViewById(R.id.rv);
        TalkCommentAdapter comments = (TalkCommentAdapter) rv.getAdapter();
        waitFor(() -> !comments.getData().isEmpty());
        assertEquals(List.of(author.getNickName() + ":first comment"), comments(comments.getData()));

        tap(activity.findViewById(R.id.iv_zan));
        waitFor(() -> "获赞1".equals(text(screen, R.id.tv_support)));
        // The server reports this like with type 2 as 1.0. The second tap must show the
        // already-liked toast and leave the count at 1.
        assertEquals(1.0, api().getIsZan(me.getId(), talk.getId(), 2).blockingFirst().getData(), 0);
        tap(activity.findViewById(R.id.iv_zan));
        assertEquals("您已赞过", ShadowToast.getTextOfLatestToast());

        assertEquals("+关注", text(screen, R.id.tv_follow));
        tap(activity.findViewById(R.id.tv_follow));
        waitFor(() -> "已关注".equals(text(screen, R.id.tv_follow)));
        assertTrue(follows(me.getId(), author.getId()));
        tap(activity.findViewById(R.id.tv_follow));
        waitFor(() -> "+关注".equals(text(screen, R.id.tv_follow)));
        assertFalse(follows(me.getId(), author.getId()));
        // Following and unfollowing must not change the like count.
        assertEquals("获赞1", text(screen, R.id.tv_support));

        // rl_publish opens the input dialog. Sending appends the new comment after the first one
        // and raises the count to 2.
        tap(activity.findViewById(R.id.rl_publish));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputTextMsgDialog);
        ((EditText) dialog.findViewById(R.id.dlg_input_text)).setText("second comment");
        dialog.findViewById(R.id.dlg_input_send).performClick();
        waitFor(() -> comments.getData().size() == 2);
        assertEquals(me.getNickName() + ":second comment", comments(comments.getData()).get(1));
        assertEquals("评论2", text(screen, R.id.tv_comment));

        tap(activity.findViewById(R.id.rl_user));
        Intent personal = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), personal.getComponent().getClassName());
        // The author, not the viewer, is passed to PersonalActivity as the "user" extra.
        assertEquals(author.getId(), ((User) personal.getSerializableExtra("user")).getId());
    }

    @Test
    public void commentsLoadPageByPage() {
        User author = newUser();
        api().publishTalk(author.getId(), "paged comments " + System.nanoTime(), null).blockingFirst();
        Talk talk = api().getTalkList("solrevia", 1, 1).blockingFirst().getData().getList().get(0);
        List<String> expected = new ArrayList<>();
        // Twelve comments, so the first load of 10 leaves 2 for the next page.
        for (int i = 1; i <= 12; i++) {
            api().commentTalk(author.getId(), talk.getId(), "comment " + i).blockingFirst();
            expected.add(author.getNickName() + ":comment " + i);
        }
        TalkDetailActivity activity = Robolectric.buildActivity(TalkDetailActivity.class, new Intent().putExtra("talk", talk)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TalkCommentAdapter comments = (TalkCommentAdapter) rv.getAdapter();
        waitFor(() -> comments.getData().size() == 10);
        ((NestedScrollView) rv.getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        loadMore(activity.findViewById(R.id.refresh), rv);
        waitFor(() -> comments.getData().size() > 10);
        // The remaining two comments must be appended after the first ten, in posting order.
        assertEquals(expected, comments(comments.getData()));
    }
}
