/*
 * Retrofit service interface for a library of recorded events. It covers listing and filtering
 * records, fetching one by trace id, reading status and search options, marking and deleting
 * records, and opening or closing a P2P connection. Each method returns an RxJava 1 Observable, so
 * the POST is sent only once something subscribes. The Retrofit instance therefore needs an RxJava
 * call adapter.
 */
package com.a4x.a4xlibrary;

import com.a4x.a4xlibrary.model.request.LibraryOptionRequest;
import com.a4x.a4xlibrary.model.request.LibraryOptionRequestBySn;
import com.a4x.a4xlibrary.model.response.LibraryDeleteRecordResponse;
import com.a4x.a4xlibrary.model.response.LibraryRecordEventResponse;
import com.a4x.a4xlibrary.model.response.LibraryRecordResponse;
import com.a4x.a4xlibrary.model.response.LibraryStatusResponse;
import com.a4x.a4xlibrary.model.response.SingleLibraryResponse;
import com.ai.addx.model.request.DeleteRecordEntry;
import com.ai.addx.model.request.FilterEntry;
import com.ai.addx.model.request.SetMarkEntry;
import com.ai.addx.model.request.SetReadStatueEntry;
import com.ai.addx.model.request.TraceIdEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.UserAllAZResponse;
import com.ai.addx.model.response.VideoSearchOptionResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.p2p.P2PConnectRequest;

import rx.Observable;

public interface LibraryApi {
    /**
     * Takes the same request type as openP2PConnection. The untyped Object result leaves the
     * response shape to the caller.
     */
    @POST("/dc/rtcconnection/close")
    Observable<Object> closeP2PConnection(@Body P2PConnectRequest P2PConnectRequest);

    /**
     * The path ends in a slash, unlike the others, so it is sent to the server with that slash.
     */
    @POST("/library/deletelibrary/")
    Observable<LibraryDeleteRecordResponse> deleteRecord(@Body DeleteRecordEntry deleteRecordEntry);

    /**
     * getEventRecordByFilter and getLibraryStatus take this same FilterEntry body, but each
     * returns a different response type.
     */
    @POST("/library/newselectlibrary")
    Observable<LibraryRecordResponse> getEventDetail(@Body FilterEntry filterEntry);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path instead of
     * the host root. It sits under a different prefix from the other paths whenever the base URL
     * has a path.
     */
    @POST("library/newselectlibrary/newevent")
    Observable<LibraryRecordEventResponse> getEventRecordByFilter(@Body FilterEntry filterEntry);

    @POST("/library/newselectsinglelibrary")
    Observable<SingleLibraryResponse> getLibraryByTraceId(@Body TraceIdEntry traceIdEntry);

    @POST("/library/librarystatus")
    Observable<LibraryStatusResponse> getLibraryStatus(@Body FilterEntry filterEntry);

    @POST("/dc/rtcconnection/open")
    Observable<Object> openP2PConnection(@Body P2PConnectRequest P2PConnectRequest);

    /**
     * No body is declared, so the caller sends no payload and the server decides which zones to
     * return.
     */
    @POST("/device/queryUserActivityZone")
    Observable<UserAllAZResponse> queryUserActivityZone();

    @POST("/library/queryVideoSearchOption")
    Observable<VideoSearchOptionResponse> queryVideoSearchOption(@Body LibraryOptionRequest libraryOptionRequest);

    /**
     * Returns the same response type as queryVideoSearchOption, but with a request type built
     * around a serial number.
     */
    @POST("/library/queryVideoSearchOptionBySn")
    Observable<VideoSearchOptionResponse> queryVideoSearchOptionBySn(@Body LibraryOptionRequestBySn libraryOptionRequestBySn);

    @POST("/library/updatemarked")
    Observable<BaseResponse> setMarkStatus(@Body SetMarkEntry setMarkEntry);

    /**
     * Uses the SetReadStatueEntry type as spelled, and returns the shared BaseResponse like
     * setMarkStatus.
     */
    @POST("/library/updatemissing")
    Observable<BaseResponse> setReadStatus(@Body SetReadStatueEntry setReadStatueEntry);
}
