package network;

import com.ai.addx.model.request.BaseEntry;

import network.annotation.Body;
import network.annotation.Get;
import network.annotation.Post;
import network.annotation.Query2;
import network.annotation.Path2;

import rx.Observable;

/**
 * OAuthClient implements this interface and also forwards to a generated implementation of it.
 * Path2 values fill the {platform} placeholder.
 */
public interface OAuthApi {

    /**
     * Every endpoint yields the raw response body as a String.
     */
    @Get("/oauth/authorize")
    Observable<String> authorize(@Query2("response_type") String response_type,
                                 @Query2("client_id") String client_id,
                                 @Query2("scope") String scope,
                                 @Query2("redirect_uri") String redirect_uri,
                                 @Query2("state") String state,
                                 @Query2("source") String source);

    /**
     * 获取第三方平台调起的参数
     */
    @Post("/oauth/thirdparty/{platform}/loginparams")
    Observable<String> bindPlatform(@Path2("platform") String platform,
                                    @Body BaseEntry baseEntry);


    /**
     * 第三方平台授权回调
     */
    @Post("/oauth/thirdparty/{platform}/loginauthorized")
    Observable<String> bindResult(@Path2("platform") String platfor,
                                      @Query2("code") String code,
                                      @Query2("state") String state);

    /**
     * 取消第三方平台认证
     */
    @Post("/oauth/thirdparty/{platform}/unauthorizelogin")
    Observable<String> unBindPlatform(@Path2("platform") String platform,
                                      @Body BaseEntry baseEntry);

}
