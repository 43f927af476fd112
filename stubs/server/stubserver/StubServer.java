/*
 * Stand-in for the servers the app talks to, which are not here: the app's own config server (the
 * config posted for a packageName, the theme document, the app data and their media files), the
 * ipapi country lookup and the OpenWeatherMap current-weather service. One small HTTP server on
 * 127.0.0.1, port from the system property stub.server.port (default 8089), answering from the
 * files in stubs/data; in the JSON and HTML files it serves, ${server} becomes its own address.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StubServer {
    public static final Path DATA = Paths.get("stubs", "data");
    private static final String JSON = "application/json; charset=utf-8";
    private static HttpServer server;

    /** Starts the server once; later calls return the running one. */
    public static synchronized HttpServer start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.server.port", 8089)), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server at " + address(start()) + "/, serving " + DATA.toAbsolutePath());
    }

    public static String address(HttpServer s) {
        return "http://127.0.0.1:" + s.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.equals("/api/config")) {
                // The config of the posted packageName; a package without a file answers 404.
                String packageName = params.getOrDefault("packageName", "");
                serveFile(exchange, packageName.matches("[\\w.]+") ? DATA.resolve("config").resolve(packageName + ".json") : null);
            } else if (path.equals("/ipapi") || path.startsWith("/ipapi/")) {
                // "/ipapi" looks up the caller's address, "/ipapi/<address>" the one named.
                country(exchange, path.length() > 7 ? path.substring(7) : exchange.getRemoteAddress().getAddress().getHostAddress());
            } else if (path.equals("/data/2.5/weather")) {
                weather(exchange, params);
            } else {
                serveFile(exchange, DATA.resolve(path.substring(1)).normalize());
            }
        } finally {
            exchange.close();
        }
    }

    private static void serveFile(HttpExchange exchange, Path file) throws IOException {
        if (file == null || !file.startsWith(DATA) || !Files.isRegularFile(file)) {
            send(exchange, 404, JSON, "{\"message\":\"not found\"}");
            return;
        }
        String name = file.getFileName().toString();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (ext.equals("json") || ext.equals("html")) {
            String text = Files.readString(file).replace("${server}", address(exchange.getHttpContext().getServer()));
            send(exchange, 200, ext.equals("json") ? JSON : "text/html; charset=utf-8", text);
        } else {
            String type = ext.equals("png") ? "image/png" : ext.equals("webp") ? "image/webp" : ext.equals("mp4") ? "video/mp4" : "application/octet-stream";
            send(exchange, 200, type, Files.readAllBytes(file));
        }
    }

    /** Address table ipapi.txt: address, country code, country, region, city (tab-separated). */
    private static void country(HttpExchange exchange, String ip) throws IOException {
        for (String line : Files.readAllLines(DATA.resolve("ipapi.txt"))) {
            String[] f = line.split("\t");
            if (f.length == 5 && f[0].equals(ip)) {
                send(exchange, 200, JSON, String.format("{\"ip\":\"%s\",\"country_code\":\"%s\",\"country\":\"%s\",\"region\":\"%s\",\"city\":\"%s\"}", (Object[]) f));
                return;
            }
        }
        send(exchange, 404, JSON, "{\"ip\":\"" + ip + "\",\"error\":true,\"reason\":\"Address not found\"}");
    }

    /**
     * City table weather.csv (Celsius, m/s, UTC times). q is "City" or "City,CountryCode"; units
     * "metric" gives Celsius, "imperial" Fahrenheit and miles/hour, anything else Kelvin.
     */
    private static void weather(HttpExchange exchange, Map<String, String> params) throws IOException {
        // Any non-empty appId or appid passes here, whereas OpenWeatherMap answers 401 for a key
        // it does not know.
        if (params.getOrDefault("appId", params.getOrDefault("appid", "")).isEmpty()) {
            send(exchange, 401, JSON, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
            return;
        }
        // The lang parameter is never read, so descriptions always come from the table, unlike the
        // service, which translates them.
        String[] place = params.getOrDefault("q", "").split(",");
        String units = params.getOrDefault("units", "standard");
        for (String line : Files.readAllLines(DATA.resolve("weather.csv"))) {
            String[] c = line.split(",");
            if (line.startsWith("#") || c.length != 16 || !c[0].equalsIgnoreCase(place[0].trim())
                    || place.length > 1 && !c[1].equalsIgnoreCase(place[1].trim())) {
                continue;
            }
            double wind = Double.parseDouble(c[11]) * (units.equals("imperial") ? 2.23694 : 1);
            // Unlike the service, dt is the time of the request, and sunrise and sunset are the
            // table's clock times set on today's UTC date rather than the place's sun times.
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            // The answer holds only temp, cod and the fields the stub models read, whereas the
            // service also sends temp_min, id, base and timezone, among others.
            send(exchange, 200, JSON, String.format(Locale.ROOT,
                    "{\"coord\":{\"lat\":%s,\"lon\":%s},\"weather\":[{\"description\":\"%s\",\"icon\":\"%s\"}],"
                            + "\"main\":{\"temp\":%.2f,\"feels_like\":%.2f,\"temp_max\":%.2f,\"pressure\":%s,\"humidity\":%s},"
                            + "\"visibility\":%s,\"wind\":{\"speed\":%.2f},\"clouds\":{\"all\":%s},\"dt\":%d,"
                            + "\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},\"name\":\"%s\",\"cod\":200}",
                    c[2], c[3], c[9], c[10], temperature(c[4], units), temperature(c[6], units), temperature(c[5], units),
                    c[8], c[7], c[12], wind, c[13], Instant.now().getEpochSecond(), c[1],
                    today.atTime(LocalTime.parse(c[14])).toEpochSecond(ZoneOffset.UTC),
                    today.atTime(LocalTime.parse(c[15])).toEpochSecond(ZoneOffset.UTC), c[0]));
            return;
        }
        send(exchange, 404, JSON, "{\"cod\":\"404\",\"message\":\"city not found\"}");
    }

    private static double temperature(String celsius, String units) {
        double c = Double.parseDouble(celsius);
        return units.equals("metric") ? c : units.equals("imperial") ? c * 9 / 5 + 32 : c + 273.15;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
