/*
 * Checks the home tab's feeds against data fetched directly from the API and from the live finance
 * web page. It also checks that the two labels and the pager stay in step, that pull-to-refresh
 * reloads the hot list and the visible page, and that the shortcut icons open the circle tab. The
 * static helpers fragment and list are shared with other tests in the package. fragment idles the
 * main looper first, so any fragment transaction committed by a click has been applied before the
 * lookup.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.SOLREVIA.stock.fragment.CircleFragment;
import com.SOLREVIA.stock.fragment.HomeFragment;
import com.SOLREVIA.stock.fragment.home.FinanceFragment;
import com.SOLREVIA.stock.fragment.home.WindFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrb.baselib.entity.FlashBean;
import com.scrb.baselib.entity.WindStormBean;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: the home feeds (hot list, wind and finance pages, labels, refresh, shortcuts).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestBase {

    /** The fragment of the class among those the activity's FragmentManager holds. */
    static <F extends Fragment> F fragment(MainActivity activity, Class<F> type) {
        // Runs pending main-looper work so that fragments added or shown by a preceding click are
        // already in the manager when it is scanned.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Returns null when no fragment of the type is attached. Callers dereference the result
        // directly, so a missing fragment surfaces as a NullPointerException.
        return null;
    }

    static BaseQuickAdapter<?, ?> list(View root, int id) {
        // The cast assumes the RecyclerView uses a BaseQuickAdapter; any other adapter fails with
        // ClassCastException.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** Titles of the stand-in's wind items of the page. */
    static List<String> windTitles(int pageSize) {
        // Requests the first page (pageNumber 0) of pageSize wind items through the shared
        // Retrofit API. blockingFirst waits for the first response before the titles are
        // collected.
        HashMap<String, Object> map = new HashMap<>();
        map.put("project", "solrevia");
        map.put("pageNumber", 0);
        map.put("pageSize", pageSize);
        List<String> titles = new ArrayList<>();
        for (WindStormBean bean : RetrofitUtil.getInstance().Api().getWindData(map).blockingFirst().getData().getList()) {
            titles.add(bean.getTitle());
        }
        return titles;
    }

    private static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getData()) {
            // Anything that is not a WindStormBean is cast to FlashBean, so a list holding any
            // other item type throws here.
            titles.add(item instanceof WindStormBean ? ((WindStormBean) item).getTitle() : ((FlashBean) item).getTitle());
        }
        return titles;
    }

    private static int color(TextView view) {
        return view.getCurrentTextColor();
    }

    @Test
    public void feedsLabelsRefreshAndShortcuts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(activity, HomeFragment.class).getView();
        BaseQuickAdapter<?, ?> hot = list(home, R.id.rv_hot);
        View windView = fragment(activity, WindFragment.class).getView();
        View financeView = fragment(activity, FinanceFragment.class).getView();
        BaseQuickAdapter<?, ?> wind = list(windView, R.id.rv);
        BaseQuickAdapter<?, ?> finance = list(financeView, R.id.rv);
        // All three lists load asynchronously, so nothing is compared until each of them holds at
        // least one item.
        waitFor(() -> hot.getData().size() > 0 && wind.getData().size() > 0 && finance.getData().size() > 0);

        // Hot list: the first three wind items; wind page: items from the fourth of twelve.
        List<String> twelve = windTitles(12);
        // Of twelve wind items, indices 0 to 2 feed the hot list and indices 3 to 11, nine items,
        // feed the wind page.
        assertEquals(twelve.subList(0, 3), titles(hot));
        assertEquals(twelve.subList(3, twelve.size()), titles(wind));

        // Finance page: the first eight items of the finance page, each with its detail text.
        List<String> listed = Jsoup.connect("http://stock.jrj.com.cn/hotstock/ggyj.shtml").get().select("li > a").eachText();
        // Expects min(8, n) titles, so a live listing shorter than eight is compared in full
        // rather than failing on subList.
        assertEquals(listed.subList(0, Math.min(8, listed.size())), titles(finance));
        for (Object item : finance.getData()) {
            FlashBean bean = (FlashBean) item;
            // Each item's href page is fetched, and every newline-separated line of the item's
            // content must occur in that page's text. This means the content is a multi-line
            // extract of its page.
            String page = Jsoup.connect(bean.getHref()).get().text();
            assertTrue(bean.getContent().contains("\n"));
            for (String line : bean.getContent().split("\n")) {
                assertTrue(line, page.contains(line));
            }
        }

        // Labels move the pager; a swipe moves the red label.
        ViewPager2 pager = home.findViewById(R.id.viewpager2);
        TextView recommend = home.findViewById(R.id.tv_recommend);
        TextView news = home.findViewById(R.id.tv_news);
        int red = ContextCompat.getColor(activity, R.color.red_005);
        // Tapping the news label moves the pager to page 1 and turns that label red, while the
        // recommend label loses the red colour.
        news.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(red, color(news));
        assertFalse(red == color(recommend));
        // Dragging right by 60% of the pager width settles it back on page 0, and the red colour
        // moves to the recommend label.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(red, color(recommend));
        assertFalse(red == color(news));

        // Pull to refresh reloads the hot list and the page shown.
        hot.setNewData(null);
        // Both lists are emptied first, so the wait below passes only once the refresh has
        // refilled them: three hot items and twelve minus three, nine, wind items.
        wind.getData().clear();
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        refresh.autoRefresh();
        waitFor(() -> hot.getData().size() == 3 && wind.getData().size() == twelve.size() - 3);
        // Runs one second of delayed main-looper work from the first refresh before the page is
        // switched and a second refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the finance page shown, the refresh reloads the finance list, which is emptied
        // first and must return to min(8, n) items.
        news.performClick();
        finance.getData().clear();
        refresh.autoRefresh();
        waitFor(() -> finance.getData().size() == Math.min(8, listed.size()));

        // The shortcuts open the circle tab, iv_info on its flash page.
        home.findViewById(R.id.iv_circle).performClick();
        // The iv_circle shortcut shows CircleFragment, hides HomeFragment and leaves the circle's
        // inner pager on page 0.
        CircleFragment circle = fragment(activity, CircleFragment.class);
        assertFalse(circle.isHidden());
        assertTrue(fragment(activity, HomeFragment.class).isHidden());
        assertEquals(0, ((ViewPager) circle.getView().findViewById(R.id.viewpager)).getCurrentItem());
        // Switches back to the home tab first so iv_info is clicked on the visible home page.
        // iv_info then opens the circle tab with its inner pager on page 2.
        activity.findViewById(R.id.rb_home).performClick();
        home.findViewById(R.id.iv_info).performClick();
        circle = fragment(activity, CircleFragment.class);
        assertFalse(circle.isHidden());
        assertEquals(2, ((ViewPager) circle.getView().findViewById(R.id.viewpager)).getCurrentItem());
    }
}
