/*
 * Every request runs through handle, which merges query and form parameters, lets route pick a
 * handler by path, and sends the result back. The result goes out as JSON or as raw bytes; a 404
 * is sent when nothing matches and a 400 when a handler throws. The handlers share the user, talk,
 * comment, like, follow and sign tables. Because handle is synchronized, requests touch those
 * tables one at a time. Changes last until the process exits, stop and restart keep them, and the
 * seed file is never written back.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the servers the app talks to but which can't be had here: the app's own API
 * (Constant.REQUEST_BASE_URL), the quotes API behind KRequestManager (http://quotes.klinechart.local/)
 * and the finance pages FinanceFragment scrapes (http://stock.jrj.com.cn/hotstock/...). It does the
 * work on in-memory state loaded from stubs/server/seed.json (relative to the working directory):
 * accounts with SMS codes (printed as "SMS to PHONE: CODE"), talks, comments, likes, follows, signs,
 * uploads, feeds, tickers and the web-switch channel table.
 * <p>
 * The app reaches it as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so requests
 * arrive in absolute form and are routed by path. Run alone from the project root:
 * {@code java stubs/server/stubserver/StubServer.java [port]} (default port 8089); tests call
 * {@link #start(int)}, {@link #stop()} and {@link #restart()}.
 */
public class StubServer {

    private static final String API = "/app/mock/279846/example/btbdr/";
    private static final String BASE = "http://rap2api.taobao.org" + API;
    private static final String FINANCE = "http://stock.jrj.com.cn/hotstock/";
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private HttpServer http;
    private final Random random = new Random();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    /** user id -> ids of the users it follows */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** newest first */
    private final List<Talk> talks = new ArrayList<>();
    /** oldest first */
    private final List<Comment> comments = new ArrayList<>();
    /** "userId:talkId" */
    private final Set<String> likes = new HashSet<>();
    /** user id -> sign times in seconds */
    private final Map<Integer, List<Long>> signs = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> channels = new HashMap<>();
    private final Map<String, Raw> files = new HashMap<>();
    private List<Object> wind, flash, finance, tickers;

    private static class User {
        int id;
        String phone, pwd, nickName, signature, head;
    }

    private static class Talk {
        int id, userId;
        String content, picture;
        long time;
    }

    private static class Comment {
        int talkId, userId;
        String content;
        long time;
    }

    /** A non-JSON answer. */
    private record Raw(String type, byte[] body) {
    }

    private StubServer(int port) throws IOException {
        load(Path.of("stubs/server/seed.json"));
        listen(new InetSocketAddress("127.0.0.1", port));
    }

