/*
 * Checks a host name against a TLS session by passing both to the platform's default HTTPS host
 * name verifier and returning its verdict.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements
		HostnameVerifier
{

	@Override
    public final boolean verify(final String hostname,
			final SSLSession sslSession)
	{
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
	}
}
