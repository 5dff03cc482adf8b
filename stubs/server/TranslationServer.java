// Stand-in for the legacy and cloud translation services: a small HTTP server that answers
// TranslationApi's request {"texts": [...]} with {"translations": [...]}, in the same order. It
// translates word by word through the table it is given at start; other words stay as they are.
// By hand: java -cp <class path> server.TranslationServer 8080 Shoes=Chaussures Red=Rouge
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TranslationServer {

    private final HttpServer http;
    private final Map<String, String> words;

    /** Listens on host:port (port 0 picks a free one) and answers on every path. */
    public TranslationServer(String host, int port, Map<String, String> words) throws IOException {
        this.words = words;
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", exchange -> {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray translations = new JsonArray();
            for (JsonElement text : request.getAsJsonArray("texts")) {
                translations.add(translate(text.getAsString()));
            }
            JsonObject reply = new JsonObject();
            reply.add("translations", translations);
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    private String translate(String text) {
        String[] parts = text.split(" ", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = words.getOrDefault(parts[i], parts[i]);
        }
        return String.join(" ", parts);
    }

    /** The address TranslationApi is pointed at, such as http://127.0.0.1:8080/translate. */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/translate";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> words = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            words.put(pair[0], pair[1]);
        }
        System.out.println("Translating at " + new TranslationServer("127.0.0.1", Integer.parseInt(args[0]), words).url());
    }
}
