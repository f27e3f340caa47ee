/*
 * Answers the app's /ipet calls, Qiniu uploads and Qiniu censor requests from the seed and from
 * earlier calls, and differs from the real services mainly in how it signs and judges. Upload and
 * censor tokens are HMAC-SHA256 under a random key made at start, so tokens from one run fail in
 * the next. Uploaded files stay in the files map that censor and the work endpoints read. Censor
 * verdicts come from the seed's rules (a byte marker or a colour share), not from looking at
 * content.
 */
package stubserver;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (the /ipet API), Qiniu's upload target and Qiniu's censor service.
 * All state lives in memory: built from seed.json (what an operator sets up) and from the calls made.
 */
final class Api {
    static final ObjectMapper M = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Fail extends RuntimeException {
        final int http, code;
        Fail(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
    }

    static final class User {
        long id, fish, salmon; String cid, phone, head, nick, day = ""; Integer petType;
        boolean newMember = true, guideSkipped; int votes, groups, worksToday;
        final List<Map<String, Object>> msgs = new ArrayList<>();
        final Map<String, Map<String, Object>> addr = new HashMap<>();
        Pk daily; Work[] pending;
    }
    static final class Work { String no, url, key, desc; User owner; List<String> slogans, tags; List<Long> stickers; int score; boolean deleted; }
    static final class Seat { final Work w; final int sort; int votes; Seat(Work w, int sort) { this.w = w; this.sort = sort; } }
    static final class Vote { User by; Seat to; String time; int paid; final List<JsonNode> gifts = new ArrayList<>(); }
    static final class Pk {
        String no, theme; Cup cup; JsonNode cfg; int round = 1, status = 1, total, side; Seat win; Pk next; User promoter;
        final List<Seat> seats = new ArrayList<>(); final List<Vote> votes = new ArrayList<>();
    }
    static final class Cup {
        String no, theme, mainImg, rb, re, st; int status = 1, seats, rounds, perPk; long cost; JsonNode prizes;
        final List<Work> entries = new ArrayList<>(); final List<Pk> pks = new ArrayList<>();
        final Map<User, Integer> rank = new LinkedHashMap<>(); final Map<User, Work> rankWork = new HashMap<>();
    }
    static final class Review { String id; Pk pk; User u; boolean done; List<Review> group; }

    final JsonNode seed;
    final String cdn, ak = "stand-in-ak";
    final byte[] sk = new byte[32];
    final Random rnd = new Random();
    long seq;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, User> byPhone = new HashMap<>(), byCid = new LinkedHashMap<>(), tokens = new HashMap<>(), refresh = new HashMap<>();
    final Map<String, Long> tokenExp = new HashMap<>();
    final Map<String, Work> works = new LinkedHashMap<>();
    final Map<String, Pk> pks = new LinkedHashMap<>();
    final Map<String, Cup> cups = new LinkedHashMap<>();
    final Map<String, Review> reviews = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>();
    final Map<String, Integer> typeQueries = new HashMap<>();
    final Map<String, Map<String, Object>> shares = new HashMap<>(), jobs = new HashMap<>(), challenges = new HashMap<>();
    final Set<String> usedCarrierTokens = new HashSet<>();
    final List<Object> feedback = new ArrayList<>(), rejects = new ArrayList<>();

    Api(JsonNode seed) {
        this.seed = seed;
        cdn = s(seed, "cdnDomain") == null ? "127.0.0.1" : s(seed, "cdnDomain");
        new java.security.SecureRandom().nextBytes(sk);
        List<User> bots = new ArrayList<>();
        for (JsonNode j : seed.path("users")) {
            User b = user(j.path("phone").asText());
            b.nick = j.path("nickName").asText(); b.head = url(j.path("headImg").asText()); b.petType = j.path("petType").asInt(1);
            b.fish = j.path("fish").asLong(); b.salmon = j.path("salmon").asLong(); b.newMember = false;
            bots.add(b);
        }
        for (JsonNode j : seed.path("works"))
            work(bots.get(j.path("owner").asInt() - 1), j.path("media").asText(), "", strs(j, "slogans"), strs(j, "tags"), List.of());
        for (JsonNode j : seed.path("cups")) {
            Cup c = cup(j, j.path("cupNo").asText(), j.path("totalSeat").asInt(), j.path("entries").size());
            for (int n = j.path("play").asInt(); n > 0 && botVote(c, bots); n--) ;
        }
    }

    /** A cup as the seed's j sets it up, under the number no, with seats seats and the first taken of its seed entries seated. */
    Cup cup(JsonNode j, String no, int seats, int taken) {
        Cup c = new Cup();
        c.no = no; c.theme = j.path("theme").asText(); c.mainImg = url(j.path("mainImg").asText());
        c.rb = j.path("recruitBegin").asText(); c.re = j.path("recruitEnd").asText(); c.st = s(j, "startTime");
        c.seats = seats; c.perPk = j.path("votesPerPk").asInt(3); c.cost = j.path("cost").asLong();
        c.rounds = Integer.numberOfTrailingZeros(c.seats); c.prizes = withUrl(j.path("prizes"), "img");
        cups.put(c.no, c);
        List<Work> seeded = new ArrayList<>(works.values());
        for (int i = 0; i < taken; i++) seat(c, seeded.get(j.path("entries").get(i).asInt() - 1));
        return c;
    }

    // ---------------------------------------------------------------- helpers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    static Fail fail(int code, String msg) { return new Fail(200, code, msg); }
    static String s(JsonNode b, String k) { JsonNode v = b.get(k); return v == null || v.isNull() ? null : v.asText(); }
    static String need(JsonNode b, String k) {
        String v = s(b, k);
        if (v == null || v.isEmpty()) throw fail(400001, k + " is required");
        return v;
    }
    static List<String> strs(JsonNode b, String k) { List<String> r = new ArrayList<>(); b.path(k).forEach(v -> r.add(v.asText())); return r; }
    static String now() { return LocalDateTime.now().format(F); }
    static String hex(byte[] b) { StringBuilder r = new StringBuilder(); for (byte x : b) r.append(String.format("%02x", x)); return r.toString(); }
    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
    /**
     * Upload tokens and "Qiniu " request signatures are both made here with HMAC-SHA256. Qiniu
     * signs both with HMAC-SHA1, so a token or signature made with real Qiniu keys never checks
     * against this server.
     */
    static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    String rid() { return hex(hmac(sk, "id" + (++seq) + System.nanoTime())).substring(0, 32); }
    static <T> List<T> page(List<T> all, JsonNode b) {
        int size = Math.max(1, b.path("pageSize").asInt(20)), from = (Math.max(1, b.path("pageNo").asInt(1)) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Seed files ("seed/...") are plain placeholder PNGs made here; "-RRGGBB" in the name picks the colour. */
    String url(String key) {
        if (key == null || key.isEmpty()) return null;
        if (key.startsWith("seed/") && !files.containsKey(key)) {
            java.util.regex.Matcher c = java.util.regex.Pattern.compile("-([0-9A-Fa-f]{6})\\.").matcher(key);
            BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(new Color(c.find() ? Integer.parseInt(c.group(1), 16) : key.hashCode() & 0x7f7f7f | 0x404040));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(im, "png", out); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
            files.put(key, out.toByteArray());
        }
        return "https://" + cdn + "/" + key;
    }
    JsonNode withUrl(JsonNode list, String... fields) {
        JsonNode r = list.deepCopy();
        for (JsonNode o : r) for (String f : fields) if (o.hasNonNull(f)) ((ObjectNode) o).put(f, url(o.get(f).asText()));
        return r;
    }
    static String keyOf(String url) {
        try { String p = URI.create(url).getPath(); return p == null ? null : p.replaceFirst("^/", ""); } catch (Exception e) { return null; }
    }

    User user(String phone) {
        return byPhone.computeIfAbsent(phone, p -> {
            User u = new User();
            u.id = byCid.size() + 1; u.cid = "C" + (10000 + u.id); u.phone = p;
            u.fish = seed.path("newUser").path("SMALL_FISH").asLong(); u.salmon = seed.path("newUser").path("SALMON").asLong();
            for (JsonNode j : seed.path("messages"))
                msg(u, j.path("title").asText(), j.path("content").asText(), s(j, "forwardUrl"), j.has("workUrl") ? url(s(j, "workUrl")) : null);
            byCid.put(u.cid, u);
            return u;
        });
    }
    void msg(User u, String title, String content, String forward, String workUrl) {
        String t = now();
        u.msgs.add(0, m("msgId", ++seq, "title", title, "content", content, "displayTime", t, "sendTime", t, "forwardUrl", forward, "workUrl", workUrl, "read", false));
    }
    void notice(User u, String kind, String forward, String workUrl, Object arg) {
        JsonNode n = seed.path("notices").path(kind);
        msg(u, n.path("title").asText(), String.format(n.path("content").asText(), arg), forward, workUrl);
    }
    User day(User u) {
        String d = LocalDate.now().toString();
        if (!d.equals(u.day)) { u.day = d; u.votes = 0; u.groups = 0; u.worksToday = 0; }
        return u;
    }
    String login(User u) {
        String t = rid();
        tokens.put(t, u);
        tokenExp.put(t, System.currentTimeMillis() + seed.path("tokenTtlSeconds").asLong(86400) * 1000);
        return t;
    }
    User auth(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null || tokenExp.get(token) < System.currentTimeMillis()) throw new Fail(401, 401, "token invalid or expired");
        return day(u);
    }
    void banned(Collection<String> texts) {
        for (String t : texts) for (JsonNode w : seed.path("bannedWords"))
            if (t != null && t.toLowerCase().contains(w.asText().toLowerCase())) throw fail(204700, "text rejected by review");
    }
    void add(User u, String type, long n) { if ("SALMON".equals(type)) u.salmon += n; else u.fish += n; }
    void pay(User u, long fish, long salmon) {
        if (u.fish < fish || u.salmon < salmon) throw fail(408301, "balance too low");
        u.fish -= fish; u.salmon -= salmon;
    }
    long price(String kind, String type) {
        long t = 0;
        for (JsonNode p : seed.path("prices").path(kind))
            if ("DEDUCT".equals(p.path("type").asText()) && type.equals(p.path("pointsType").asText())) t += p.path("amount").asLong();
        return t;
    }
    Map<String, Object> reward(User u, String kind) {
        Map<String, Object> r = null;
        for (JsonNode p : seed.path("prices").path(kind)) if ("ADD".equals(p.path("type").asText())) {
            add(u, p.path("pointsType").asText(), p.path("amount").asLong());
            if (r == null) r = m("increment", p.path("amount").asLong(), "pointsType", p.path("pointsType").asText());
        }
        return r;
    }
    Work work(User owner, String key, String desc, List<String> slogans, List<String> tags, List<Long> stickers) {
        Work w = new Work();
        w.no = "UW" + (100000 + works.size() + 1); w.owner = owner; w.key = key; w.url = url(key);
        w.desc = desc; w.slogans = slogans; w.tags = tags; w.stickers = stickers;
        works.put(w.no, w);
        return w;
    }
    Work work(String no) { Work w = no == null ? null : works.get(no); if (w == null || w.deleted) throw fail(404001, "work not found"); return w; }
    Pk pk(String no) { Pk p = no == null ? null : pks.get(no); if (p == null) throw fail(404002, "pk not found"); return p; }
    Cup cup(String no) { Cup c = no == null ? null : cups.get(no); if (c == null) throw fail(404003, "cup not found"); return c; }
    User other(String cid) { User o = cid == null ? null : byCid.get(cid); if (o == null) throw fail(404004, "user not found"); return o; }
    User owner(JsonNode b, User u) { return s(b, "cid") == null || s(b, "cid").isEmpty() ? u : other(s(b, "cid")); }
    List<Work> album(User u) {
        List<Work> r = works.values().stream().filter(w -> w.owner == u && !w.deleted).collect(Collectors.toList());
        Collections.reverse(r);
        return r;
    }
    static Seat seatOf(Pk p, User u) { return p.seats.stream().filter(s -> s.w.owner == u).findFirst().orElse(null); }
    static int sum(Pk p) { return p.seats.stream().mapToInt(s -> s.votes).sum(); }

    // ---------------------------------------------------------------- pks and cups
    Pk newPk(Cup c, int round) {
        Pk p = new Pk();
        p.no = "PK" + (100000 + pks.size() + 1); p.cup = c; p.round = round;
        pks.put(p.no, p);
        return p;
    }
    void seat(Cup c, Work w) {
        c.entries.add(w);
        if (c.entries.size() < c.seats) return;
        c.status = 2; if (c.st == null || c.st.isEmpty()) c.st = now();
        List<Pk> later = new ArrayList<>();
        for (int r = c.rounds; r >= 1; r--) {
            List<Pk> cur = new ArrayList<>();
            for (int i = 0; i < c.seats >> r; i++) {
                Pk p = newPk(c, r);
                p.total = c.perPk; p.theme = c.theme;
                if (r < c.rounds) { p.next = later.get(i / 2); p.side = i % 2; }
                if (r == 1) { p.seats.add(new Seat(c.entries.get(2 * i), 0)); p.seats.add(new Seat(c.entries.get(2 * i + 1), 1)); p.status = 3; }
                cur.add(p);
            }
            c.pks.addAll(0, cur);
            later = cur;
        }
    }
    void vote(User u, Pk p, Seat s) {
        Vote v = new Vote();
        v.by = u; v.to = s; v.time = now();
        p.votes.add(v); s.votes++; s.w.score++;
        if (sum(p) < p.total) return;
        p.status = 4;
        p.win = p.seats.stream().max(Comparator.comparingInt((Seat x) -> x.votes).thenComparingInt(x -> -x.sort)).get();
        if (p.cup == null) {
            boolean won = p.win == p.seats.get(0);
            if (won) add(p.promoter, "SALMON", p.cfg.path("winSalmon").asLong());
            notice(p.promoter, won ? "dailyWin" : "dailyLoss", null, p.win.w.url, p.cfg.path("winSalmon").asLong());
        } else if (p.next != null) {
            p.next.seats.add(new Seat(p.win.w, p.side));
            p.next.seats.sort(Comparator.comparingInt(x -> x.sort));
            if (p.next.seats.size() == 2) p.next.status = 3;
        } else {
            Cup c = p.cup;
            c.status = 3;
            for (Pk q : c.pks) if (q.round >= c.rounds - 1) for (Seat x : q.seats) if (q.round == c.rounds || x != q.win) {
                c.rank.put(x.w.owner, q.round < c.rounds ? 3 : x == p.win ? 1 : 2);
                c.rankWork.put(x.w.owner, x.w);
            }
            notice(p.win.w.owner, "champion", "message/pk/getChampion?cupNo=" + c.no, p.win.w.url, c.theme);
        }
    }
    boolean botVote(Cup c, List<User> bots) {
        for (Pk p : c.pks) if (p.status == 3) for (User b : bots)
            if (seatOf(p, b) == null && p.votes.stream().noneMatch(v -> v.by == b)) {
                vote(b, p, p.seats.get((p.no + b.cid).hashCode() & 1));
                return true;
            }
        return false;
    }
    int currentRound(Cup c) { return c.pks.stream().filter(p -> p.status != 4).mapToInt(p -> p.round).min().orElse(c.status == 3 ? c.rounds : 1); }
    boolean joined(Cup c, User u) { return c.entries.stream().anyMatch(w -> w.owner == u); }

    Map<String, Object> comp(Seat s) {
        Work w = s.w;
        return m("cid", w.owner.cid, "nickName", w.owner.nick, "score", w.score, "seatSort", s.sort, "vote", s.votes, "workNo", w.no, "workUrl", w.url, "slogans", w.slogans);
    }
    List<Object> comps(Pk p) { return p.seats.stream().map(this::comp).collect(Collectors.toList()); }
    Map<String, Object> pkInfo(Pk p) {
        return m("competitors", comps(p), "nextPk", p.next == null ? null : m("pkNo", p.next.no, "round", p.next.round, "status", p.next.status),
                "pkNo", p.no, "round", p.round, "status", p.status, "totalVote", p.total, "winCid", p.win == null ? null : p.win.w.owner.cid);
    }
    List<Object> votes(Pk p) {
        List<Object> r = new ArrayList<>();
        for (Vote v : p.votes) r.add(0, m("voteeNickName", v.to.w.owner.nick, "voteeCid", v.to.w.owner.cid, "voterNickName", v.by.nick,
                "voterCid", v.by.cid, "voteTime", v.time, "voterHeadImg", v.by.head, "hasGift", v.paid < v.gifts.size()));
        return r;
    }
    List<Object> winners(Cup c) {
        return c.rank.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(e -> (Object) m("cid", e.getKey().cid, "headImg", e.getKey().head,
                "nickName", e.getKey().nick, "rank", e.getValue(), "workNo", c.rankWork.get(e.getKey()).no)).collect(Collectors.toList());
    }
    Map<String, Object> cupInfo(Cup c, User u) {
        Pk open = c.pks.stream().filter(p -> p.status == 3).findFirst().orElse(null);
        User champ = c.rank.entrySet().stream().filter(e -> e.getValue() == 1).map(Map.Entry::getKey).findFirst().orElse(null);
        return m("competitorImg", open == null ? null : open.seats.get(0).w.url, "cupNo", c.no, "cupStatus", c.status, "currentRound", currentRound(c),
                "currentSeat", c.entries.size(), "mainImg", c.mainImg, "recruitBegin", c.rb, "recruitEnd", c.re, "startTime", c.st, "theme", c.theme,
                "totalSeat", c.seats, "winnerImg", champ == null ? null : c.rankWork.get(champ).url, "winners", winners(c), "hasTakeParted", joined(c, u));
    }
    List<Object> prizes(Cup c, User u) {
        List<Object> r = new ArrayList<>();
        Integer rank = c.rank.get(u);
        Map<String, Object> a = u.addr.get(c.no);
        for (JsonNode p : c.prizes) if (rank != null && p.path("rank").asInt() == rank) {
            @SuppressWarnings("unchecked") Map<String, Object> x = M.convertValue(p, Map.class);
            x.put("cupNo", c.no);
            x.put("winTime", c.pks.get(c.pks.size() - 1).votes.stream().reduce((a1, b1) -> b1).map(v -> v.time).orElse(null));
            if (a != null) x.put("address", a.get("name") + " " + a.get("phoneNo") + " " + a.get("address"));
            r.add(x);
        }
        return r;
    }
    Map<String, Object> startInfo(User u, boolean draw) {
        List<Work> mine = album(u), others = works.values().stream().filter(w -> w.owner != u && !w.deleted).collect(Collectors.toList());
        if (draw || u.pending == null || u.pending[0].deleted || u.pending[1].deleted)
            u.pending = mine.isEmpty() || others.isEmpty() ? null : new Work[]{mine.get(rnd.nextInt(mine.size())), others.get(rnd.nextInt(others.size()))};
        Work[] p = u.pending;
        Collections.shuffle(others, rnd);
        return m("hasWork", !mine.isEmpty(), "theme", dailyTheme(), "promoterCid", u.cid, "promoterHeadImg", u.head, "promoterNickName", u.nick,
                "promoterWorkNo", p == null ? null : p[0].no, "promoterWorkUrl", p == null ? null : p[0].url,
                "promoterWorkUrlList", mine.stream().limit(5).map(w -> w.url).collect(Collectors.toList()),
                "rivalCid", p == null ? null : p[1].owner.cid, "rivalHeadImg", p == null ? null : p[1].owner.head, "rivalNickName", p == null ? null : p[1].owner.nick,
                "rivalWorkNo", p == null ? null : p[1].no, "rivalWorkUrl", p == null ? null : p[1].url,
                "rivalWorkUrlList", others.stream().limit(5).map(w -> w.url).collect(Collectors.toList()));
    }
    String dailyTheme() {
        JsonNode t = seed.path("dailyThemes");
        return t.size() == 0 ? "" : t.get((int) (LocalDate.now().toEpochDay() % t.size())).asText();
    }
    Map<String, Object> voteInfo(Work w, String pkNo) {
        return m("cid", w.owner.cid, "nickName", w.owner.nick, "pkNo", pkNo, "score", (long) w.score, "workNo", w.no, "workUrl", w.url);
    }
    Map<String, Object> account(User u) {
        return m("accountList", List.of(m("accountType", "SMALL_FISH", "balance", u.fish), m("accountType", "SALMON", "balance", u.salmon)),
                "accountNo", "A" + u.cid, "canSubmitWork", u.nick != null && u.worksToday < seed.path("dailyWorkLimit").asInt(20),
                "headImg", u.head, "nickName", u.phone.replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"), "petHeadImg", u.head,
                "petId", u.nick == null ? null : u.id, "petNickName", u.nick, "uid", u.id, "petType", u.petType);
    }

    // ---------------------------------------------------------------- /ipet endpoints
    Object call(String path, Map<String, String> q, Headers h, JsonNode b) {
        switch (path) {
            case "/ipet/common/version/check": {
                JsonNode v = seed.path("version");
                String cur = need(b, "currentVersion");
                return m("forceUpgrade", cmp(cur, v.path("minVersionNo").asText()) < 0, "popsUpgrade", cmp(cur, v.path("versionNo").asText()) < 0,
                        "latestVersionInfo", m("downloadUrl", v.path("downloadUrl").asText(), "popsTitle", v.path("popsTitle").asText(),
                                "popsTitleDesc", v.path("popsTitleDesc").asText(), "versionNo", v.path("versionNo").asText()),
                        "wgts", seed.path("wgts"));
            }
            case "/ipet/common/obs/getQiniuSign": {
                String bucket = q.getOrDefault("bucket", "");
                if (!strs(seed, "buckets").contains(bucket)) throw fail(404005, "unknown bucket " + bucket);
                String policy = b64(M.valueToTree(m("scope", bucket, "deadline", System.currentTimeMillis() / 1000 + 3600,
                        "upHost", "http://127.0.0.1:" + Server.port)).toString().getBytes(StandardCharsets.UTF_8));
                return m("token", ak + ":" + b64(hmac(sk, policy)) + ":" + policy, "config", m(bucket, m("bucket", bucket, "cdnDomain", cdn)));
            }
            case "/ipet/common/obs/qn/getSign": {
                URI u = URI.create(q.getOrDefault("url", ""));
                if (!"ai.qiniuapi.com".equals(u.getHost())) throw fail(400002, "url is not a Qiniu api");
                String data = q.getOrDefault("method", "POST") + " " + u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery())
                        + "\nHost: " + u.getHost() + "\nContent-Type: " + q.getOrDefault("contentType", "application/json") + "\n\n" + q.getOrDefault("body", "");
                return "Qiniu " + ak + ":" + b64(hmac(sk, data));
            }
            case "/ipet/validate/validateType/query": {
                String key = LocalDate.now() + ":" + (s(b, "phoneNo") != null ? s(b, "phoneNo") : s(b, "deviceId"));
                int n = typeQueries.merge(key, 1, Integer::sum);
                boolean captcha = n > seed.path("captchaAfter").asInt(20);
                return m("desc", captcha ? "too many attempts, captcha needed" : "no captcha", "validateType", captcha ? 2 : 1);
            }
            case "/ipet/validate/generateOTP": {
                String phone = need(b, "mobileNo");
                if (!phone.matches("1\\d{10}")) throw fail(204002, "invalid phone number");
                String code = String.format("%06d", rnd.nextInt(1000000)), sign = rid();
                otps.put(phone, new String[]{code, sign, "" + (System.currentTimeMillis() + seed.path("otpTtlSeconds").asLong(300) * 1000)});
                System.out.println("OTP " + phone + " " + code);
                return m("signFactor", sign);
            }
            case "/ipet/validate/login": return login(b);
            case "/ipet/validate/logout": {
                // An expired or unknown token logs out too: the app signs out when its refresh has failed.
                User u = tokens.get(h.getFirst("Authorization"));
                tokens.values().removeIf(x -> x == u);
                refresh.values().removeIf(x -> x == u);
                return null;
            }
            case "/ipet/validate/token/refresh": {
                String rt = h.getFirst("refreshToken");
                if (rt == null && h.getFirst("Cookie") != null)
                    for (String c : h.getFirst("Cookie").split(";\\s*")) if (c.startsWith("refresh-token=")) rt = c.substring(14);
                User u = rt == null ? null : refresh.get(rt);
                if (u == null) throw new Fail(401, 401, "refresh token invalid");
                return login(u);
            }
            case "/ipet/feedback/submit": {
                need(b, "sugContent");
                feedback.add(b);
                return true;
            }
        }
        return authed(path, q, auth(h.getFirst("Authorization")), b);
    }

    Object login(JsonNode b) {
        String phone;
        if (b.path("loginType").asInt(1) == 2) {
            phone = need(b, "phoneNo");
            String[] o = otps.get(phone);
            if (o == null || !o[0].equals(s(b, "otp")) || !o[1].equals(s(b, "signFactor")) || Long.parseLong(o[2]) < System.currentTimeMillis())
                throw fail(204001, "verification code wrong or expired");
            otps.remove(phone);
        } else {
            String t = need(b, "verifyCode"), appId = need(b, "jtSafeKey"), key = s(seed.path("carriers"), appId);
            String[] parts = t.split("\\.");
            JsonNode tok;
            try { tok = M.readTree(Base64.getUrlDecoder().decode(parts[0])); } catch (Exception e) { tok = null; }
            if (key == null || tok == null || parts.length != 2 || !MessageDigest.isEqual(parts[1].getBytes(), hex(hmac(key.getBytes(StandardCharsets.UTF_8), parts[0])).getBytes())
                    || !appId.equals(s(tok, "appId")) || !tok.path("op").asText().equals(s(b, "operateType"))
                    || tok.path("exp").asLong() < System.currentTimeMillis() / 1000 || !usedCarrierTokens.add(t))
                throw fail(204003, "operator token rejected");
            phone = tok.path("phone").asText();
        }
        User u = day(user(phone));
        String rt = rid();
        refresh.put(rt, u);
        return m("cid", u.cid, "id", u.id, "isVip", false, "newMember", u.newMember, "phoneNo", u.phone, "refreshToken", rt, "token", login(u),
                "petInfo", u.nick == null ? null : m("headImg", u.head, "nickName", u.nick, "petType", u.petType), "needNewMemberGuide", u.newMember && !u.guideSkipped);
    }

    static int cmp(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, r = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    Object authed(String path, Map<String, String> q, User u, JsonNode b) {
        switch (path) {
            case "/ipet/validate/newMember":
                return m("newMember", u.newMember, "rewardInfo", seed.path("newMemberReward"));
            case "/ipet/pk/newMember/vote": {
                if (!u.newMember) throw fail(408203, "newcomer reward already received");
                u.newMember = false;
                add(u, "SMALL_FISH", seed.path("newMemberReward").path("smallFish").asLong());
                add(u, "SALMON", seed.path("newMemberReward").path("salmon").asLong());
                return account(u);
            }
            case "/ipet/user/query/account": return account(u);
            case "/ipet/user/query/other/account": {
                User o = other(s(b, "cid"));
                return m("cid", o.cid, "petHeadImg", o.head, "petNickName", o.nick);
            }
            case "/ipet/user/modifyOrAddPet": {
                String nick = need(b, "nickName"), head = need(b, "headImg");
                int type = b.path("petType").asInt();
                if (type < 1 || type > 3) throw fail(400003, "petType must be 1, 2 or 3");
                if (!files.containsKey(keyOf(head))) throw fail(404006, "avatar file not found");
                banned(List.of(nick));
                u.nick = nick; u.head = head; u.petType = type;
                return "" + u.id;
            }
            case "/ipet/user/skip/guide": u.guideSkipped = true; return "ok";
            case "/ipet/user/submit/work": {
                String media = need(b, "mediaUrl"), key = s(b, "fileKey") != null ? s(b, "fileKey") : keyOf(media);
                if (!files.containsKey(key) || !key.equals(keyOf(media))) throw fail(404007, "media file not found");
                if (u.nick == null || u.worksToday >= seed.path("dailyWorkLimit").asInt(20)) throw fail(408302, "cannot submit a work now");
                List<String> slogans = strs(b, "slogans"), tags = strs(b, "tags");
                List<Long> stickers = new ArrayList<>();
                b.path("stickerIds").forEach(x -> stickers.add(x.asLong()));
                List<String> texts = new ArrayList<>(slogans);
                texts.add(s(b, "desc"));
                banned(texts);
                pay(u, price("submitWorkPrice", "SMALL_FISH") + stickers.size() * price("useStickerPrice", "SMALL_FISH"),
                        price("submitWorkPrice", "SALMON") + stickers.size() * price("useStickerPrice", "SALMON"));
                u.worksToday++;
                Work w = work(u, key, s(b, "desc") == null ? "" : s(b, "desc"), slogans, tags, stickers);
                return M.valueToTree(m("workNo", w.no, "url", w.url, "desc", w.desc, "tags", tags, "slogans", slogans)).toString();
            }
            case "/ipet/user/album": {
                User o = owner(b, u);
                return page(album(o), b).stream().map(w -> m("desc", w.desc, "tags", w.tags, "url", w.url, "workNo", w.no, "slogans", w.slogans)).collect(Collectors.toList());
            }
            case "/ipet/user/album/detail": {
                Work w = work(s(b, "workNo"));
                long pkc = 0, win = 0, prize = 0;
                for (Pk p : pks.values()) if (p.status == 4 && p.seats.stream().anyMatch(x -> x.w == w)) { pkc++; if (p.win.w == w) win++; }
                for (Cup c : cups.values()) if (c.rankWork.get(w.owner) == w) prize += prizes(c, w.owner).size();
                for (Pk p : pks.values()) for (Vote v : p.votes) if (v.to.w == w) prize += v.gifts.size();
                return m("desc", w.desc, "lossCount", pkc - win, "pkCount", pkc, "prizeCount", prize, "score", (long) w.score, "slogans", w.slogans,
                        "stickerIds", w.stickers, "tags", w.tags, "url", w.url, "winCount", win, "winRate", pkc == 0 ? 0.0 : (double) win / pkc, "workNo", w.no);
            }
            case "/ipet/user/delete/work": {
                Work w = work(s(b, "workNo"));
                if (w.owner != u) throw fail(403001, "not your work");
                w.deleted = true;
                return "ok";
            }
            case "/ipet/user/qiniu/file/delete": {
                String key = s(b, "fileKey") != null ? s(b, "fileKey") : keyOf(need(b, "workUrl"));
                if (works.values().stream().anyMatch(w -> key.equals(w.key))) throw fail(409001, "file belongs to a work");
                files.remove(key);
                rejects.add(m("cid", u.cid, "fileKey", key, "channel", s(b, "channel"), "censorResult", b.get("censorResult"), "time", now()));
                return "ok";
            }
            case "/ipet/user/medal": {
                User o = owner(b, u);
                List<Object> r = new ArrayList<>();
                for (Cup c : cups.values()) if (c.rank.containsKey(o))
                    r.add(m("cupNo", c.no, "medalType", c.rank.get(o), "theme", c.theme, "totalSeats", c.seats));
                return page(r, b);
            }
            case "/ipet/user/prize": {
                User o = owner(b, u);
                List<Object> r = new ArrayList<>();
                for (Cup c : cups.values()) r.addAll(prizes(c, o));
                return page(r, b);
            }
            case "/ipet/user/pk/history": {
                int st = b.path("cupStatus").asInt(0);
                List<Object> r = new ArrayList<>();
                for (Cup c : cups.values()) if (joined(c, u) && (st == 0 || c.status == st))
                    r.add(0, m("cupNo", c.no, "pkResults", c.pks.stream().filter(p -> seatOf(p, u) != null).map(this::pkInfo).collect(Collectors.toList()),
                            "status", c.status, "theme", c.theme, "currentSeat", c.entries.size(), "isChampion", Integer.valueOf(1).equals(c.rank.get(u)),
                            "recruitBegin", c.rb, "recruitEnd", c.re, "totalSeat", c.seats, "prizes", c.prizes));
                return page(r, b);
            }
            case "/ipet/user/pk/detail": {
                Pk p = pk(q.get("pkNo"));
                Seat mine = seatOf(p, u);
                return m("competitors", comps(p), "currentVote", sum(p), "isWinner", p.status == 4 && mine != null ? p.win == mine : null, "pkNo", p.no,
                        "round", p.round, "status", p.status, "totalVote", p.total, "votes", votes(p), "isLastRound", p.cup != null && p.next == null,
                        "hasRegisteredAddress", p.cup != null && u.addr.containsKey(p.cup.no));
            }
            case "/ipet/pk/recommend": {
                if (u.votes >= seed.path("reviewDailyLimit").asInt(50)) throw fail(408201, "no more reviews today");
                reviews.values().removeIf(r -> r.u == u && !r.done);
                List<Pk> open = pks.values().stream().filter(p -> p.status == 3 && p.seats.size() == 2 && seatOf(p, u) == null
                        && p.votes.stream().noneMatch(v -> v.by == u)).collect(Collectors.toList());
                Collections.shuffle(open, rnd);
                List<Review> group = new ArrayList<>();
                List<Object> list = new ArrayList<>();
                String gid = open.isEmpty() ? null : "RG" + (++seq);
                for (Pk p : open.subList(0, Math.min(open.size(), seed.path("reviewGroupSize").asInt(5)))) {
                    Review r = new Review();
                    r.id = "RV" + (++seq); r.pk = p; r.u = u; r.group = group;
                    group.add(r); reviews.put(r.id, r);
                    list.add(m("reviewId", r.id, "pkNo", p.no, "cupId", p.cup == null ? null : p.cup.no, "subject", p.theme, "competitors", comps(p)));
                }
                return m("reviewGroupId", gid, "pkReviewList", list);
            }
            case "/ipet/pk/vote": {
                Review r = reviews.get(s(b, "reviewId"));
                if (r == null || r.u != u || r.done) throw fail(408202, "vote refused");
                r.done = true;
                Seat s = r.pk.seats.stream().filter(x -> x.w.no.equals(s(b, "workNo"))).findFirst().orElse(null);
                if (r.pk.status != 3 || s == null || r.pk.votes.stream().anyMatch(v -> v.by == u)) throw fail(408202, "vote refused");
                vote(u, r.pk, s);
                u.votes++;
                Map<String, Object> once = reward(u, "reviewOncePrice"), group = null;
                if (r.group.stream().allMatch(x -> x.done)) {
                    group = reward(u, "reviewOneGroupPrice");
                    if (++u.groups == seed.path("dailyTask").path("maxStep").asInt(3))
                        add(u, seed.path("dailyTask").path("rewardInfo").path("type").asText(), seed.path("dailyTask").path("rewardInfo").path("number").asLong());
                }
                return m("pkReviewVoteReward", once, "pkReviewGroupVoteReward", group);
            }
            case "/ipet/dailyTask/getCurrentDayTask": {
                int max = seed.path("dailyTask").path("maxStep").asInt(3);
                List<Object> seen = new ArrayList<>(), voted = new ArrayList<>();
                for (JsonNode w : b.path("worksQueries")) if (works.containsKey(s(w, "workNo"))) seen.add(voteInfo(works.get(s(w, "workNo")), s(w, "pkNo")));
                String today = LocalDate.now().toString();
                for (Pk p : pks.values()) for (Vote v : p.votes) if (v.by == u && v.time.startsWith(today)) voted.add(voteInfo(v.to.w, p.no));
                return m("startTime", today + " 00:00:00", "endTime", today + " 23:59:59", "step", Math.min(u.groups, max), "maxStep", max,
                        "finishGroups", u.groups, "reward", u.groups >= max, "rewardInfo", seed.path("dailyTask").path("rewardInfo"),
                        "showGuide", u.groups == 0 ? 1L : 0L, "voteInfos", voted, "cusVoteInfos", seen, "gifts", withUrl(seed.path("gifts"), "img"));
            }
            case "/ipet/gift/give": {
                Pk p = pk(s(b, "pkNo"));
                Vote v = p.votes.stream().filter(x -> x.by == u && x.to.w.no.equals(s(b, "workNo"))).findFirst()
                        .orElseThrow(() -> fail(409002, "vote for this work first"));
                List<JsonNode> gifts = new ArrayList<>();
                long fish = 0, salmon = 0;
                for (JsonNode id : b.path("giftIdList")) for (JsonNode g : seed.path("gifts")) if (g.path("id").asLong() == id.asLong()) {
                    gifts.add(g);
                    if ("SALMON".equals(g.path("pointsType").asText())) salmon += g.path("num").asLong(); else fish += g.path("num").asLong();
                }
                if (gifts.isEmpty()) throw fail(404008, "gift not found");
                pay(u, fish, salmon);
                v.gifts.addAll(gifts);
                return "ok";
            }
            case "/ipet/gift/receive": {
                Pk p = pk(s(b, "pkNo"));
                Seat mine = seatOf(p, u);
                if (mine == null) throw fail(403002, "not your pk");
                int n = 0;
                for (Vote v : p.votes) if (v.to == mine) {
                    for (JsonNode g : v.gifts.subList(v.paid, v.gifts.size())) { add(u, g.path("pointsType").asText(), g.path("num").asLong()); n++; }
                    v.paid = v.gifts.size();
                }
                return "" + n;
            }
            case "/ipet/message/center/unread":
                return m("unreadTotal", u.msgs.stream().filter(x -> Boolean.FALSE.equals(x.get("read"))).count());
            case "/ipet/message/center/list": {
                List<Object> r = new ArrayList<>();
                for (Map<String, Object> x : page(u.msgs, b)) {
                    Map<String, Object> c = new LinkedHashMap<>(x);
                    c.remove("read");
                    x.put("read", true);
                    r.add(c);
                }
                return r;
            }
            case "/ipet/daily/cup/queryConfig": return seed.path("dailyConfigs");
            case "/ipet/daily/cup/startInfoOrDetail": {
                boolean take = b.path(b.has("isTakePart") ? "isTakePart" : "takePart").asBoolean();
                Pk d = u.daily;
                if (d != null && d.status == 4 && take) d = u.daily = null;
                if (d == null) return m("returnType", 1, "startInfo", startInfo(u, take));
                return m("returnType", 2, "detail", m("competitors", comps(d), "config", d.cfg, "currentVote", (long) sum(d),
                        "isWinner", d.status == 4 ? d.win == d.seats.get(0) : null, "pkNo", d.no, "status", d.status, "theme", d.theme,
                        "totalVote", (long) d.total, "votes", votes(d)));
            }
            case "/ipet/daily/cup/takePart": {
                JsonNode cfg = null;
                for (JsonNode c : seed.path("dailyConfigs")) if (c.path("configCode").asText().equals(s(b, "configCode"))) cfg = c;
                if (cfg == null) throw fail(404009, "unknown config");
                if (u.daily != null && u.daily.status != 4) throw fail(409003, "already in a daily cup");
                Work mine = work(s(b, "promoterWorkNo")), rival = work(s(b, "rivalWorkNo"));
                if (mine.owner != u || rival.owner == u) throw fail(403003, "works do not match");
                pay(u, cfg.path("costSmallFish").asLong(), 0);
                Pk p = newPk(null, 1);
                p.cfg = cfg; p.theme = dailyTheme(); p.total = cfg.path("totalVote").asInt(); p.status = 3; p.promoter = u;
                p.seats.add(new Seat(mine, 0)); p.seats.add(new Seat(rival, 1));
                u.daily = p; u.pending = null;
                return p.no;
            }
            case "/ipet/cup/main/page": {
                Map<Integer, List<Object>> by = new HashMap<>();
                for (Cup c : cups.values()) by.computeIfAbsent(c.status, k -> new ArrayList<>()).add(cupInfo(c, u));
                return m("recruitList", by.getOrDefault(1, List.of()), "inProgressList", by.getOrDefault(2, List.of()), "endList", by.getOrDefault(3, List.of()));
            }
            case "/ipet/cup/slogan": return sorted(seed.path("slogans"));
            case "/ipet/cup/tag": return sorted(seed.path("tags"));
            case "/ipet/cup/recommend":
                return cups.values().stream().filter(c -> c.status == 1 && !joined(c, u)).max(Comparator.comparingInt(c -> c.entries.size()))
                        .map(c -> cupInfo(c, u)).orElseThrow(() -> fail(404010, "no cup to recommend"));
            case "/ipet/cup/detail": {
                Cup c = cup(q.get("cupNo"));
                return m("cupNo", c.no, "currentSeat", c.entries.size(), "pks", c.pks.stream().map(this::pkInfo).collect(Collectors.toList()),
                        "prizeVo", c.prizes, "recruitBegin", c.rb, "recruitEnd", c.re, "startTime", c.st, "theme", c.theme, "totalRound", c.rounds,
                        "totalSeat", c.seats, "status", c.status, "winners", winners(c), "hasTakeParted", joined(c, u),
                        "takePartCupPrice", List.of(m("amount", c.cost, "pointsType", "SALMON", "type", "DEDUCT")));
            }
            case "/ipet/cup/fetchPointsPrice": {
                @SuppressWarnings("unchecked") Map<String, Object> r = M.convertValue(seed.path("prices"), Map.class);
                r.put("aiRecognitionFlag", seed.path("aiRecognitionFlag").asBoolean(true));
                return r;
            }
            case "/ipet/cup/takePart": {
                Cup c = cup(s(b, "cupNo"));
                Work w = work(s(b, "workNo"));
                if (c.status != 1 || c.entries.size() >= c.seats) throw fail(409004, "cup is not recruiting");
                if (w.owner != u) throw fail(403004, "not your work");
                if (joined(c, u)) throw fail(409005, "already joined");
                if (b.path("costSalmonAmount").asLong() != c.cost) throw fail(409006, "entry price is " + c.cost);
                pay(u, 0, c.cost);
                seat(c, w);
                return m("status", c.status);
            }
            case "/ipet/cup/add/champion/info": {
                Cup c = cup(s(b, "cupNo"));
                if (prizes(c, u).isEmpty()) throw fail(403005, "no prize to ship");
                u.addr.put(c.no, m("name", need(b, "name"), "phoneNo", need(b, "phoneNo"), "address", need(b, "address")));
                return "ok";
            }
            case "/ipet/share/takePart": return share(u, cup(s(b, "cupNo")), null);
            case "/ipet/share/vote": {
                Cup c = cup(s(b, "cupNo"));
                Pk p = pk(s(b, "pkNo"));
                if (p.cup != c) throw fail(404002, "pk not in cup");
                return share(u, c, p);
            }
            case "/ipet/share/generateShareLink": {
                JsonNode params = b.has("queryParams") ? b.path("queryParams") : b.path("paramMap");
                String id = s(params, "id");
                if (id == null || !shares.containsKey(id)) throw fail(404011, "share not found");
                return m("linkUrl", "http://127.0.0.1:" + Server.port + "/share/" + id + "?appletType=" + need(b, "appletType") + "&path=" + need(b, "path"));
            }
            case "/ipet/sticker/category/list/query": return sorted(seed.path("stickerCategories"));
            case "/ipet/sticker/list/query": {
                int cat = b.path("categoryId").asInt();
                List<Object> all = new ArrayList<>();
                for (JsonNode st : withUrl(seed.path("stickers"), "coverUrl", "materialUrl")) {
                    List<String> names = new ArrayList<>();
                    boolean in = false;
                    for (JsonNode id : st.path("categoryIds")) {
                        in |= id.asInt() == cat;
                        for (JsonNode k : seed.path("stickerCategories")) if (k.path("categoryId").asInt() == id.asInt()) names.add(k.path("categoryName").asText());
                    }
                    if (in) { ObjectNode o = (ObjectNode) st; o.set("categoryNames", M.valueToTree(names)); all.add(o); }
                }
                int size = Math.max(1, b.path("pageSize").asInt(20));
                return m("list", page(all, b), "currentPage", b.path("pageNo").asLong(1), "pageSize", (long) size, "totalNum", (long) all.size(),
                        "totalPage", (long) (all.size() + size - 1) / size);
            }
        }
        throw new Fail(404, 404, "no such endpoint");
    }

    List<JsonNode> sorted(JsonNode list) {
        List<JsonNode> r = new ArrayList<>();
        list.forEach(r::add);
        r.sort(Comparator.comparingLong(x -> -x.path(x.has("priority") ? "priority" : "sort").asLong()));
        return r;
    }
    String share(User u, Cup c, Pk p) {
        String id = "SH" + (++seq);
        shares.put(id, m("id", id, "type", p == null ? "takePart" : "vote", "cupNo", c.no, "theme", c.theme, "pkNo", p == null ? null : p.no, "cid", u.cid, "time", now()));
        return id;
    }

    // ---------------------------------------------------------------- carriers, Geetest, Qiniu upload target and censor service
    Object geetest(boolean register, JsonNode b) {
        if (!register) return challenges.remove(String.valueOf(s(b, "geetest_challenge"))) == null || s(b, "geetest_validate") == null
                ? m("status", 1, "msg", "challenge unknown or used") : m("status", 0);
        String c = rid();
        challenges.put(c, m("time", now()));
        return m("data", m("success", 1, "gt", ak, "challenge", c));
    }

    Object upload(String key, String auth, byte[] body) {
        String[] t = auth == null ? new String[0] : auth.replaceFirst("^UpToken ", "").split(":");
        JsonNode policy = null;
        try { if (t.length == 3 && MessageDigest.isEqual(t[1].getBytes(), b64(hmac(sk, t[2])).getBytes())) policy = M.readTree(Base64.getUrlDecoder().decode(t[2])); } catch (Exception ignored) { }
        if (policy == null || policy.path("deadline").asLong() < System.currentTimeMillis() / 1000) throw new Fail(401, 401, "bad upload token");
        String scope = policy.path("scope").asText(), bucket = scope.split(":")[0];
        if (key == null || key.isEmpty() || body.length == 0 || scope.contains(":") && !scope.equals(bucket + ":" + key)) throw new Fail(400, 400, "key and file are required");
        files.put(key, body);
        String hash;
        // The hash is the lowercase hex SHA-1 of the whole body. Qiniu's hash is its etag instead,
        // which is URL-safe base64 of a prefix byte plus SHA-1, so values from here don't compare
        // with Qiniu's.
        try { hash = hex(MessageDigest.getInstance("SHA-1").digest(body)); } catch (Exception e) { throw new IllegalStateException(e); }
        return m("key", key, "hash", hash, "bucket", bucket, "fsize", body.length);
    }

    Object censor(String method, String host, String pathQuery, Headers h, String body) {
        String data = method + " " + pathQuery + "\nHost: " + host.replaceFirst(":443$", "") + "\nContent-Type: " + h.getFirst("Content-Type") + "\n\n" + body;
        if (!("Qiniu " + ak + ":" + b64(hmac(sk, data))).equals(h.getFirst("Authorization"))) throw new Fail(401, 401, "bad token");
        if (method.equals("GET") && pathQuery.startsWith("/v3/jobs/video/")) {
            Map<String, Object> j = jobs.get(pathQuery.substring(15));
            if (j == null) throw new Fail(404, 404, "no such job");
            int polls = (Integer) j.merge("polls", 1, (a, c) -> (Integer) a + (Integer) c);
            Map<String, Object> r = new LinkedHashMap<>(j);
            r.remove("polls");
            // Every job reads DOING on its first poll and FINISHED from the second, whatever the
            // file. Qiniu reports each job's status as the job actually runs, so a client may need
            // more polls there.
            if (polls < 2) { r.put("status", "DOING"); r.remove("result"); }
            return r;
        }
        JsonNode req;
        try { req = M.readTree(body); } catch (Exception e) { throw new Fail(400, 400, "bad json"); }
        byte[] file = files.get(keyOf(req.path("data").path("uri").asText()));
        if (file == null) throw new Fail(400, 400, "uri not found");
        Map<String, Object> scenes = new LinkedHashMap<>();
        String all = "pass";
        boolean video = pathQuery.equals("/v3/video/censor");
        for (JsonNode sc : req.path("params").path("scenes")) {
            List<Object> details = new ArrayList<>();
            String sug = "pass";
            // A scene's verdict comes only from the seed rules for that scene that match the file.
            // A rule scoring 0.8 or more blocks, and a lower score asks for review. With no
            // matching rule the scene passes, unlike Qiniu, which runs recognition on the content
            // itself.
            for (JsonNode rule : seed.path("censor")) if (rule.path("scene").asText().equals(sc.asText()) && matches(rule, file)) {
                double score = rule.path("score").asDouble(0.9);
                String d = score >= 0.8 ? "block" : "review";
                if (!sug.equals("block")) sug = d;
                details.add(m("label", rule.path("label").asText(), "score", score, "suggestion", d, "desc", rule.path("desc").asText()));
            }
            if (!all.equals("block") && !sug.equals("pass")) all = sug;
            scenes.put(sc.asText(), video ? m("suggestion", sug, "cuts", List.of(m("offset", 0, "suggestion", sug, "details", details))) : m("suggestion", sug, "details", details));
        }
        Map<String, Object> result = m("suggestion", all, "scenes", scenes);
        if (!video) return m("code", 200, "message", "OK", "entry_id", rid(), "result", result);
        String id = rid();
        jobs.put(id, m("id", id, "vid", id, "request", req, "status", "FINISHED", "created_at", now(), "updated_at", now(),
                "result", m("code", 200, "message", "OK", "result", result), "polls", 0));
        return m("job", id);
    }

    /** A rule matches by a byte marker in the file, or (images) by the share of pixels near a colour. */
    static boolean matches(JsonNode rule, byte[] file) {
        if (rule.has("marker")) return new String(file, StandardCharsets.ISO_8859_1).contains(rule.path("marker").asText());
        try {
            BufferedImage im = ImageIO.read(new ByteArrayInputStream(file));
            if (im == null) return false;
            Color c = new Color(Integer.parseInt(rule.path("color").asText().replace("#", ""), 16));
            int hit = 0, n = 0;
            for (int y = 0; y < im.getHeight(); y += 4) for (int x = 0; x < im.getWidth(); x += 4, n++) {
                Color p = new Color(im.getRGB(x, y));
                if (Math.abs(p.getRed() - c.getRed()) + Math.abs(p.getGreen() - c.getGreen()) + Math.abs(p.getBlue() - c.getBlue()) < 90) hit++;
            }
            return hit >= rule.path("share").asDouble(0.5) * n;
        } catch (Exception e) { return false; }
    }
}