    private void listen(InetSocketAddress address) throws IOException {
        http = HttpServer.create(address, 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 = any free port) with the seed loaded. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Listens again on its port after stop(), with its state kept, as a lost connection comes back. */
    public void restart() {
        try {
            listen(http.getAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code "sent" to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Sets a row of the web-switch table. */
    public synchronized void setChannel(String channel, int status, String url) {
        channels.put(channel, map("status", status, "url", url));
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server listening on 127.0.0.1:" + server.port());
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    private void load(Path seedFile) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(seedFile, UTF_8));
        long now = System.currentTimeMillis();
        for (Object o : (List<Object>) seed.get("users")) {
            Map<String, Object> m = (Map<String, Object>) o;
            User u = new User();
            u.id = num(m.get("id"));
            u.phone = (String) m.get("phone");
            u.pwd = (String) m.get("pwd");
            u.nickName = (String) m.get("nickName");
            u.signature = (String) m.get("signature");
            u.head = (String) m.get("head");
            users.put(u.id, u);
        }
        for (Object o : (List<Object>) seed.get("follows")) {
            List<Object> pair = (List<Object>) o;
            following(num(pair.get(0))).add(num(pair.get(1)));
        }
        for (Object o : (List<Object>) seed.get("talks")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Talk t = new Talk();
            t.id = num(m.get("id"));
            t.userId = num(m.get("userId"));
            t.content = (String) m.get("content");
            t.picture = (String) m.get("picture");
            // Seed times are counted back from the load moment, so after every start a talk with
            // hoursAgo 3 is three hours old, where stored data would keep one fixed publish time.
            t.time = now - num(m.get("hoursAgo")) * 3600_000L;
            talks.add(t);
        }
        talks.sort(Comparator.comparingLong((Talk t) -> t.time).reversed());
        for (Object o : (List<Object>) seed.get("comments")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Comment c = new Comment();
            c.talkId = num(m.get("talkId"));
            c.userId = num(m.get("userId"));
            c.content = (String) m.get("content");
            c.time = now - num(m.get("hoursAgo")) * 3600_000L;
            comments.add(c);
        }
        comments.sort(Comparator.comparingLong(c -> c.time));
        for (Object o : (List<Object>) seed.get("likes")) {
            List<Object> pair = (List<Object>) o;
            likes.add(num(pair.get(0)) + ":" + num(pair.get(1)));
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("signs")).entrySet()) {
            List<Long> times = new ArrayList<>();
            for (Object daysAgo : (List<Object>) e.getValue()) {
                times.add(LocalDate.now().minusDays(num(daysAgo)).atTime(9, 0).atZone(ZONE).toEpochSecond());
            }
            signs.put(Integer.parseInt(e.getKey()), times);
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("channels")).entrySet()) {
            channels.put(e.getKey(), (Map<String, Object>) e.getValue());
        }
        wind = (List<Object>) seed.get("wind");
        flash = (List<Object>) seed.get("flash");
        finance = (List<Object>) seed.get("finance");
        tickers = (List<Object>) seed.get("tickers");
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<>();
            decodeForm(uri.getRawQuery(), p);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, UTF_8), p);
            }
            Object out;
            try {
                out = route(uri.getPath(), p, body, type);
            } catch (RuntimeException e) {
                send(ex, 400, "text/plain; charset=utf-8", ("bad request: " + e).getBytes(UTF_8));
                return;
            }
            if (out == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            } else if (out instanceof Raw raw) {
                send(ex, 200, raw.type(), raw.body());
            } else {
                send(ex, 200, "application/json; charset=utf-8", Json.write(out).getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, byte[] body, String type) {
        if (path.equals("/hotstock/ggyj.shtml")) return financeList();
        if (path.startsWith("/hotstock/detail/")) return financeDetail(path);
        if (path.equals("/market/tickers")) return page(tickers, i(p, "page"), i(p, "size"), false);
        if (!path.startsWith(API)) return null;
        String r = path.substring(API.length());
        switch (r) {
            case "user/sendCodeNew": return sendCode(p.get("phone"));
            case "user/register": return register(p);
            case "user/resetPassword": return resetPassword(p);
            case "user/login": return login(p);
            case "user/getUser": return getUser(i(p, "id"));
            case "user/updateUser": return updateUser(json(body));
            case "upload/uploadImg": return upload(body, type);
            case "talk/publishTalk": return publishTalk(i(p, "userId"), p.get("content"), p.get("imgList"));
            case "talk/getTalkList": return talkPage(talks, i(p, "pageNum") - 1, i(p, "pageSize"));
            case "talk/getAllTalkByUserId": return talkPage(talks.stream().filter(t -> t.userId == i(p, "userId"))
                    .collect(Collectors.toList()), i(p, "pageNum") - 1, i(p, "pageSize"));
            case "talk/getCommentList": return getComments(num(json(body).get("talkId")), num(json(body).get("pageNum")));
            case "talk/commentTalk": return commentTalk(i(p, "id"), i(p, "selectId"), p.get("content"));
            case "talk/getIsZan": return ok("", likes.contains(i(p, "by") + ":" + i(p, "talkId")) ? 1.0 : 0.0);
            case "talk/userTalkOperation": return like(i(p, "userId"), i(p, "talkId"), i(p, "type"));
            case "user/follow": return follow(i(p, "userId"), i(p, "followId"), Boolean.parseBoolean(p.get("follow")));
            case "user/isFollow": return ok("", following(i(p, "by")).contains(i(p, "params")));
            case "user/getUserFollowList": return followList(i(p, "id"), i(p, "type"), i(p, "pageNumber"), i(p, "pageSize"));
            case "user/getRecommandUserList": return recommendUsers(i(p, "id"));
            case "sign/getSignList": return getSignList(i(p, "id"));
            case "sign/hasSign": return ok(signedToday(i(p, "id")) ? "今日已签到" : "今日未签到", null);
            case "sign/signNow": return signNow(i(p, "id"));
            case "wind/getWindData": return getWind(p.get("project"), i(p, "pageNumber"), i(p, "pageSize"));
            case "flash/getNewsFlash": return getNewsFlash(i(p, "id"));
            case "finance/getFinanceTalk": return ok("", page(financeItems(), i(p, "pageNum") - 1, i(p, "pageSize"), false));
            case "web/getWebURL": return channel((String) json(body).get("channel"));
            case "web/getWebURL1": return channel(p.get("channel"));
            case "web/index.html": return html("Web", "<h1>Web page</h1><p>Served by the stub server for channel webdemo.</p>");
            case "privacy": return html("隐私政策", "<div class=\"ql-editor\"><h2>隐私政策</h2>"
                    + "<p>我们仅在提供服务所需的范围内收集和使用您的信息。</p><p>您可以随时联系我们删除您的账号与数据。</p></div>");
            default:
                // Any img/ path gets a generated one-colour square whose colour follows the path's
                // hash, so a path always gives the same square, where a real server returns a
                // stored picture.
                if (r.startsWith("img/")) return new Raw("image/png", png(r.hashCode()));
                if (r.startsWith("upload/files/")) return files.get(r.substring("upload/files/".length()));
                return null;
        }
    }

    // ---- accounts ----

    private Object sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object register(Map<String, String> p) {
        String phone = p.get("phone");
        if (byPhone(phone) != null) return fail("该手机号已注册");
        if (!codeMatches(phone, p.get("code"))) return fail("验证码错误");
        User u = new User();
        u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.phone = phone;
        u.pwd = p.get("pwd");
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.head = BASE + "img/head" + u.id + ".png";
        users.put(u.id, u);
        return ok("注册成功", null);
    }

    private Object resetPassword(Map<String, String> p) {
        User u = byPhone(p.get("phone"));
        if (u == null) return fail("该手机号未注册");
        if (!codeMatches(u.phone, p.get("code"))) return fail("验证码错误");
        u.pwd = p.get("pwd");
        return ok("密码修改成功", null);
    }

    /** type 1: pwd is the password; type 2: pwd is the SMS code. */
    private Object login(Map<String, String> p) {
        User u = byPhone(p.get("phone"));
        if (u == null) return fail("该手机号未注册");
        if (i(p, "type") == 2) {
            if (!codeMatches(u.phone, p.get("pwd"))) return fail("验证码错误");
        } else if (!u.pwd.equals(p.get("pwd"))) {
            return fail("密码错误");
        }
        return ok("登录成功", userJson(u, false));
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    // ---- profiles and uploads ----

    private Object getUser(int id) {
        User u = users.get(id);
        return u == null ? fail("用户不存在") : ok("", userJson(u, false));
    }

    private Object updateUser(Map<String, Object> bean) {
        User u = users.get(num(bean.get("id")));
        if (u == null) return fail("用户不存在");
        if (bean.get("nickName") != null) u.nickName = (String) bean.get("nickName");
        if (bean.get("signature") != null) u.signature = (String) bean.get("signature");
        if (bean.get("head") != null) u.head = (String) bean.get("head");
        return ok("修改成功", null);
    }

    /** Stores the multipart part "file" and answers the URL it is served under, as plain text. */
    private Object upload(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"file\"")) continue;
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
            String ext = fn.find() && fn.group(1).contains(".") ? fn.group(1).substring(fn.group(1).lastIndexOf('.')) : ".jpg";
            String name = "f" + (files.size() + 1) + ext.toLowerCase();
            String mime = URLConnection.guessContentTypeFromName(name);
            byte[] data = part.substring(headEnd + 4, part.length() - 2).getBytes(ISO_8859_1);
            files.put(name, new Raw(mime != null && mime.startsWith("image/") ? mime : "image/jpeg", data));
            return new Raw("text/plain; charset=utf-8", (BASE + "upload/files/" + name).getBytes(UTF_8));
        }
        return fail("没有文件");
    }

    private Map<String, Object> userJson(User u, boolean follow) {
        int fans = (int) follows.values().stream().filter(s -> s.contains(u.id)).count();
        int talkCount = (int) talks.stream().filter(t -> t.userId == u.id).count();
        return map("id", u.id, "head", u.head, "nickName", u.nickName, "signature", u.signature,
                "talkCount", talkCount, "followCount", following(u.id).size(), "fansCount", fans, "follow", follow);
    }

    // ---- talks, comments, likes ----

    private Object publishTalk(int userId, String content, String imgList) {
        if (!users.containsKey(userId)) return fail("用户不存在");
        Talk t = new Talk();
        t.id = talks.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        t.userId = userId;
        t.content = content;
        t.picture = imgList == null || imgList.isEmpty() ? null : imgList;
        t.time = System.currentTimeMillis();
        talks.add(0, t);
        return ok("发表成功", null);
    }

    /** index0 is the 0-based page. */
    private Object talkPage(List<Talk> list, int index0, int size) {
        List<Object> out = new ArrayList<>();
        for (Talk t : list) {
            out.add(map("id", t.id, "userId", t.userId, "user", userJson(users.get(t.userId), false),
                    "content", t.content, "picture", t.picture, "publishTime", t.time,
                    "zanCount", likes.stream().filter(l -> l.endsWith(":" + t.id)).count(),
                    "commentCount", comments.stream().filter(c -> c.talkId == t.id).count()));
        }
        return ok("", page(out, index0, size, true));
    }

    /** Ten comments a page, oldest first, pages from 1. */
    private Object getComments(int talkId, int pageNum) {
        List<Object> out = new ArrayList<>();
        for (Comment c : comments) {
            if (c.talkId == talkId) {
                out.add(map("user", userJson(users.get(c.userId), false), "publishTime", c.time, "content", c.content));
            }
        }
        return ok("", page(out, pageNum - 1, 10, true));
    }

    private Object commentTalk(int userId, int talkId, String content) {
        if (!users.containsKey(userId)) return fail("用户不存在");
        if (talks.stream().noneMatch(t -> t.id == talkId)) return fail("动态不存在");
        Comment c = new Comment();
        c.talkId = talkId;
        c.userId = userId;
        c.content = content;
        c.time = System.currentTimeMillis();
        comments.add(c);
        return ok("评论成功", null);
    }

    /** type 2 = like, once per user and talk. */
    private Object like(int userId, int talkId, int type) {
        if (type != 2) return fail("不支持的操作");
        if (talks.stream().noneMatch(t -> t.id == talkId)) return fail("动态不存在");
        return likes.add(userId + ":" + talkId) ? ok("点赞成功", null) : fail("您已赞过");
    }

    // ---- follows ----

    private Set<Integer> following(int id) {
        return follows.computeIfAbsent(id, k -> new TreeSet<>());
    }

    private Object follow(int userId, int followId, boolean follow) {
        if (!users.containsKey(userId) || !users.containsKey(followId)) return fail("用户不存在");
        if (follow) {
            following(userId).add(followId);
            return ok("关注成功", null);
        }
        following(userId).remove(followId);
        return ok("取消关注", null);
    }

    /** type 1: whom id follows; type 2: id's fans (follow = whether id follows them back). Pages from 1. */
    private Object followList(int id, int type, int pageNumber, int pageSize) {
        List<Object> out = new ArrayList<>();
        for (User u : users.values()) {
            boolean iFollow = following(id).contains(u.id);
            if (type == 1 ? iFollow : following(u.id).contains(id)) out.add(userJson(u, iFollow));
        }
        return ok("", page(out, pageNumber - 1, pageSize, true));
    }

    private Object recommendUsers(int id) {
        List<Object> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.id != id && out.size() < 10) out.add(userJson(u, following(id).contains(u.id)));
        }
        return ok("", out);
    }

    // ---- sign-in ----

    private Object getSignList(int id) {
        List<Object> out = new ArrayList<>();
        for (long t : signs.getOrDefault(id, List.of())) {
            if (YearMonth.from(Instant.ofEpochSecond(t).atZone(ZONE)).equals(YearMonth.now())) out.add(map("time", t));
        }
        return ok("", out);
    }

    private boolean signedToday(int id) {
        return signs.getOrDefault(id, List.of()).stream()
                .anyMatch(t -> Instant.ofEpochSecond(t).atZone(ZONE).toLocalDate().equals(LocalDate.now()));
    }

    private Object signNow(int id) {
        if (!users.containsKey(id)) return fail("用户不存在");
        if (signedToday(id)) return fail("今日已签到");
        signs.computeIfAbsent(id, k -> new ArrayList<>()).add(System.currentTimeMillis() / 1000);
        return ok("签到成功", null);
    }

    // ---- feeds ----

    @SuppressWarnings("unchecked")
    private Object getWind(String project, int pageNumber, int pageSize) {
        List<Object> items = wind.stream().filter(w -> ((Map<String, Object>) w).get("project").equals(project))
                .collect(Collectors.toList());
        return ok("", page(items, pageNumber, pageSize, true));
    }

    /** One group per page, pages from 0; beyond the last page the list is empty. */
    @SuppressWarnings("unchecked")
    private Object getNewsFlash(int page) {
        if (page < 0 || page >= flash.size()) return map("list", List.of());
        List<Object> lives = new ArrayList<>();
        for (Object s : (List<Object>) flash.get(page)) lives.add(map("content", s));
        return map("list", List.of(map("lives", lives)));
    }

    @SuppressWarnings("unchecked")
    private List<Object> financeItems() {
        List<Object> out = new ArrayList<>();
        for (int n = 0; n < finance.size(); n++) {
            Map<String, Object> f = (Map<String, Object>) finance.get(n);
            out.add(map("time", f.get("time"), "title", f.get("title"), "href", FINANCE + "detail/" + (n + 1) + ".shtml"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object financeList() {
        StringBuilder sb = new StringBuilder("<div class=\"list-main\"><ul>\n");
        for (Object o : financeItems()) {
            Map<String, Object> f = (Map<String, Object>) o;
            sb.append("<li><span>").append(esc(f.get("time"))).append("</span><a href=\"").append(f.get("href"))
                    .append("\">").append(esc(f.get("title"))).append("</a></li>\n");
        }
        return html("个股研究", sb.append("</ul></div>").toString());
    }

    @SuppressWarnings("unchecked")
    private Object financeDetail(String path) {
        int n = Integer.parseInt(path.replaceAll("\\D", "")) - 1;
        if (n < 0 || n >= finance.size()) return null;
        Map<String, Object> f = (Map<String, Object>) finance.get(n);
        StringBuilder sb = new StringBuilder("<h1>").append(esc(f.get("title"))).append("</h1><div class=\"texttit_m1\">");
        for (Object para : (List<Object>) f.get("paras")) sb.append("<p>").append(esc(para)).append("</p>");
        return html(f.get("title").toString(), sb.append("</div>").toString());
    }

    // ---- web switch ----

    private Object channel(String channel) {
        Map<String, Object> row = channels.get(channel);
        return row == null ? map("status", 0) : new LinkedHashMap<>(row);
    }

    // ---- helpers ----

    private static Map<String, Object> ok(String msg, Object data) {
        return map("success", true, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("success", false, "msg", msg, "data", null);
    }

    /** {list, hasMore} of the 0-based page; withMore false gives the bare list. */
    private static Object page(List<Object> all, int index0, int size, boolean withMore) {
        int from = Math.min(Math.max(index0, 0) * Math.max(size, 0), all.size());
        int to = Math.min(from + Math.max(size, 0), all.size());
        List<Object> list = new ArrayList<>(all.subList(from, to));
        return withMore ? map("list", list, "hasMore", to < all.size()) : list;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static int i(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static int num(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(byte[] body) {
        return (Map<String, Object>) Json.parse(new String(body, UTF_8));
    }

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    private static String esc(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 48x48 PNG of one colour picked from the seed. */
    private static byte[] png(int seed) {
        try {
            int size = 48, rgb = 0x404040 | (seed & 0xBFBFBF);
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes(ISO_8859_1));
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A tiny JSON reader (objects as LinkedHashMap, arrays as List, numbers as Long or Double) and writer. */
    private static class Json {
        private final String s;
        private int at;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String s) {
            return new Json(s).value();
        }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o instanceof Map<?, ?> m) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    sb.append(sep);
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                    sep = ",";
                }
                sb.append('}');
            } else if (o instanceof Collection<?> c) {
                sb.append('[');
                String sep = "";
                for (Object e : c) {
                    sb.append(sep);
                    write(e, sb);
                    sep = ",";
                }
                sb.append(']');
            } else if (o instanceof String str) {
                sb.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else {
                sb.append(o);
            }
        }

        private Object value() {
            skipSpace();
            char c = s.charAt(at);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                at++;
                skipSpace();
                if (s.charAt(at) == '}') {
                    at++;
                    return m;
                }
                do {
                    skipSpace();
                    String key = (String) value();
                    skipSpace();
                    at++; // ':'
                    m.put(key, value());
                    skipSpace();
                } while (s.charAt(at++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skipSpace();
                if (s.charAt(at) == ']') {
                    at++;
                    return list;
                }
                do {
                    list.add(value());
                    skipSpace();
                } while (s.charAt(at++) == ',');
                return list;
            }
            if (c == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < s.length() && "+-0123456789.eE".indexOf(s.charAt(at)) >= 0) at++;
            String n = s.substring(start, at);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            at++;
            for (char c = s.charAt(at++); c != '"'; c = s.charAt(at++)) {
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(at++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(at, at + 4), 16)); at += 4; break;
                    default: sb.append(e);
                }
            }
            return sb.toString();
        }

        private void skipSpace() {
            while (at < s.length() && Character.isWhitespace(s.charAt(at))) at++;
        }
    }
}
