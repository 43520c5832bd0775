/*
 * Gives a new default OkHttp client on each create call.
 */
package app.sdk.api.client.network;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {
    public OkHttpClient create() {
        return new OkHttpClient();
    }
}
