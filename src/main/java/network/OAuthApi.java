/*
 * Retrofit service interface for OAuth. Each call returns an RxJava Observable of the raw String
 * body, covering authorization and the binding, callback and unbinding of a third-party platform.
 */
package network;

import com.ai.addx.model.request.BaseEntry;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Paths start with a slash, so Retrofit resolves them against the base URL's host. The platform
 * argument fills the {platform} segment.
 */
public interface OAuthApi {

    /**
     * Sends all six values as query parameters. Retrofit leaves out any query parameter whose
     * value is null.
     */
    @GET("/oauth/authorize")
    Observable<String> authorize(@Query("response_type") String response_type,
                                 @Query("client_id") String client_id,
                                 @Query("scope") String scope,
                                 @Query("redirect_uri") String redirect_uri,
                                 @Query("state") String state,
                                 @Query("source") String source);

    /**
     * 获取第三方平台调起的参数
     */
    @POST("/oauth/thirdparty/{platform}/loginparams")
    Observable<String> bindPlatform(@Path("platform") String platform,
                                    @Body BaseEntry baseEntry);


    /**
     * 第三方平台授权回调
     */
    @POST("/oauth/thirdparty/{platform}/loginauthorized")
    Observable<String> bindResult(@Path("platform") String platfor,
                                      @Query("code") String code,
                                      @Query("state") String state);

    /**
     * 取消第三方平台认证
     */
    @POST("/oauth/thirdparty/{platform}/unauthorizelogin")
    Observable<String> unBindPlatform(@Path("platform") String platform,
                                      @Body BaseEntry baseEntry);

}
