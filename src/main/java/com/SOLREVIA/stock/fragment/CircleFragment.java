/*
 * Hosts three child pages in a ViewPager and keeps them in step with a three-button RadioGroup tab
 * bar. Checking a button moves the pager and gives only that button the highlighted background.
 * Swiping the pager checks the matching button, which runs the same tab listener. The start tab
 * comes from the "type" argument, which is read after both listeners are attached, so that first
 * check also sets the pager page and the highlight.
 */
package com.SOLREVIA.stock.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseFragment;
import com.SOLREVIA.stock.fragment.Circle.AttendFragment;
import com.SOLREVIA.stock.fragment.Circle.FlashFragment;
import com.SOLREVIA.stock.fragment.Circle.RecommendFragment;
import com.scrb.baselib.adapter.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_attend)
    RadioButton rb_attend;
    @BindView(R.id.rb_flash)
    RadioButton rb_flash;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private MyFragmentAdapter adapter;
    /**
     * The order in which pages are added fixes the index mapping both listeners use: 0 is
     * recommend, 1 is attend and 2 is flash.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        fragments.add(new RecommendFragment());
        fragments.add(new AttendFragment());
        fragments.add(new FlashFragment());
        adapter = new MyFragmentAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 reaches every other page from any position, so none of the three pages is
        // destroyed while the user switches between them.
        viewPager.setOffscreenPageLimit(3);
        // Each case clears the other two backgrounds, so only the checked tab keeps the highlight.
        rg_tab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_recommend:
                    viewPager.setCurrentItem(0);
                    rb_recommend.setBackground(getResources().getDrawable(R.mipmap.circle_title_s));
                    rb_attend.setBackground(null);
                    rb_flash.setBackground(null);
                    break;
                case R.id.rb_attend:
                    viewPager.setCurrentItem(1);
                    rb_attend.setBackground(getResources().getDrawable(R.mipmap.circle_title_s));
                    rb_recommend.setBackground(null);
                    rb_flash.setBackground(null);
                    break;
                case R.id.rb_flash:
                    viewPager.setCurrentItem(2);
                    rb_flash.setBackground(getResources().getDrawable(R.mipmap.circle_title_s));
                    rb_recommend.setBackground(null);
                    rb_attend.setBackground(null);
                    break;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the RadioGroup listener, which sets the page that is
                // already showing. The cycle stops there because checking a button that is already
                // checked does not notify the group again.
                switch (position) {
                    case 0:
                        rb_recommend.setChecked(true);
                        break;
                    case 1:
                        rb_attend.setChecked(true);
                        break;
                    case 2:
                        rb_flash.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Bundle.getInt returns 0 when the key is missing, so with no "type" the recommend tab
        // opens, and any value other than 1 or 2 does the same.
        int type = getArguments().getInt("type");
        if (type == 2) {
            rb_flash.setChecked(true);
        } else if (type == 1) {
            rb_attend.setChecked(true);
        } else {
            rb_recommend.setChecked(true);
        }
    }


}
