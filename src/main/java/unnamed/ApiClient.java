/*
 * Sends one blocking HTTP request and returns the response body as a JSONObject, turning every
 * failure into ApiException. Callers must run it off the main thread.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.text.Charsets;

/**
 * The app's HTTP client. The base URL is the system property dorsavan.api.url, by default this
 * machine's port 8080.
 */
public final class ApiClient {
    /**
     * A non-null token is sent as a Bearer header, and a non-null body is written as UTF-8 JSON;
     * GET calls pass null for the body.
     */
    public static JSONObject request(String method, String path, String token, JSONObject body) {
        try {
            String base = System.getProperty("dorsavan.api.url", "http://localhost:8080");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setRequestMethod(method);
            // 10 s to connect and 20 s to read before an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Accept", "application/json");
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(Charsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // At status 400 or above the error stream is read, which can be null. An empty or
            // missing body parses as an empty JSONObject, so a 204 returns {}.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(text);
                }
            }
            JSONObject json = text.size() == 0 ? new JSONObject() : new JSONObject(text.toString("UTF-8"));
            if (status >= 400) {
                // Uses the server's "message" when present, otherwise a text such as "HTTP 404".
                // As a RuntimeException it is not caught below, so it keeps its status.
                throw new ApiException(status, json.optString("message", "HTTP " + status));
            }
            return json;
        } catch (IOException | JSONException e) {
            // Network and parse failures, including a body that is not a JSON object, become
            // status 0.
            throw new ApiException(e.getMessage());
        }
    }
}
