/*
 * Shows stock news items scraped from a web page with Jsoup; tapping a row opens the detail screen
 * for logged-in users and asks others to log in. initData starts a background thread that loads
 * the listing page and parses at most eight rows. It then loads each kept row's linked page to
 * fill in its text, and only afterwards posts the finished list to the adapter on the UI thread.
 * The presenter and the view callbacks exist but stay empty here, and refresh simply repeats the
 * whole fetch.
 */
package com.SOLREVIA.stock.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.FlashDetailActivity;
import com.SOLREVIA.stock.adapter.FinanceAdapter;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.FinanceContract;
import com.SOLREVIA.stock.mvp.presenter.FinancePresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.FinanceTalk;
import com.scrb.baselib.entity.FlashBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;



public class FinanceFragment extends BaseMVPFragment<FinancePresenter> implements FinanceContract.View{

    public static int FINANCE_REFRESH_EVENT_ID = 101;



    @BindView(R.id.rv)RecyclerView rv;
    /**
     * Replaced wholesale on each fetch by getData from the background thread; the click handler
     * reads rows from the adapter, not from this field.
     */
    private List<FlashBean> list = new ArrayList<>();
    private FinanceAdapter adapter = new FinanceAdapter();

    @Override
    protected FinancePresenter createPresenter() {
        return new FinancePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wind;
    }


    @Override
    protected void initView() {

        // Shown while the adapter holds no rows, that is until the first fetch posts its list, or
        // when parsing finds no rows.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_layout,null,false));
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter.setOnItemClickListener((adapter,view,position)->{
            if(isLogin()){
                Bundle bundle = new Bundle();
                bundle.putInt("type",3);
                // The adapter's own row, as a refresh may have replaced list meanwhile.
                bundle.putSerializable("obj",FinanceFragment.this.adapter.getItem(position));
                gotoActivity(FlashDetailActivity.class,bundle);
            }else {
                showLoginDialog();
            }
        });



    }




    @Override
    protected void initData() {

        // Android forbids network calls on the main thread, so fetching and parsing run on a new
        // thread. Each call, including every refresh, starts another thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }).start();
    }





    /**
     * Blocks for up to nine page loads: the listing plus one for each kept row. Only a failure of
     * the listing load reaches the catch; the error is printed and the adapter keeps the rows it
     * had.
     */
    private void getData(){
        try {
            Document doc = Jsoup.connect("http://stock.jrj.com.cn/hotstock/ggyj.shtml").get();
            list = parseHtml(doc);
            // Adapter changes must happen on the UI thread, hence runOnUiThread.
            mActivity.runOnUiThread(()->{
                hideLoading();
                adapter.setNewData(list);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Joins the text of each paragraph under the texttit_m1 div with newlines, so paragraphs "A"
     * and "B" give "A\nB". A failed load throws before the loop runs, so it returns an empty
     * string, as an empty url does.
     */
    private String getContent(String url){
        String content = "";
        if(!url.isEmpty()){
            try {
                Document doc = Jsoup.connect(url).get();

                Elements elements = doc.select("div[class=texttit_m1]>p");
                for(Element element:elements){
                    // The first paragraph gets no leading newline.
                    if(content.isEmpty()){
                        content += element.text();
                    }else {
                        content += "\n"+element.text();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
        return content;
    }


    /**
     * Each li under the list-main ul yields one item: the direct span text as time, the direct a
     * text as title, and that link's href. Every row is walked but only the first eight are kept.
     * Their contents are then loaded one page at a time, in list order.
     */
    private List<FlashBean> parseHtml(Document doc){
        Elements elementsFinance = doc.select("div[class=list-main]>ul>li");
        List<FlashBean> listTemps = new ArrayList<>();
        FlashBean flash;
        for(Element element:elementsFinance){
            flash = new FlashBean();
            flash.setTime(element.select("> span").text());
            flash.setTitle(element.select("> a").text());
            // With no direct link, attr gives an empty string, which getContent treats as nothing
            // to load.
            flash.setHref(element.select(">a").attr("href"));
            // keep only the first 8 entries
            if(listTemps.size()<8){
                listTemps.add(flash);
            }
        }
        for(FlashBean bean:listTemps){
            bean.setContent((getContent(bean.getHref())));
        }


        return listTemps;

    }


    /**
     * Reruns initData, so each call starts a new background fetch.
     */
    public void refresh(){
        initData();
    }


    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showToastView(String message) {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void setFinance(BaseBean<List<FinanceTalk>> data) {

    }
}
