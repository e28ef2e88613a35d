/*
 * Stand-in for the app's API server, which cannot be had here: the JDK's HTTP server, run in the
 * same JVM as the tests and the start. It keeps its data in memory and computes every answer from
 * it and the request.
 */
package com.ixlara.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

public final class ApiServer {
    static final int PAGE_SIZE = 10, BOOKS = 23, CITIES = 3;

    private final HttpServer server;
    private final String base;
    private final Gson gson = new Gson();
    /** Collect count of each book list (sheet), by id. */
    private final Map<String, Integer> collectUv = new TreeMap<>(Comparator.comparing(Integer::valueOf));
    /** The sheets this user has collected. */
    public final Set<String> collected = new HashSet<>();

    public ApiServer(int port) throws IOException {
        for (int i = 1; i <= 12; i++) {
            collectUv.put("" + i, i * 7 % 12);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/pic/")) {
            body = png(path);
        } else {
            Object answer = switch (path) {
                case "/page" -> Map.of("error_code", 0, "blocklist", "1".equals(q.get("pgid")) && "1".equals(q.get("page"))
                        ? List.of(Map.of("id", 1, "name", "热门书单", "sort_key", "hot"), Map.of("id", 2, "name", "城市阅读"))
                        : List.of());
                case "/content" -> Map.of("error_code", 0, "content",
                        page(q, "1".equals(q.get("block_id")) ? sheets() : "2".equals(q.get("block_id")) ? cities() : List.of()));
                case "/booklist" -> bookList(q);
                case "/booklist/collect" -> collect(q.get("sheet_id"), true);
                case "/booklist/uncollect" -> collect(q.get("sheet_id"), false);
                case "/city" -> city(q.get("id"));
                default -> null;
            };
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, Object> item(String id, String name, int type, int collectUv) {
        return Map.of("id", id, "name", name, "collect_uv", collectUv, "type", type);
    }

    private List<Map<String, Object>> sheets() {
        List<Map<String, Object>> list = new ArrayList<>();
        collectUv.forEach((id, uv) -> list.add(item(id, "书单" + id, 1, uv)));
        return list;
    }

    private static List<Map<String, Object>> cities() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= CITIES; i++) {
            list.add(item("" + i, "城市" + i, 2, 0));
        }
        return list;
    }

    /** One page of a list: names that contain filter_key, the most collected first for sort_key hot. */
    private static List<Map<String, Object>> page(Map<String, String> q, List<Map<String, Object>> all) {
        String filter = q.getOrDefault("filter_key", "");
        List<Map<String, Object>> list = new ArrayList<>(all);
        list.removeIf(item -> !((String) item.get("name")).contains(filter));
        if ("hot".equals(q.get("sort_key"))) {
            list.sort(Comparator.comparing(item -> -(Integer) item.get("collect_uv")));
        }
        int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        return list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()));
    }

    private static Map<String, Object> error(int code, String msg) {
        return Map.of("error_code", code, "error_msg", msg);
    }

    private Object bookList(Map<String, String> q) {
        String id = q.get("sheet_id");
        if (!collectUv.containsKey(id)) {
            return error(404, "书单不存在");
        }
        List<Map<String, Object>> books = new ArrayList<>();
        for (int i = 1; i <= BOOKS; i++) {
            books.add(item(id + "-" + i, "书" + i, 0, i));
        }
        return Map.of("error_code", 0, "sheet_name", "书单" + id, "sheet_brief", "书单" + id + "的简介",
                "image_url", base + "/pic/sheet" + id + ".png", "content_cnt", BOOKS, "collect_uv", collectUv.get(id),
                "modify_time", "2026-12-01", "coll_status", collected.contains(id) ? 0 : 1, "content", page(q, books));
    }

    private Object collect(String id, boolean collect) {
        if (!collectUv.containsKey(id)) {
            return error(404, "书单不存在");
        }
        if (collected.contains(id) == collect) {
            return error(409, collect ? "已经收藏过了" : "还没有收藏");
        }
        if (collect) {
            collected.add(id);
        } else {
            collected.remove(id);
        }
        collectUv.merge(id, collect ? 1 : -1, Integer::sum);
        return Map.of("error_code", 0);
    }

    private Object city(String id) {
        int n = id == null || !id.matches("\\d+") ? 0 : Integer.parseInt(id);
        if (n < 1 || n > CITIES) {
            return error(404, "城市不存在");
        }
        String pic = base + "/pic/city" + n;
        return Map.of("error_code", 0, "content", Map.of("title", "城市" + n, "image_url", pic + ".png",
                "content", "<p>城市" + n + "的故事。</p><img src=\"" + pic + "-1.png\"/><p>街景</p><img src=\"" + pic + "-2.png\"/>"));
    }

    /** A small PNG of one colour, taken from the picture's address. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(path.hashCode() | 0x404040));
        g.fillRect(0, 0, 32, 24);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
