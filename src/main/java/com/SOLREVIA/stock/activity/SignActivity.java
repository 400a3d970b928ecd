/*
 * Shows a check-in screen: a calendar marks the days the user has checked in, and a button submits
 * today's check-in through SignPresenter. initData asks the presenter for the sign list and the
 * signed-today status. The answers come back through setSignList and hasSign, which fill the
 * calendar, the day counter and the isSign flag. Pressing the button while isSign is false calls
 * signNow, whose success path shows a dialog, reloads the list and switches the button to its done
 * state.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.SignContract;
import com.SOLREVIA.stock.mvp.presenter.SignPresenter;
import com.SOLREVIA.stock.view.SignDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.Sign;
import com.scrb.baselib.util.DateFormatUtils;
import com.scrb.baselib.util.SpUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignActivity extends BaseMVPActivity<SignPresenter> implements SignContract.View {

    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.tv_calendar_title)
    TextView tvCalendarTitle;
    @BindView(R.id.tv_sign_btn)
    TextView tvSignBtn;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.rl_my_head)
    RelativeLayout rl_my_head;
    /**
     * Set by hasSign or by a successful signNow; while true, the button only shows a toast and
     * sends no request.
     */
    private boolean isSign = false;
    private int userId;
    /**
     * Number of records in the last successful non-empty list; it keeps its previous value,
     * initially 0, when the list is empty or the request fails.
     */
    private int day;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected void initView() {
        setTransparencyBar();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_my_head.getLayoutParams();
        // Offsets the header by getStatusHeight so it sits below the status bar area.
        params.topMargin = getStatusHeight();
        tv_head_title.setText("签到");

        tvCalendarTitle.setText(DateFormatUtils.date2String(new Date()));

    }

    @Override
    protected void initData() {
        userId = SpUtils.getUserInfo(this).getId();
        mPresenter.getSignList(userId);
        mPresenter.hasSign(userId);
    }

    /**
     * 签到
     */
    private void showSignDialog(){
        // Passes day+1 because day still holds the count from the list loaded before this
        // check-in; for example, 3 earlier records show 4.
        SignDialog dialog = new SignDialog(this,day+1);
        dialog.show();
    }

    /**
     * 添加的calendar
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        // The date arguments decide where the mark appears. Besides the given color and text, an
        // empty scheme and a fixed one labelled 签 are appended.
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "签");
        return calendar;
    }


    @OnClick({R.id.iv_head_back, R.id.tv_sign_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_sign_btn:
                if (!isSign) {
                    mPresenter.signNow(SpUtils.getUserInfo(mContext).getId());
                } else showToast("今日已签到");
                break;
        }
    }

    @Override
    public void showToastView(String message) {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void setSignList(BaseBean<List<Sign>> data) {
        Map<String, Calendar> map = new HashMap<>();
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        if (data.isSuccess()){
            List<Sign> list = data.getData();
            if (list!=null && list.size()>0){
                day = list.size();
                for (int i = 0; i < data.getData().size(); i++) {
                    // Times are multiplied by 1000, treating them as seconds for long2Day's
                    // millisecond input. Only the day of the month is kept, and every mark is
                    // placed in the calendar's current year and month, so a record from another
                    // month lands on the same-numbered day here.
                    int dayOfMonth = DateFormatUtils.long2Day(data.getData().get(i).getTime() * 1000l);
                    map.put(getSchemeCalendar(curYear, curMonth, dayOfMonth,
                            0xff40db25, "签").toString(), getSchemeCalendar(curYear, curMonth, dayOfMonth, 0xff40db25, "签"));
                }
                calendarView.setSchemeDate(map);
            }
        }
    }

    @Override
    public void hasSign(BaseBean bean) {
        // Any message other than the exact not-signed text counts as already signed, including
        // unrelated or error messages; a null message throws here.
        if (!bean.getMsg().equals("今日未签到")) {
            isSign = true;
            tvSignBtn.setTextColor(getResources().getColor(R.color.gray_005));
            tvSignBtn.setText("已签到");
        } else {
            isSign = false;
            tvSignBtn.setTextColor(getResources().getColor(R.color.white));
            tvSignBtn.setText("立即签到");
        }
    }

    @Override
    public void signNow(BaseBean bean) {
        if (bean.isSuccess()) {
            showSignDialog();
            // Reloading the list marks the new day and updates day, but the dialog above has
            // already read the old value.
            mPresenter.getSignList(SpUtils.getUserInfo(mContext).getId());
            isSign = true;
            SpUtils.saveGold(this, 20);
            tvSignBtn.setTextColor(getResources().getColor(R.color.gray_005));
            tvSignBtn.setText("已签到");
        }else showToast(bean.getMsg());
    }
}
