package com.a4x.abtest_growthbook;

import com.ai.addx.model.request.BaseEntry;

import http.Body;
import http.Post;

import rx.Observable;

public interface BucketParamApi {
    /**
     * Posts the entry to /api/userTag and emits the bucket response through an Rx Observable.
     */
    @Post("/api/userTag")
    Observable<BucketResponseModel> getBucketParam(@Body BaseEntry baseEntry);
}
