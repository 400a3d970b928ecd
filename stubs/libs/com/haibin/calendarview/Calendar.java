// Stand-in for Haibin CalendarView 3.x's Calendar, written from this app's calls; only the members the app uses.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One day (year, month 1-12, day) with the mark shown on it in a CalendarView. Its string form is
 * the yyyyMMdd key that CalendarView.setSchemeDate matches days by.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    /**
     * Scheme text and added schemes are only stored; this stub's CalendarView paints just the
     * colour, while the library's default month view also draws the text.
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int color, String text) {
        schemes.add(new Scheme(color, text));
    }

    static String key(int year, int month, int day) {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    @Override
    public String toString() {
        return key(year, month, day);
    }

    /** An extra mark on a day: a colour and a text. */
    public static class Scheme {
        private int color;
        private String text;

        public Scheme() {
        }

        Scheme(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }
}
