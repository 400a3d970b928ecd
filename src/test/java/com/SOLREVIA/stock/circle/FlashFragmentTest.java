/*
 * Checks the flash-news page of the circle tab. The test opens the circle tab, switches to flash
 * through its radio button and waits for FlashAdapter to fill. It compares the contents with page
 * 0 fetched directly with the same query, then loads more and expects page 1 appended after it.
 */
package com.SOLREVIA.stock.circle;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.adapter.FlashAdapter;
import com.SOLREVIA.stock.fragment.CircleFragment;
import com.SOLREVIA.stock.fragment.Circle.FlashFragment;
import com.scrb.baselib.entity.NewsFlash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15: flash news shows page 0 of the server's flash feed; loading more appends page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashFragmentTest extends CircleTestBase {

    /**
     * Compares by content text, keeping order, so the check does not depend on how the entries
     * compare as objects.
     */
    private static List<String> contents(List<NewsFlash.ListBean.LivesBean> lives) {
        List<String> out = new ArrayList<>();
        for (NewsFlash.ListBean.LivesBean live : lives) {
            out.add(live.getContent());
        }
        return out;
    }

    /**
     * Builds the query as the page must: the page number as the "id" string, with flag "down".
     * Only the first group's lives are taken, so the expected list covers that group alone.
     */
    private static List<String> serverPage(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("flag", "down");
        return contents(api().getNewsFlash(params).blockingFirst().getList().get(0).getLives());
    }

    @Test
    public void showsPageZeroAndLoadMoreAppendsPageOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first call gets the circle container so its flash button can be clicked; the second
        // call then finds FlashFragment once it has been added.
        circlePage(activity, CircleFragment.class).getView().findViewById(R.id.rb_flash).performClick();
        View page = circlePage(activity, FlashFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        FlashAdapter adapter = (FlashAdapter) rv.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        List<String> expected = serverPage(0);
        assertEquals(expected, contents(adapter.getData()));
        assertEquals(expected.get(0), text(row(rv, 0), R.id.tv_content));

        loadMore(page.findViewById(R.id.refresh), rv);
        expected.addAll(serverPage(1));
        // Waits for the exact expected size, page 0 plus page 1, and then checks that the order
        // matches too.
        waitFor(() -> adapter.getData().size() == expected.size());
        assertEquals(expected, contents(adapter.getData()));
    }
}
