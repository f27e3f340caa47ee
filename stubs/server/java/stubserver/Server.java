package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend server and the Qiniu hosts it reaches: plain HTTP on 127.0.0.1:&lt;port&gt; for the
 * /ipet API, the Qiniu upload target and the uploaded files; HTTPS on 127.0.0.1:&lt;tlsPort&gt; (ai.qiniuapi.com and the
 * cdn domain) for the censor calls and the same files; /h5/ pages from the app's assets folder.
 * Usage: java -cp ... stubserver.Server [port=18080] [seed=stubs/server/seed.json] [tlsPort=443, 0 = none] [assets=src/main/assets]
 */
public final class Server {
    static int port = 18080;
    static Api api;
    static Path assets;

    public static void main(String[] a) throws Exception {
        port = a.length > 0 ? Integer.parseInt(a[0]) : 18080;
        Path seed = Path.of(a.length > 1 ? a[1] : "stubs/server/seed.json").toAbsolutePath();
        int tls = a.length > 2 ? Integer.parseInt(a[2]) : 443;
        assets = Path.of(a.length > 3 ? a[3] : "src/main/assets");
        api = new Api(Api.M.readTree(Files.readAllBytes(seed)));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", Server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        if (tls > 0) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", tls), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl(seed.getParent())));
            https.createContext("/", Server::handle);
            https.setExecutor(Executors.newFixedThreadPool(4));
            https.start();
        }
        System.out.println("stub server on http://127.0.0.1:" + port + (tls > 0 ? " and https://127.0.0.1:" + tls : ""));
    }

    static SSLContext ssl(Path dir) throws Exception {
        String key = Files.readString(dir.resolve("censor-key.pem")).replaceAll("-----[A-Z ]+-----|\\s", "");
        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Files.readAllBytes(dir.resolve("censor-cert.pem"))));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("censor", KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))), new char[0], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, new char[0]);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void handle(HttpExchange x) {
        int code = 200;
        try (x) {
            byte[] in = x.getRequestBody().readAllBytes(), out;
            String path = x.getRequestURI().getRawPath(), rq = x.getRequestURI().getRawQuery(), type = "application/json;charset=utf-8";
            Map<String, String> q = new HashMap<>();
            if (rq != null) for (String kv : rq.split("&")) {
                int i = kv.indexOf('=');
                q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            synchronized (api) {
                try {
                    if (path.startsWith("/ipet/")) {
                        JsonNode b = in.length == 0 ? Api.M.createObjectNode() : Api.M.readTree(in);
                        Object data = api.call(path, q, x.getRequestHeaders(), b == null || b.isNull() ? Api.M.createObjectNode() : b);
                        out = Api.M.writeValueAsBytes(Api.m("status", 0, "message", "success", "data", data));
                    } else if (path.equals("/qiniu/upload")) {
                        out = Api.M.writeValueAsBytes(api.upload(q.get("key"), x.getRequestHeaders().getFirst("Authorization"), in));
                    } else if (path.startsWith("/v3/")) {
                        out = Api.M.writeValueAsBytes(api.censor(x.getRequestMethod(), x.getRequestHeaders().getFirst("Host"),
                                path + (rq == null ? "" : "?" + rq), x.getRequestHeaders(), new String(in, StandardCharsets.UTF_8)));
                    } else if (path.startsWith("/stub/geetest/")) {
                        out = Api.M.writeValueAsBytes(api.geetest(path.endsWith("/register"), in.length == 0 ? Api.M.createObjectNode() : Api.M.readTree(in)));
                    } else if (path.equals("/stub/otp")) {
                        String[] o = api.otps.get(q.get("phone"));
                        if (o == null) throw new Api.Fail(404, 404, "no code for this phone");
                        out = o[0].getBytes();
                        type = "text/plain";
                    } else if (path.equals("/stub/expire")) {
                        Api.User u = api.byPhone.get(q.get("phone"));
                        api.tokens.forEach((t, v) -> { if (v == u) api.tokenExp.put(t, 0L); });
                        out = "ok".getBytes();
                        type = "text/plain";
                    } else if (path.equals("/stub/cup")) {
                        Api.Cup c = api.cup(api.seed.path("cups").get(0), "CUP_T" + (++api.seq), Integer.parseInt(q.get("seats")), Integer.parseInt(q.get("taken")));
                        c.theme += " " + c.no;
                        out = c.no.getBytes();
                        type = "text/plain";
                    } else if (path.matches("/h5/[\\w-]+\\.html") && Files.isRegularFile(assets.resolve(path.substring(4)))) {
                        out = Files.readAllBytes(assets.resolve(path.substring(4)));
                        type = "text/html;charset=utf-8";
                    } else if (path.startsWith("/share/") && api.shares.containsKey(path.substring(7))) {
                        out = Api.M.writeValueAsBytes(api.shares.get(path.substring(7)));
                    } else {
                        String key = dec(path.substring(1));
                        out = api.files.get(key);
                        if (out == null) throw new Api.Fail(404, 404, "not found");
                        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
                        type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "webp", "image/webp", "mp4", "video/mp4")
                                .getOrDefault(ext, "application/octet-stream");
                    }
                } catch (Api.Fail f) {
                    code = f.http;
                    out = Api.M.writeValueAsBytes(path.startsWith("/ipet/") ? Api.m("status", f.code, "message", f.getMessage()) : Api.m("error", f.getMessage()));
                } catch (com.fasterxml.jackson.core.JacksonException e) {
                    out = Api.M.writeValueAsBytes(Api.m("status", 400000, "message", "bad json: " + e.getOriginalMessage()));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = 500;
                    out = Api.M.writeValueAsBytes(Api.m("status", 500000, "message", e.toString()));
                }
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(code, out.length);
            x.getResponseBody().write(out);
            System.out.println(x.getRequestMethod() + " " + path + " -> " + code + (path.startsWith("/ipet/") && out.length < 300 ? " " + new String(out, StandardCharsets.UTF_8) : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
