/*
 * Lazily builds one shared OkHttpClient with 30-second connect and read timeouts. Double-checked
 * locking on a volatile field means concurrent first calls create only one client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient
 */
final class OkHttpClientProvider {

    private static volatile OkHttpClient client;

    static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
