/*
 * Sends the params map to a subscription server as a form-encoded POST and returns the first line
 * of the reply as the token. The address comes from the system property named by URL_PROPERTY,
 * with a localhost address as the fallback. As a Callable it fits TaskChain.start: a then callback
 * such as Listener stores the token, and a thrown exception goes to onError instead.
 */
package com.ralterel.sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Posts the subscription params, form-encoded, to the campaign server and returns the
 * subscriber token it answers.
 */
public final class CampaignRequest implements Callable<String> {
    /** The system property naming the campaign server's subscribe address. */
    public static final String URL_PROPERTY = "ralterel.campaign.url";
    public final Context context;
    public final Map params;

    public CampaignRequest(final Context context, final Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public final String call() throws Exception {
        final StringBuilder body = new StringBuilder();
        // Example: params {a=1, b=x y} give a=1&b=x+y. Keys and values pass through
        // String.valueOf, so a null becomes the text null, and the pairs follow the map's
        // iteration order.
        for (Object entry : this.params.entrySet()) {
            final Map.Entry e = (Map.Entry) entry;
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        // The property is read on each call, so changing it affects later requests.
        final URL url = new URL(System.getProperty(URL_PROPERTY, "http://localhost:8080/subscribe"));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status throws here, so a failed subscription stores no token.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                // Only the first line is returned; an empty reply body gives null.
                return in.readLine();
            }
        } finally {
            // Runs on every exit, including when the write or the read throws.
            connection.disconnect();
        }
    }
}
