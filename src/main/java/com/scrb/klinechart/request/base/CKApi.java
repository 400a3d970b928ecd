/*
 * Declares the quotes server's paged ticker-list request for Retrofit.
 */
package com.scrb.klinechart.request.base;

import com.scrb.klinechart.request.bean.MTickersBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The quotes server's calls.
 */
public interface CKApi {

    /**
     * Paged through query parameters: getMTickersData(1, 20) requests
     * market/tickers?page=1&size=20 relative to the base URL.
     */
    @GET("market/tickers")
    Observable<List<MTickersBean>> getMTickersData(@Query("page") int page, @Query("size") int size);
}
