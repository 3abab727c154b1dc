/*
 * A lazily created singleton that forwards each OAuthApi call to a Retrofit proxy. onRetrofitReset
 * builds that proxy from the base class's Retrofit. Until it has run with a non-null Retrofit, api
 * is null and every call throws NullPointerException.
 */
package network;

import com.ai.addx.model.request.BaseEntry;

import retrofit2.http.Query;

import rx.Observable;

public final class OAuthClient extends ApiManager implements OAuthApi {

    private static OAuthClient instance;

    /**
     * Builds the instance on the first call and returns the same one afterwards.
     */
    public static OAuthClient getInstance() {
        if (instance == null) {
            instance = new OAuthClient();
        }
        return instance;
    }

    private OAuthApi api;

    /**
     * If the base has no Retrofit, the previous proxy is kept.
     */
    @Override
    public void onRetrofitReset() {
        if (getMRetrofit() != null) {
            this.api = getMRetrofit().create(OAuthApi.class);
        }
    }

    @Override
    public Observable<String> authorize(@Query("response_type") String response_type,
                                           @Query("client_id") String client_id,
                                           @Query("scope") String scope,
                                           @Query("redirect_uri") String redirect_uri,
                                           @Query("state") String state,
                                           @Query("source") String source) {
        // The proxy is built from OAuthApi.class, so Retrofit reads the annotations on the
        // interface, not the ones repeated here.
        return api.authorize(response_type, client_id, scope, redirect_uri, state, source);
    }

    @Override
    public Observable<String> bindPlatform(String platform, BaseEntry baseEntry) {
        return api.bindPlatform(platform, baseEntry);
    }

    @Override
    public Observable<String> bindResult(String platfor, @Query("response_type") String response_type,
                                             @Query("client_id") String client_id) {
        // Arguments pass by position: the second becomes the code query parameter and the third
        // the state query parameter.
        return api.bindResult(platfor, response_type, client_id);
    }

    @Override
    public Observable<String> unBindPlatform(String platform, BaseEntry baseEntry) {
        return api.unBindPlatform(platform, baseEntry);
    }
}
