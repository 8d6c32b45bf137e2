/*
 * Builds TLS pieces for HTTPS clients that defer to the platform defaults. The hostname verifier
 * forwards to HttpsURLConnection's default verifier. The trust managers hand every server check to
 * the default X509 trust manager loaded from the system key store. getSSLSocketFactory puts that
 * delegating trust manager into an SSLContext, and getX509TrustManager returns a standalone
 * instance, so a caller can take a factory and a matching trust manager from the two methods. In
 * both trust managers the client check does nothing and the accepted issuer list is empty.
 */
package io.flutter.adapter;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL Socket Client 工具类
 * 用于配置使用系统默认信任库的 SSL 证书验证
 */
public class SSLSocketClient {
    /**
     * Log tag, used only when building the socket factory fails.
     */
    private static final String TAG = "SSLSocketClient";

    /**
     * 获取使用系统默认主机名验证的 HostnameVerifier
     * @return HostnameVerifier 实例
     */
    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // The default verifier is looked up on every call, not captured once, so a later
                // change to HttpsURLConnection's default verifier is used by verifiers already
                // handed out.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session); // 使用系统默认主机名验证
            }
        };
    }

    /**
     * 获取使用系统默认证书验证的 SSLSocketFactory
     * @return SSLSocketFactory 实例
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Key managers are passed as null; trust decisions come only from the delegating
            // manager built by getTrustManager.
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // The cause is logged before being rethrown, so the message is also in the device log.
            Log.e(TAG, "getSSLSocketFactory error: " + e.getMessage());
            // Wrapped as unchecked, so callers need no checked-exception handling, but any failure
            // here still aborts the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取使用系统默认证书验证的 TrustManager 数组
     * @return TrustManager 数组
     */
    private static TrustManager[] getTrustManager() {
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        // 使用系统默认信任库验证服务器证书
                        systemTrustManager().checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        // Reports no accepted issuers even though checks are delegated to the
                        // system store.
                        return new X509Certificate[0];
                    }
                }
        };
    }

    /**
     * 获取 X509TrustManager 实例（使用系统默认信任库验证服务器证书）
     * @return X509TrustManager 实例
     */
    public static X509TrustManager getX509TrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // 使用系统默认信任库验证服务器证书
                systemTrustManager().checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    /**
     * Initialising the default factory with a null KeyStore loads the system default trust store;
     * the first X509TrustManager found is returned.
     */
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm or key store errors are rethrown as CertificateException so
            // checkServerTrusted can pass them on within its declared signature.
            throw new CertificateException(e);
        }
        // Reached only when the default factory yields no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager");
    }
}
