/*
 * Runs one HTTP request per call on an AsyncTask and hands the result to a callback. The public
 * helpers pass null for whichever of headers, form data or JSON body they lack, and then start a
 * new HttpTask. doInBackground performs the request and returns either the body or a string
 * starting with "Error:" or "HTTP Error:". onPostExecute picks onSuccess or onFailure from that
 * string and the error field.
 */
package app.ad.report;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpClient {

    public static void get(String urlString, ResponseCallback callback) {
        getWithHeaders(urlString, null, callback);
    }

    public static void postJson(String urlString, String jsonBody, ResponseCallback callback) {
        postJsonWithHeaders(urlString, null, jsonBody, callback);
    }

    public static void getWithHeaders(String urlString, Map<String, ?> headers, ResponseCallback callback) {
        new HttpTask("GET", urlString, headers, null, null, callback).execute();
    }

    public static void postJsonWithHeaders(String urlString, Map<String, ?> headers, String jsonBody, ResponseCallback callback) {
        new HttpTask("POST", urlString, headers, null, jsonBody, callback).execute();
    }

    public static void postFormWithHeaders(String urlString, Map<String, ?> headers, Map<String, String> formData, ResponseCallback callback) {
        new HttpTask("POST", urlString, headers, formData, null, callback).execute();
    }
    public static void postForm(String urlString, Map<String, String> formData, ResponseCallback callback) {
       postFormWithHeaders(urlString,null,formData,callback);
    }

    /**
     * Each instance carries one request, and an AsyncTask can be executed only once, which is why
     * every helper call builds a new task.
     */
    public static class HttpTask extends AsyncTask<Void, Void, String> {
        public String method;
        public String urlString;
        public Map<String, ?> headers;
        public Map<String, String> formData;
        public String jsonBody;
        public ResponseCallback callback;
        /**
         * Set only when an IOException ends doInBackground, and read later in onPostExecute.
         */
        public Exception error;

        public HttpTask(String method, String urlString, Map<String, ?> headers, Map<String, String> formData, String jsonBody, ResponseCallback callback) {
            this.method = method;
            this.urlString = urlString;
            this.headers = headers;
            this.formData = formData;
            this.jsonBody = jsonBody;
            this.callback = callback;
        }

        @Override
        public String doInBackground(Void... voids) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(method);
                // Connecting and reading each time out after 10 seconds; a timeout is an
                // IOException, so it ends as an "Error:" result.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                if (headers != null && !headers.isEmpty()) {
                    for (Map.Entry<String, ?> entry : headers.entrySet()) {
                        // Values are turned into strings by concatenation, so a null value is sent
                        // as "null".
                        connection.setRequestProperty(entry.getKey(), "" + entry.getValue());
                    }
                }

                // A JSON body takes precedence over form data when both are given; a POST with
                // neither sends no body.
                if ("POST".equals(method)) {
                    connection.setDoOutput(true);
                    if (jsonBody != null) {
                        // The default is set only when the caller's map has no key spelled exactly
                        // "Content-Type".
                        if (headers == null || !headers.containsKey("Content-Type")) {
                            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        }
                        try (OutputStream os = connection.getOutputStream()) {
                            byte[] input = jsonBody.getBytes(StandardCharsets.UTF_8);
                            os.write(input, 0, input.length);
                        }
                    } else if (formData != null) {
                        if (headers == null || !headers.containsKey("Content-Type")) {
                            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        }
                        StringBuilder postDataBuilder = new StringBuilder();
                        for (Map.Entry<String, String> param : formData.entrySet()) {
                            if (postDataBuilder.length() != 0) postDataBuilder.append('&');
                            // Pairs are URL-encoded as UTF-8 and written in the map's
                            // iteration order.
                            postDataBuilder.append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8"))
                                    .append("=")
                                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                        }
                        byte[] input = postDataBuilder.toString().getBytes(StandardCharsets.UTF_8);
                        try (OutputStream os = connection.getOutputStream()) {
                            os.write(input);
                        }
                    }
                }

                // Only status 200 reads the body. Any other status returns "HTTP Error: <code>",
                // which onPostExecute routes to onFailure.
                int statusCode = connection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    // The reader uses the default charset, and readLine drops line breaks, so a
                    // multi-line body comes back joined into one line.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    return response.toString();
                } else {
                    // Any other status, including other 2xx codes such as 201 or 204, never
                    // reaches onSuccess.
                    return "HTTP Error: " + statusCode;
                }
            } catch (IOException e) {
                this.error = e;
                return "Error: " + e.getMessage();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        public void onPostExecute(String result) {
            // Responses may carry session tokens, so only their length is logged
            Log.e("resultonPostExecute", "response length " + (result != null ? result.length() : 0));
            // Failure is judged by prefix, so a 200 body that itself starts with "Error:" or "HTTP
            // Error:" also goes to onFailure. With no callback set, the result is dropped.
            if (error != null || result.startsWith("Error:") || result.startsWith("HTTP Error:")) {
                if (callback != null) {
                    callback.onFailure(result);
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }
    }

    /**
     * Called from onPostExecute, with the response body for onSuccess and the error string for
     * onFailure.
     */
    public interface ResponseCallback {
        void onSuccess(String result);

        void onFailure(String error);
    }
}
