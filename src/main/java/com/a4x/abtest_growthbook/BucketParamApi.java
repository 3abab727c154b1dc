/*
 * Retrofit declaration that posts a BaseEntry body to /api/userTag and emits the
 * BucketResponseModel as an RxJava Observable.
 */
package com.a4x.abtest_growthbook;

import com.ai.addx.model.request.BaseEntry;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BucketParamApi {
    @POST("/api/userTag")
    Observable<BucketResponseModel> getBucketParam(@Body BaseEntry baseEntry);
}
