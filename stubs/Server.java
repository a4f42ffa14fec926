/*
 * Stand-in for the two servers the app reads and that cannot be had here: the vendor's image
 * server (http, port 80) and the weather API (https, port 443, with keystore.p12 beside this file).
 * It listens on 127.0.0.1 only; the hosts file beside it maps their names to this machine.
 *
 *   java stubs/Server.java <image folder> <weather data file> [keystore, default stubs/keystore.p12]
 *
 * /update/Image/image.info lists the folder's images as {"images":[...]} and /update/Image/<name>
 * serves one of them. /weather/newWeather answers {"t":{"lives":[...]}} with one entry for each
 * "city condition temperature" line of the data file, read anew on every request.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * main starts both servers and then returns. The images handler either lists the folder's image
 * files, matched by extension case-insensitively and sorted by name, or sends the named regular
 * file, answering 404 for anything else. The weather handler rebuilds its JSON from the data file,
 * skipping lines that start with # or do not split into exactly three fields. send sets the
 * content type, falling back to application/octet-stream, writes the body and logs the status and
 * path.
 */
public class Server {
    private static final String IMAGES = "/update/Image/";

    public static void main(String[] args) throws Exception {
        Path folder = Paths.get(args[0]).toAbsolutePath();
        Path weather = Paths.get(args[1]).toAbsolutePath();

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext(IMAGES, exchange -> images(exchange, folder));
        http.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(Paths.get(
                args.length > 2 ? args[2] : "stubs/keystore.p12"))));
        https.createContext("/weather/newWeather", exchange -> send(exchange, 200, "application/json",
                weather(weather).getBytes(StandardCharsets.UTF_8)));
        https.start();
        System.out.println("image server on http://127.0.0.1:80" + IMAGES + " from " + folder);
        System.out.println("weather API on https://127.0.0.1:443/weather/newWeather from " + weather);
    }

    private static SSLContext sslContext(Path keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore.toFile())) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void images(HttpExchange exchange, Path folder) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGES.length());
        if (name.equals("image.info")) {
            List<String> names;
            try (Stream<Path> files = Files.list(folder)) {
                names = files.map(f -> f.getFileName().toString())
                        .filter(n -> n.matches("(?i).+\\.(png|jpe?g|gif|bmp|webp)")).sorted()
                        .map(Server::quote).collect(Collectors.toList());
            }
            send(exchange, 200, "application/json",
                    ("{\"images\":[" + String.join(",", names) + "]}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = folder.resolve(name);
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
    }

    private static String weather(Path data) throws IOException {
        List<String> lives = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split("\\s+");
            if (line.trim().startsWith("#") || fields.length != 3) {
                continue;
            }
            lives.add("{\"city\":" + quote(fields[0]) + ",\"weather\":" + quote(fields[1])
                    + ",\"temperature\":" + quote(fields[2]) + "}");
        }
        return "{\"t\":{\"lives\":[" + String.join(",", lives) + "]}}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(status + " " + exchange.getRequestURI());
    }
}
