// Stand-in for retrofit's Call: one request of a service method with its arguments. enqueue()
// sends it over HttpURLConnection on a background thread and tells the callback on the main
// looper: the converted body of a 2xx response, or the failure.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class Call<T> {
    private static final int TIMEOUT_MILLIS = 10_000;

    private final ServiceMethod serviceMethod;
    private final Object[] args;

    Call(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args == null ? new Object[0] : args;
    }

    /** Sends the request in the background; the callback is told on the main thread. */
    public void enqueue(Callback<T> callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            T body;
            try {
                body = execute();
            } catch (Exception e) {
                mainThread.post(() -> callback.onFailure(this, e));
                return;
            }
            mainThread.post(() -> callback.onResponse(this, body));
        }, "http-call");
        thread.setDaemon(true);
        thread.start();
    }

    /** Sends the request on this thread and gives the converted body of a 2xx response. */
    @SuppressWarnings("unchecked")
    T execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) serviceMethod.url(args).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String contentType = connection.getContentType();
            ResponseBody body = ResponseBody.create(readAll(in), contentType == null ? null : MediaType.parse(contentType));
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + ": " + body.string());
            }
            return (T) serviceMethod.responseConverter.convert(body);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
