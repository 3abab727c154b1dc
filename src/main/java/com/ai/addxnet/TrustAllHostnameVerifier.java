/*
 * verify looks up HttpsURLConnection's current default verifier on every call, so changing that
 * default also changes the results here.
 */
package com.ai.addxnet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名验证交由平台默认实现
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
