/*
 * OkHttp interceptor that rewrites the Authorization header when it holds a JSON object with a
 * signatureD key. When ContentLog is in debug mode, it also logs the request and its response.
 * intercept parses the header and builds a replacement request only when a change is needed. It
 * sends that request down the chain and logs using the request as received, and the body helpers
 * read copies so the body still reaches its consumer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.obraren.content.ContentLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {

    /**
     * Writes the body into a fresh Buffer and decodes it with the content type's charset, falling
     * back to UTF-8; if writeTo fails, the error is logged and whatever was written is returned.
     */
    private String requestBodyToString(@Nullable RequestBody body) {
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException ex) {
            ContentLog.e("NetRequest_OkHttp", ex);
        }
        Charset charset = null;
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        return buffer.readString(charset != null ? charset : StandardCharsets.UTF_8);
    }

    private String responseBodyToString(@Nullable ResponseBody body) {
        if (body == null) {
            return "";
        }

        BufferedSource source = body.source();
        long contentLength = body.contentLength();
        try {
            // Asks the source to buffer the whole body, so it can be read for the log without
            // being consumed.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {}
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        // A declared length of 0 returns an empty string; an unknown length of -1 still decodes
        // whatever was buffered.
        if (contentLength == 0) {
            return "";
        }
        // Reading from a clone leaves the buffered bytes in place for the code that later reads
        // the response body.
        return buffer.clone().readString(charset != null ? charset : StandardCharsets.UTF_8);
    }

    // Keeps credentials out of the log output
    private String maskSecret(@Nullable String value) {
        // Any header value, even an empty one, becomes six asterisks; null stays null and is
        // concatenated into the log as the text null.
        return value == null ? null : "******";
    }

    private void logRequest(Request request) {
        if (!ContentLog.isDebug()) {
            return;
        }
        HttpUrl url = request.url();
        String authorization = maskSecret(request.header("Authorization"));
        String method = request.method();
        String body = requestBodyToString(request.body());
        ContentLog.d("NetRequest_OkHttp",  " \n" +
                "============================\n" +
                "     发起请求\n" +
                "     Method:" + method + "\n" +
                " RequestUrl:" + url + "\n" +
                "     Hearer:" + authorization + "\n" +
                "RequestData:" + body + "");
    }

    private void logResponse(Request request, Response response) {
        if (!ContentLog.isDebug()) {
            return;
        }
        HttpUrl url = request.url();
        String authorization = maskSecret(request.header("Authorization"));
        String method = request.method();
        String requestBody = requestBodyToString(request.body());
        String responseBody = responseBodyToString(response.body());
        ContentLog.d("NetRequest_OkHttp", " \n" +
                "============================\n" +
                "     请求结果\n" +
                "     Method:" + method + "\n" +
                " RequestUrl:" + url + "\n" +
                "     Hearer:" + authorization + "\n" +
                "RequestData:" + requestBody + "\n" +
                "   Response:" + responseBody + "");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        String s = headers.get("Authorization");

        Request finalRequest = null;
        try {
            // A missing or empty header parses as {}, so the request passes through unchanged. A
            // header that is not a JSON object throws JSONException, which is logged, and the
            // original request is sent.
            JSONObject json = new JSONObject((s == null || s.isEmpty()) ? "{}" : s);
            if (json.has("signatureD")) {
                // Example: {"signatureD":"s","deviceId":"d"} becomes {"signatureD":"s"}; set
                // replaces every existing Authorization value with this single one.
                json.remove("deviceId");
                headers = headers.newBuilder()
                        .set("Authorization", json.toString())
                        .build();
                finalRequest = request.newBuilder().headers(headers).build();
            }
        } catch (JSONException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }

        finalRequest = finalRequest == null ? request : finalRequest;

        // Logs the incoming request rather than finalRequest, so the header shown is the original
        // one, masked either way.
        logRequest(request);

        Response response = chain.proceed(finalRequest);

        logResponse(request, response);

        return response;
    }

}
