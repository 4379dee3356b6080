/*
 * Stand-in for the game's online score server, which can't be had here. Written from the game's
 * two requests only (the upload form and the Hall of Fame form); it keeps the scores in memory.
 * Start it with: java stubs/scoreserver/ScoreServer.java [port]   (port 8080 when none is given)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ScoreServer {

    record Entry(String name, int score) {
    }

    private final List<Entry> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Score server on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts a server with no scores on 127.0.0.1 (port 0 takes a free one). */
    public static HttpServer start(int port) throws IOException {
        ScoreServer scoreServer = new ScoreServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wapsite/SubmitScore.asp", scoreServer::submit);
        server.createContext("/wapsite/ShowScore.asp", scoreServer::show);
        server.start();
        return server;
    }

    /** game=<game>=<name>&score=N&series=60: records the name and the score. */
    private void submit(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String game = query.getOrDefault("game", "");
        String name = game.substring(game.indexOf('=') + 1);
        int score;
        try {
            score = Integer.parseInt(query.get("score"));
        } catch (NumberFormatException e) {
            answer(exchange, 400, "");
            return;
        }
        synchronized (scores) {
            scores.add(new Entry(name, score));
        }
        answer(exchange, 200, "");
    }

    /** game=...&series=60&top=N: the best N scores, highest first, as name~~score fields joined by ~~. */
    private void show(HttpExchange exchange) throws IOException {
        String top = query(exchange).get("top");
        int count = top == null ? 10 : Integer.parseInt(top);
        String body;
        synchronized (scores) {
            body = scores.stream().sorted(Comparator.comparingInt(Entry::score).reversed()).limit(count)
                    .map(e -> e.name() + "~~" + e.score()).collect(Collectors.joining("~~"));
        }
        answer(exchange, 200, body);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return values;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
