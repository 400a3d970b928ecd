/*
 * Application entry point that stores itself in a static field for getInstance, sets up the shared
 * Retrofit client, and then reads the distribution channel from manifest meta-data into a static
 * that getChannelValue returns. Both statics are assigned in onCreate, so before it runs
 * getInstance and getChannelValue return null.
 */
package com.SOLREVIA.stock.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.SOLREVIA.stock.constant.Constant;
import com.scrb.baselib.retrofit.RetrofitUtil;

public class MyApplication extends Application {

    private static MyApplication myApplication;
    private static String channelValue;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        initRetrofit();

        readChannel();

    }

    private void initRetrofit() {
        RetrofitUtil.getInstance().initRetrofit();
    }

    public static MyApplication getInstance() {
        return myApplication;
    }

    private void readChannel() {
        try {
            // Reads the manifest meta-data key CHANNEL and falls back to CHANNEL_HW when it is absent.
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String value = info.metaData.getString("CHANNEL");
            channelValue = value == null ? Constant.CHANNEL_HW : value;
        } catch (PackageManager.NameNotFoundException e) {
            // On this failure channelValue stays null, because the fallback is applied only inside
            // the try block.
            e.printStackTrace();
        }
    }

    public static String getChannelValue(){
        return channelValue;
    }

}
