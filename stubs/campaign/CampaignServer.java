// Stand-in for the campaign server that CampaignRequest subscribes to.
package campaign;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Takes form-encoded subscriptions at POST /subscribe on localhost and answers each with a new
 * subscriber token; a subscription without token_id gets 400.
 */
public final class CampaignServer {
    /** Subscriber token to the firebase token it was issued for. */
    public final Map<String, String> subscribers = new ConcurrentHashMap<>();
    private final HttpServer server;

    private CampaignServer(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/subscribe", exchange -> {
            String firebaseToken = null;
            final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                final String[] kv = pair.split("=", 2);
                if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("token_id")) {
                    firebaseToken = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
            String answer = "token_id missing";
            int status = 400;
            if (firebaseToken != null) {
                answer = UUID.randomUUID().toString();
                subscribers.put(answer, firebaseToken);
                status = 200;
            }
            final byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Starts a server on the port; 0 picks a free one. */
    public static CampaignServer start(final int port) throws IOException {
        return new CampaignServer(port);
    }

    /** The address to set as the ralterel.campaign.url system property. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/subscribe";
    }

    public void stop() {
        server.stop(0);
    }
}
