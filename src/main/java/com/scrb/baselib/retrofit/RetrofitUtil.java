/*
 * Keeps one eagerly created holder whose ApiService is built by initRetrofit. Api() returns null
 * until initRetrofit has run, so it must be called before any request. Calling initRetrofit again
 * replaces the service with a new one.
 */
package com.scrb.baselib.retrofit;

import com.SOLREVIA.stock.constant.Constant;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the app server's Retrofit service, built once by initRetrofit on Constant.REQUEST_BASE_URL.
 */
public class RetrofitUtil {
    private static final RetrofitUtil instance = new RetrofitUtil();
    private ApiService api;

    public static RetrofitUtil getInstance() {
        return instance;
    }

    /**
     * The appended slash lets the relative paths in ApiService resolve under the whole base URL;
     * Retrofit rejects a base URL that does not end in a slash. Converters are tried in order:
     * scalars handles String and primitive results, and everything else falls through to Gson.
     */
    public void initRetrofit() {
        // Plain String results (uploaded image URL, HTML) go through scalars before Gson.
        api = new Retrofit.Builder()
                .baseUrl(Constant.REQUEST_BASE_URL + "/")
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Returns the service built by the most recent initRetrofit call.
     */
    public ApiService Api() {
        return api;
    }
}
