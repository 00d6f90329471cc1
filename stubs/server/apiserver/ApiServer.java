// Stand-in for the app's API server (UrlCons.DOMAIN, which can't be had here): answers every path the
// app calls with {code, msg, data}, keeping its state in memory, seeded from a JSON data file.
// Run: ApiServer <data file> <port>; tests start it in-process with start(dataFile, 0).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class ApiServer {
    static final String OK = "200", NEED_LOGIN = "40010", REFUSED = "40001";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final List<long[]> votes = new ArrayList<>(); // actorId, amount, time
    private final Set<String> usedSerials = new HashSet<>();
    private final Map<String, JsonArray> comments = new HashMap<>();
    private final Map<String, LocalDate> tasksDone = new HashMap<>(); // userId:task -> day

    private ApiServer(JsonObject data, int port) throws IOException {
        this.data = data;
        long now = System.currentTimeMillis();
        for (String list : new String[]{"news", "resources"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                // Dates are derived, not stored: a seed's daysAgo is taken back from startup time,
                // so daysAgo 2 gives startup minus 172,800,000 ms for both createdTime and
                // updatedTime, and each run shows the same ages.
                long time = now - e.getAsJsonObject().get("daysAgo").getAsLong() * DAY;
                e.getAsJsonObject().addProperty("createdTime", time);
                e.getAsJsonObject().addProperty("updatedTime", time);
            }
        }
        for (JsonElement e : data.getAsJsonArray("votes")) {
            JsonObject v = e.getAsJsonObject();
            votes.add(new long[]{v.get("actorId").getAsLong(), v.get("amount").getAsLong(), now - v.get("daysAgo").getAsLong() * DAY});
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(Path dataFile, int port) throws IOException {
        return new ApiServer(new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject(), port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("API server stand-in on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Thrown to answer with a code other than ok.
     */
    private static class Reply extends RuntimeException {
        final String code;

        Reply(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/download/app.apk")) {
            JsonObject version = data.getAsJsonObject("version");
            // The package served is that many zero bytes, not a built app.
            byte[] apk = new byte[version.get("size").getAsInt()];
            // A "chunked" entry in the version, whatever its value, sends the file with no announced
            // length.
            ex.sendResponseHeaders(200, version.has("chunked") ? 0 : apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
            return;
        }
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        JsonElement body = ex.getRequestMethod().equals("POST")
                ? new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) : null;
        JsonObject reply = new JsonObject();
        try {
            JsonObject user = tokens.get(ex.getRequestHeaders().getFirst("token"));
            reply.add("data", route(ex, path.split("/"), q, body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), user));
            reply.addProperty("code", OK);
            reply.addProperty("msg", "ok");
        } catch (Reply r) {
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex, String[] p, Map<String, String> q, JsonObject body, JsonObject user) {
        String route = p[1] + (p.length > 2 ? "/" + p[2] : "");
        switch (route) {
            case "system/app":
                JsonObject version = data.getAsJsonObject("version").deepCopy();
                version.addProperty("downloadUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/download/app.apk");
                return version;
            case "banner/effective":
                return data.get("banners");
            case "recommend":
                JsonArray recommends = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("recommend")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    boolean news = r.get("type").getAsInt() == 0;
                    r.add(news ? "news" : "resource", find(news ? "news" : "resources", r.get("id").getAsLong()));
                    recommends.add(r);
                }
                return recommends;
            case "news/page":
                return page(data.getAsJsonArray("news"), q, e -> true);
            case "resource/page":
                return page(data.getAsJsonArray("resources"), q, e -> e.get("type").getAsString().equals(q.get("type")));
            case "content/comment":
                return comments.getOrDefault(("true".equals(q.get("article")) ? "news" : "resources") + q.get("id"), new JsonArray());
            case "news/comment":
            case "resource/comment":
                need(user);
                String list = p[1].equals("news") ? "news" : "resources";
                find(list, body.get("id").getAsLong());
                JsonObject comment = new JsonObject();
                comment.addProperty("userNick", user.get("nickname").getAsString());
                comment.add("userAvatar", user.get("avatar"));
                comment.addProperty("content", body.get("content").getAsString());
                comment.addProperty("createdTime", System.currentTimeMillis());
                comments.computeIfAbsent(list + body.get("id").getAsLong(), k -> new JsonArray()).add(comment);
                return null;
            case "actor/page":
                JsonArray actors = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("actors")) {
                    actors.add(actor(e.getAsJsonObject(), user));
                }
                return page(actors, q, e -> true);
            case "rank/week":
                return page(rank(7), q, e -> true);
            case "rank/month":
                return page(rank(30), q, e -> true);
            case "rank/quarter":
                return page(rank(90), q, e -> true);
            case "vote":
                return vote(need(user), body);
            case "user/login":
                if (p.length > 3) {
                    return threeLogin(p[3], body);
                }
                for (JsonElement e : data.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.has("mobile") && u.get("mobile").getAsString().equals(body.get("mobile").getAsString())
                            && u.get("password").getAsString().equals(body.get("password").getAsString())) {
                        return signIn(u);
                    }
                }
                throw new Reply(REFUSED, "手机号或密码错误");
            case "user/focus":
                need(user);
                long actorId = Long.parseLong(p[p.length - 1]);
                find("actors", actorId);
                Set<Long> followed = follows.computeIfAbsent(user.get("id").getAsLong(), k -> new HashSet<>());
                if (p.length > 4) {
                    followed.remove(actorId);
                } else {
                    followed.add(actorId);
                }
                return null;
            case "user/edit":
                need(user);
                for (String key : body.keySet()) {
                    user.add(key, body.get(key));
                }
                return null;
            case "user/task":
                JsonObject tasks = new JsonObject();
                for (String task : new String[]{"vote", "share", "buy"}) {
                    tasks.addProperty(task, LocalDate.now().equals(tasksDone.get(need(user).get("id") + ":" + task)));
                }
                return tasks;
            case "user/share":
                tasksDone.put(need(user).get("id") + ":share", LocalDate.now());
                return null;
        }
        if (p.length == 3 && p[1].equals("news")) {
            return find("news", Long.parseLong(p[2]));
        } else if (p.length == 3 && p[1].equals("resource")) {
            return find("resources", Long.parseLong(p[2]));
        } else if (p.length == 3 && p[1].equals("actor")) {
            return actor(find("actors", Long.parseLong(p[2])), user);
        } else if (p.length == 3 && p[1].equals("user")) {
            JsonObject info = need(user).deepCopy();
            info.remove("password");
            return info;
        }
        throw new Reply("40400", "no such path: " + String.join("/", p));
    }

    private static JsonObject need(JsonObject user) {
        if (user == null) {
            throw new Reply(NEED_LOGIN, "请先登录");
        }
        return user;
    }

    private JsonObject find(String list, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply("40400", "不存在");
    }

    private static JsonObject page(JsonArray all, Map<String, String> q, Predicate<JsonObject> filter) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Integer.parseInt(q.getOrDefault("size", "20"));
        JsonArray matching = new JsonArray();
        for (JsonElement e : all) {
            if (filter.test(e.getAsJsonObject())) {
                matching.add(e);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            list.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("currentPage", page);
        result.add("list", list);
        return result;
    }

    private JsonObject actor(JsonObject actor, JsonObject user) {
        JsonObject result = actor.deepCopy();
        long id = actor.get("id").getAsLong();
        int fans = 0;
        for (Set<Long> followed : follows.values()) {
            fans += followed.contains(id) ? 1 : 0;
        }
        boolean focus = user != null && follows.getOrDefault(user.get("id").getAsLong(), new HashSet<>()).contains(id);
        result.addProperty("isFocus", focus ? 1 : 0);
        result.addProperty("foucsNum", fans);
        result.addProperty("score", votesSince(id, 0));
        return result;
    }

    private long votesSince(long actorId, long since) {
        long sum = 0;
        for (long[] v : votes) {
            sum += v[0] == actorId && v[2] >= since ? v[1] : 0;
        }
        return sum;
    }

    private JsonArray rank(int days) {
        long since = System.currentTimeMillis() - days * DAY;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("actors")) {
            JsonObject actor = e.getAsJsonObject();
            long sum = votesSince(actor.get("id").getAsLong(), since);
            if (sum > 0) {
                JsonObject row = new JsonObject();
                row.add("actorId", actor.get("id"));
                row.add("actorName", actor.get("name"));
                row.add("actorAvatar", actor.get("avatar"));
                row.addProperty("votes", sum);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("votes").getAsLong(), a.get("votes").getAsLong()));
        JsonArray ranking = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("rank", ranking.size() + 1);
            ranking.add(row);
        }
        return ranking;
    }

    private JsonElement vote(JsonObject user, JsonObject form) {
        long actorId = form.get("actorId").getAsLong();
        find("actors", actorId);
        long amount;
        if (form.get("type").getAsInt() == 1) {
            amount = form.get("amount").getAsLong();
            long held = user.get("voteNum").getAsLong();
            if (amount < 1 || amount > held) {
                throw new Reply(REFUSED, "剩余票数不足");
            }
            user.addProperty("voteNum", held - amount);
        } else {
            String serial = form.has("secret") ? form.get("secret").getAsString() : "";
            JsonObject ticket = null;
            for (JsonElement e : data.getAsJsonArray("tickets")) {
                if (e.getAsJsonObject().get("serial").getAsString().equals(serial)) {
                    ticket = e.getAsJsonObject();
                }
            }
            if (ticket == null || !usedSerials.add(serial)) {
                throw new Reply(REFUSED, ticket == null ? "系列号无效" : "系列号已使用");
            }
            amount = ticket.get("value").getAsLong();
        }
        votes.add(new long[]{actorId, amount, System.currentTimeMillis()});
        tasksDone.put(user.get("id") + ":vote", LocalDate.now());
        return null;
    }

    private JsonObject threeLogin(String platform, JsonObject profile) {
        String key = platform + ":" + profile.get("openId").getAsString();
        long lastId = 0;
        for (JsonElement e : data.getAsJsonArray("users")) {
            lastId = Math.max(lastId, e.getAsJsonObject().get("id").getAsLong());
            if (e.getAsJsonObject().has("openId") && e.getAsJsonObject().get("openId").getAsString().equals(key)) {
                return signIn(e.getAsJsonObject());
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", lastId + 1);
        user.addProperty("openId", key);
        user.add("nickname", profile.get("nick"));
        user.add("avatar", profile.get("avatar"));
        user.add("sex", profile.get("sex"));
        user.addProperty("voteNum", 0);
        data.getAsJsonArray("users").add(user);
        return signIn(user);
    }

    private JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject result = user.deepCopy();
        result.remove("password");
        result.addProperty("token", token);
        return result;
    }
}
