/*
 * A public field read directly; Gson fills it from the JSON key context.
 */
package com.scrb.baselib.entity;

/**
 * HTML content of an agreement page.
 */
public class PrivacyBean {
    public String context;
}
