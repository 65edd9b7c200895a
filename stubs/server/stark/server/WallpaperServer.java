package stark.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the wallpaper resource server that the app names (http://api.wallpaper.example/...),
 * on the JDK's own HTTP server, listening on 127.0.0.1 only. It serves
 * /api/tag/getChildTagList/<hashid> and /api/tag/getTagResourceList/<hashid>, paged by the page and
 * pageSize parameters, and the pictures under /img/, from stubs/server/data/wallpaper-server (on the
 * test class path). Each answer is {"code": 0, "msg": "ok", "data": [...]}; the picture urls in it
 * point at the host the request was sent to.
 * Alone: mvn -q test-compile exec:java [-Dwallpaper.port=PORT]
 */
public class WallpaperServer {

    private static final String DATA = "/wallpaper-server/";
    private static final String TAGS = "/api/tag/getChildTagList/";
    private static final String RESOURCES = "/api/tag/getTagResourceList/";
    private static final String IMAGES = "/img/";

    private static HttpServer sServer;

    /**
     * Starts the server on a free port and returns its base url, like "http://127.0.0.1:PORT".
     */
    public static String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        final Map<String, List<Tag>> tags;
        try (Reader reader = new InputStreamReader(open(DATA + "tags.json"), StandardCharsets.UTF_8)) {
            tags = new Gson().fromJson(reader, new TypeToken<Map<String, List<Tag>>>() {}.getType());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange, tags);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        sServer = server;
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    /**
     * Runs the server alone, on the port given as the first argument or a free one, until killed.
     */
    public static void main(String[] args) throws Exception {
        System.out.println("Wallpaper server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    private static void answer(HttpExchange exchange, Map<String, List<Tag>> tags) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith(IMAGES)) {
            String name = path.substring(IMAGES.length());
            InputStream in = name.matches("[A-Za-z0-9_-]+\\.(png|jpg|gif)") ? WallpaperServer.class.getResourceAsStream(DATA + "img/" + name) : null;
            if (in == null) {
                reply(exchange, 404, 404, "no such picture", null);
                return;
            }
            byte[] bytes;
            try (InputStream is = in) {
                bytes = is.readAllBytes();
            }
            String ext = name.substring(name.lastIndexOf('.') + 1);
            send(exchange, 200, "image/" + (ext.equals("jpg") ? "jpeg" : ext), bytes);
        } else if (path.startsWith(TAGS)) {
            List<Tag> children = tags.get(path.substring(TAGS.length()));
            if (children == null) {
                reply(exchange, 404, 404, "no such tag", null);
                return;
            }
            List<Map<String, String>> data = new ArrayList<>();
            for (Tag tag : page(children, query)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("name", tag.name);
                item.put("hashid", tag.hashid);
                data.add(item);
            }
            reply(exchange, 200, 0, "ok", data);
        } else if (path.startsWith(RESOURCES)) {
            Tag tag = find(tags, path.substring(RESOURCES.length()));
            if (tag == null) {
                reply(exchange, 404, 404, "no such tag", null);
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            List<Map<String, String>> data = new ArrayList<>();
            for (String image : page(tag.images, query)) {
                data.add(Collections.singletonMap("url", "http://" + host + IMAGES + image));
            }
            reply(exchange, 200, 0, "ok", data);
        } else {
            reply(exchange, 404, 404, "no such path", null);
        }
    }

    private static Tag find(Map<String, List<Tag>> tags, String hashid) {
        for (List<Tag> list : tags.values()) {
            for (Tag tag : list) {
                if (tag.hashid.equals(hashid)) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * Page "page" (from 1) of "pageSize" items; a page past the end is empty.
     */
    private static <T> List<T> page(List<T> list, Map<String, String> query) {
        int page = Math.max(1, number(query.get("page"), 1));
        int pageSize = Math.max(1, number(query.get("pageSize"), 10));
        long from = (long) (page - 1) * pageSize;
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList((int) from, (int) Math.min(list.size(), from + pageSize));
    }

    private static int number(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        send(exchange, status, "application/json; charset=utf-8",
                new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static InputStream open(String resource) throws IOException {
        InputStream in = WallpaperServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException(resource + " is not on the class path");
        }
        return in;
    }

    /**
     * One child tag of the data: its name, id and pictures.
     */
    private static class Tag {
        String name;
        String hashid;
        List<String> images;
    }
}
