// Stand-in for Fast Android Networking (not served here): a POST with a JSON body, sent with
// HttpURLConnection on a background thread; the listener hears the answer on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ANRequest {
    private static final int TIMEOUT_MS = 30_000;

    private final String url;
    private final String body;

    private ANRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, where the library queues requests on its executor;
        // nothing here limits how many run at once.
        new Thread(() -> {
            try {
                JSONObject response = send();
                main.post(() -> listener.onResponse(response));
            } catch (ANError error) {
                main.post(() -> listener.onError(error));
            }
        }, "ANRequest").start();
    }

    private JSONObject send() throws ANError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                String answer = read(ok ? connection.getInputStream() : connection.getErrorStream());
                // An error status becomes an ANError holding only a message, whereas the library's
                // ANError also gives the status code and the response body as separate values.
                if (!ok) throw new ANError("HTTP " + code + ": " + answer);
                return new JSONObject(answer);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            throw new ANError(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private String body = "";

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            body = jsonObject.toString();
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, body);
        }
    }
}
