/*
 * Lazily creates one Retrofit-backed CKApi for the quotes server and hands it out through a single
 * process-wide instance. Responses are parsed with Gson and returned as RxJava 2 observables.
 */
package com.scrb.klinechart.request.base;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the quotes server's service, built on first use.
 */
public class KRequestManager {
    private static final String BASE_URL = "http://quotes.klinechart.local/";
    private static KRequestManager instance;
    public final CKApi getCKApi;

    private KRequestManager() {
        // Built only once, here. The base URL ends with a slash so that relative paths such as
        // market/tickers join beneath it.
        getCKApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CKApi.class);
    }

    /**
     * synchronized stops two first callers on different threads from building two clients.
     */
    public static synchronized KRequestManager getInstance() {
        if (instance == null) {
            instance = new KRequestManager();
        }
        return instance;
    }
}
