/*
 * Holds one ticker row as parsed from JSON. Gson fills the private fields by name, so they need no
 * setters, and keys missing from the JSON leave them null or 0.
 */
package com.scrb.klinechart.request.bean;

/**
 * A market ticker: symbol m, last price c and change bigC in percent.
 */
public class MTickersBean {
    private String m;
    private double c;
    private double bigC;

    public String getM() {
        return m;
    }

    public double getC() {
        return c;
    }

    public double getBigC() {
        return bigC;
    }
}
