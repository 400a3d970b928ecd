// Stand-in for Haibin CalendarView 3.x's CalendarView, written from this app's calls; only the members the app uses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the current month as a grid of day numbers (weeks start on Sunday, under a weekday
 * header). Days whose key is in the scheme map get a filled circle in their scheme colour.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /** Header row plus at most six week rows. */
    private static final int ROWS = 7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Calendar> mSchemeDate = new HashMap<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** The current month, 1-12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemeDate = schemeDate;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(ROWS * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Always draws the month of today with nothing to select: there is no paging to other
        // months and no click handling, unlike the library's view, which pages between months and
        // reports the day picked.
        java.util.Calendar month = java.util.Calendar.getInstance();
        int year = month.get(java.util.Calendar.YEAR);
        int monthNumber = month.get(java.util.Calendar.MONTH) + 1;
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int firstColumn = month.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;

        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], (i + 0.5f) * cellWidth, cellHeight / 2 + textOffset, mPaint);
        }
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn + day - 1;
            float x = (cell % 7 + 0.5f) * cellWidth;
            float y = (cell / 7 + 1.5f) * cellHeight;
            Calendar mark = mSchemeDate.get(Calendar.key(year, monthNumber, day));
            if (mark != null) {
                mPaint.setColor(mark.getSchemeColor());
                canvas.drawCircle(x, y, radius, mPaint);
            }
            mPaint.setColor(mark != null ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), x, y + textOffset, mPaint);
        }
    }
}
