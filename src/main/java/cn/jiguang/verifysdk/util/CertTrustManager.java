/*
 * Builds an X509TrustManager whose only trust anchor is one certificate held as a string, and
 * hands server-chain checks to a platform trust manager built from it. The constructor parses the
 * certificate and stores it in an empty in-memory KeyStore. It then initializes a
 * TrustManagerFactory with that store and keeps the first X509TrustManager in defaultTrustManager.
 * checkServerTrusted and getAcceptedIssuers both depend on that field, so they only work if
 * construction succeeded.
 */
package cn.jiguang.verifysdk.util;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// 只信任内置证书的 X509TrustManager
public class CertTrustManager implements X509TrustManager {
    /**
     * Set only by the constructor's loop; it stays null if any construction step throws or no
     * X509TrustManager is produced.
     */
    public X509TrustManager defaultTrustManager;


    public CertTrustManager() {
        try {
            String cert = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The certificate text is turned into bytes with the platform default charset and
            // parsed as a single certificate.
            InputStream certificate = new ByteArrayInputStream(cert.getBytes());

            X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(certificate);
            certificate.close();

            KeyStore.TrustedCertificateEntry trustedCertificateEntry = new KeyStore.TrustedCertificateEntry(x509Certificate);
            //生成一个KeyStore，它包含使用公共密钥证书对密钥管理器进行身份验证所需要的信任证书
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty store; setEntry on a store that was never loaded
            // would throw KeyStoreException.
            keyStore.load(null, null);
            // Trusted certificate entries take no protection parameter, so null is passed.
            keyStore.setEntry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), trustedCertificateEntry, null);

            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            //生成包含证书的X509TrustManager实例
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
            // Initializing with this store makes its single certificate the only anchor, instead
            // of the system CA set.
            trustManagerFactory.init(keyStore);

            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The first X509TrustManager found is kept and the constructor returns; other kinds
            // are skipped.
            for (int i = 0; i < trustManagers.length; i++) {
                TrustManager trustManager = trustManagers[i];
                if (trustManager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManagers[i];
                    return;
                }
            }
        } catch (Exception exception) {
            // Failures are only logged, so the object is still created with a null delegate.
            LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + exception);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // No check is made, so any client chain is accepted without an exception.
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        //该方法检查服务器端证书的有效性，如果有效那正常连接，否则抛出异常
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Any Throwable, including a NullPointerException from a null delegate, is rethrown as
        // CertificateException so the TLS layer treats the chain as rejected.
        try {
            defaultTrustManager.checkServerTrusted(chain, authType);
        } catch (Throwable e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Returns the delegate's issuers, that is, the embedded certificate.
        return defaultTrustManager.getAcceptedIssuers();
    }
}
