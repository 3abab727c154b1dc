/*
 * Builds an SSLContext whose only trust manager is a TrustAllCertsManager, and returns that
 * manager together with the context's socket factory. It also hands out a new
 * TrustAllHostnameVerifier on each call.
 */
package com.ai.addxnet;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class SslUtils {
    public static SslSocketConfig getSslSocketFactory() {
        SslSocketConfig sslSocketConfig = new SslSocketConfig();
        sslSocketConfig.trustManager = new TrustAllCertsManager();
        TrustManager[] trustAllCerts = new TrustManager[]{sslSocketConfig.trustManager};

        SSLSocketFactory sslSocketFactory = null;
        try {
            // If getting or initializing the context fails, the stack trace is printed and the
            // returned config has a trust manager but a null socket factory, so callers must check
            // that field.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // 第一个参数是密钥管理器，第二个是信任管理器，用来验证服务器端的证书
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // 通过sslContext获取SSLSocketFactory对象
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sslSocketConfig.sslSocketFactory = sslSocketFactory;
        return sslSocketConfig;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return new TrustAllHostnameVerifier();
    }
}
