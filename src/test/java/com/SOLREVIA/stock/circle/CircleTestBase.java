/*
 * Static helpers shared by the circle tests. api() is the single service used both to seed data
 * and to read the server's view, and newUser creates an account and makes it the session user. The
 * other helpers open circle pages, read list rows and labels, and turn talks into id lists. The
 * view helpers idle the main looper before touching views, so posted fragment transactions and
 * adapter updates have already run.
 */
package com.SOLREVIA.stock.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.AppTestBase;
import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.ApiService;
import com.scrb.baselib.retrofit.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;


/**
 * Helpers of the circle tests: fresh users, the circle tab's pages, list rows and a swipe to load more.
 */
abstract class CircleTestBase extends AppTestBase {

    static ApiService api() {
        return RetrofitUtil.getInstance().Api();
    }

    /** Registers a fresh user through the stand-in and logs in as it. */
    static User newUser() {
        // The same password is used to create the account and to log in. The returned user is the
        // logged-in one whose id tests pass as "me".
        return loginAs(newAccount("pw1234"), "pw1234");
    }

    /** Opens the circle tab and returns its page of the type. */
    static <T extends Fragment> T circlePage(MainActivity activity, Class<T> type) {
        // Idling after the tab click runs the fragment transaction; without it getFragments would
        // not hold the page yet. The first fragment of the requested type is returned, and
        // AssertionError fails the test if there is none.
        activity.findViewById(R.id.rb_circle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static List<Integer> ids(List<Talk> talks) {
        List<Integer> ids = new ArrayList<>();
        for (Talk t : talks) {
            ids.add(t.getId());
        }
        return ids;
    }

    static List<Integer> serverTalkIds(int pageNum, int pageSize) {
        // Reads one page straight from the server for comparison; the tests pass 1 for the first
        // page.
        return ids(api().getTalkList("solrevia", pageNum, pageSize).blockingFirst().getData().getList());
    }

    static boolean follows(int me, int other) {
        return api().isFollow(me, other).blockingFirst().getData();
    }

    /** Clicks a view; idling first lets ButterKnife's click debounce reset, as between real taps. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String startedClass(Activity activity) {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so repeated calls
        // see successive starts. With none started it returns null and this throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The row at the adapter position, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 6000 layout makes RecyclerView bind every row the tests touch.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // reading itemView would then throw.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

}
