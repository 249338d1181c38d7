// Stand-in for the CM game SDK's HTTP helper (obfuscated name d0): JSON POST / plain GET over OkHttp.
package com.cmcm.cmgame.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class d0 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** POST the params as JSON and parse the answer */
    public static <T> T a(String url, Map<String, Object> params, Class<T> type) throws IOException {
        String answer = b(url, null, new Gson().toJson(params));
        return answer == null ? null : new Gson().fromJson(answer, type);
    }

    /** GET (no content) or POST the JSON content; the answer's body, or null on an HTTP error */
    public static String b(String url, Map<String, String> headers, String content) throws IOException {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || httpUrl.host().isEmpty()) {
            throw new IOException("no host in URL: " + url);
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        if (content != null) {
            builder.post(RequestBody.create(JSON, content));
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        }
    }
}
