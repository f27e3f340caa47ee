package com.peldetra.host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The stand-in server (stubs/server) as its own process, started once per JVM with the JVM's own class path and
 * stopped with it. Its output goes to the build directory's stub-server.log.
 */
public final class StandInServer {
    public static final int PORT = 18080;
    public static final int TLS_PORT = 443;
    private static final String KEY = "host.standin.server";

    private StandInServer() {
    }

    /** Starts the server unless this JVM already has; returns when it answers on its port. */
    public static synchronized void start() {
        // A system property, not a static field: each Robolectric sandbox loads this class anew.
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        try {
            // One stand-in server on the port at a time: JVMs of other build dirs wait here for their turn.
            java.nio.channels.FileChannel lock = java.nio.channels.FileChannel.open(new File(System.getProperty("java.io.tmpdir"),
                    "peldetra-standin-" + PORT + ".lock").toPath(), java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
            lock.lock();
            System.getProperties().put(KEY + ".lock", lock);
            for (long end = System.currentTimeMillis() + 600_000; listening(PORT); Thread.sleep(500)) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("port " + PORT + " is taken: another stand-in server is running");
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        File base = new File(System.getProperty("host.basedir", "."));
        File log = new File(System.getProperty("host.builddir", "target"), "stub-server.log");
        try {
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-Djava.net.preferIPv4Stack=true", "-cp", System.getProperty("java.class.path"),
                    "stubserver.Server", String.valueOf(PORT),
                    new File(base, "stubs/server/seed.json").getPath(), String.valueOf(TLS_PORT),
                    new File(base, "src/main/assets").getPath())
                    .redirectErrorStream(true).redirectOutput(log).start();
            System.getProperties().put(KEY, p);
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            long end = System.currentTimeMillis() + 30_000;
            while (!listening(PORT)) {
                if (!p.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("stand-in server did not start:\n" + Files.readString(log.toPath()));
                }
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest SMS code the server sent to this phone number. */
    public static String otp(String phone) {
        return get("/stub/otp?phone=" + phone).trim();
    }

    public static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (c.getResponseCode() >= 400) {
                    throw new IllegalStateException("GET " + path + " -> " + c.getResponseCode() + " " + body);
                }
                return body;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
