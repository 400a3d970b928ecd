package com.scrb.baselib.entity;

/**
 * An item of getFinanceTalk; the app reads none of its fields.
 */
public class FinanceTalk {
}
