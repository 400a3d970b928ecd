/*
 * Plain constants with no fields or behavior attached.
 */
package com.scrb.baselib.entity;

/**
 * Button layout of MyDialog: cancel and confirm, or confirm only.
 */
public enum DialogType {
    NORMAL_DIALOG, ONLY_BTN_DIALOG
}
