/*
 * Builds a TLS socket factory whose trust decisions come from a PinnedTrustManager. That manager
 * gets the configured key store stream and password, loaded through KeyStoreLoader.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class TlsSocketFactories
{
    public static final SSLSocketFactory createSocketFactory(KeyStoreConfig keyStoreConfig)
            throws KeyManagementException, NoSuchAlgorithmException
    {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        TrustManager[] trustManagers = {
                new PinnedTrustManager(new KeyStoreLoader(keyStoreConfig.getKeyStoreStream(),
                    keyStoreConfig.getKeyStorePassword()), keyStoreConfig) };
        // Passing null key managers means no client certificate is offered. Passing null
        // randomness lets the provider use its default SecureRandom.
        sslContext.init(null, trustManagers, null);
        return sslContext.getSocketFactory();
    }
}
