/*
 * Wraps one path so it can be passed in an Intent or Bundle as a Parcelable. The parcel holds only
 * that string, written by writeToParcel and read back by the protected constructor. A new field
 * must be written and read in both places, in the same order.
 */
package com.scrb.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture's file path, passed between the publish and preview screens.
 */
public class PhotoBean implements Parcelable {
    private String path;

    public PhotoBean(String path) {
        this.path = path;
    }

    protected PhotoBean(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by name when rebuilding the object, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
