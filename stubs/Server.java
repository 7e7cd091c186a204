/*
 * Stand-in for the app's three servers, which can't be had here: the score server, the update
 * server of Information and the licence server of Register. Run it with
 *   java stubs/Server.java [port] [folder]
 * (port 8080 and folder stubs/ by default) and point the app's HttpURLConnection at it with the
 * JVM settings http.proxyHost=127.0.0.1 and http.proxyPort=port: the app's URLs stay as they are,
 * and this server answers by path.
 *   GET /Hymn645Music3/hNNN.jpg (001-645), /Hymn558Music2/hNNN.jpg (001-558): the score's tail,
 *       the part after the 1024 bytes that the app ships (every score is the same placeholder,
 *       so every one has the tail kept in folder/score_tail.bin)
 *   GET /AppVersion/A7G_CU_Version.txt: folder/A7G_CU_Version.txt, the newest version number
 *   GET /GcnBibleA7/...: the licence server, which always refuses (404)
 * Anything else is 404. Every answer carries Content-Length.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    private static final Pattern SCORE = Pattern.compile("/Hymn(645Music3|558Music2)/h(\\d{3})\\.jpg");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        System.out.println("stub server listening on 127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange, Path folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = null;
        Matcher score = SCORE.matcher(path);
        if (score.matches()) {
            int no = Integer.parseInt(score.group(2));
            int max = score.group(1).startsWith("645") ? 645 : 558;
            if (no >= 1 && no <= max) file = folder.resolve("score_tail.bin");
        } else if (path.equals("/AppVersion/A7G_CU_Version.txt")) {
            file = folder.resolve("A7G_CU_Version.txt");
        }
        byte[] body = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
        exchange.close();
    }
}
