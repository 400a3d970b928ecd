/*
 * Checks MarketFragment's ticker list by hosting it in a bare AppCompatActivity and comparing each
 * row with tickers fetched directly from KRequestManager. It covers paging on with load-more
 * swipes, including one attempted offline, and opening KChartDetailsActivity from a row. A
 * pull-down refresh must then return the list to the first page. The row helper forces a full
 * layout before reading a view holder, so rows beyond the initial screen can still be inspected.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.SOLREVIA.stock.fragment.MarketFragment;
import com.scrb.baselib.util.MyUtil;
import com.scrb.klinechart.request.base.KRequestManager;
import com.scrb.klinechart.request.bean.MTickersBean;
import com.scrb.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 21: the market quotes list, hosted by a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest extends AppTestBase {

    /** The row view at a position, after laying the list out tall enough to hold every row. */
    private static View row(RecyclerView rv, int position) {
        // Scrolls, then forces a 1080 by 1920 measure and layout so the view holder for the
        // position is bound. Without a layout pass, findViewHolderForAdapterPosition can return
        // null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTickersPagesOnAndOpensTheChart() {
        // Pages 0 and 1 of twelve tickers each are fetched up front, with blockingFirst waiting
        // for the first emission, to serve as the expected rows.
        List<MTickersBean> expected = new ArrayList<>(KRequestManager.getInstance().getCKApi.getMTickersData(0, 12).blockingFirst());
        expected.addAll(KRequestManager.getInstance().getCKApi.getMTickersData(1, 12).blockingFirst());
        loginAs("13812345678", "123456");
        // A plain AppCompatActivity hosts the fragment. commitNow adds it synchronously, so
        // getView is non-null on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MarketFragment fragment = new MarketFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_market);
        // Polls until the first page's twelve rows are in, with the first row's view type equal to
        // 0.
        waitFor(() -> rv.getAdapter().getItemCount() == 12 && rv.getAdapter().getItemViewType(0) == 0);

        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh);
        // A load that fails while offline is asked again by the next swipe.
        loadMoreOffline(refresh, rv);
        // A load that failed offline is requested again, so this swipe is expected to bring the
        // list up to both pages, expected.size() rows.
        loadMore(refresh, rv);
        waitFor(() -> rv.getAdapter().getItemCount() == expected.size());
        for (int i = 0; i < expected.size(); i++) {
            MTickersBean ticker = expected.get(i);
            View row = row(rv, i);
            assertEquals(MyUtil.getMarketName(ticker.getM()), text(row, R.id.tv_name));
            assertEquals(String.valueOf(ticker.getC()), text(row, R.id.tv_price));
            assertEquals(MyUtil.getMarketChange(ticker.getBigC()), text(row, R.id.tv_degree));
            // A positive big change selects the red background, while zero or a negative value
            // selects the green one.
            int background = ticker.getBigC() > 0 ? R.mipmap.market_red : R.mipmap.market_green;
            assertEquals(background, shadowOf(row.findViewById(R.id.tv_degree).getBackground()).getCreatedFromResId());
        }

        // Row 13 is the second ticker of page 1. Its click starts KChartDetailsActivity, whose
        // first content child shows that ticker's m value.
        row(rv, 13).performClick();
        Intent chart = shadowOf(host).getNextStartedActivity();
        assertEquals(KChartDetailsActivity.class.getName(), chart.getComponent().getClassName());
        KChartDetailsActivity details = Robolectric.buildActivity(KChartDetailsActivity.class, chart).setup().get();
        TextView shown = (TextView) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(expected.get(13).getM(), shown.getText().toString());

        // The next swipe loads the last page; a pull down then shows the first page again.
        loadMore(refresh, rv);
        // Thirty rows means a third swipe has appended the last page after the first two.
        waitFor(() -> rv.getAdapter().getItemCount() == 30);
        pullDown(refresh, rv);
        // The pull-down refresh drops the later pages, leaving only the first twelve rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
    }
}
