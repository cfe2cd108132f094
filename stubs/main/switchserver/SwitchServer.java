// Stand-in for the ad switch server, which is not in this source: answers GET /kaiguan with the
// switch it was started with ("1" ads on, "0" off), on 127.0.0.1:18080 as string kaiguan_url says.
package switchserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class SwitchServer {
    public static final int PORT = 18080;

    private SwitchServer() {
    }

    public static HttpServer start(final String kaiguan) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/kaiguan", exchange -> {
            byte[] body = kaiguan.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
