/*
 * Stand-in for the native library of com.peldetra.ffmpegsdk.FFmpegSDK (libffmpegsdk.so over the FFmpeg libraries,
 * none of which is in the tree or loads on the JVM): a Robolectric shadow. runCmd takes the command line as FFmpeg's
 * main does (argument 0 is the program name) and runs Debian's /usr/bin/ffmpeg with the other arguments, stdin
 * closed, returning its exit code (0 = success); -1 if the program can't be started. FFmpeg's output is printed once
 * openLog has been called, and always when the run fails. The System.loadLibrary calls of FFmpegSDK's initializer
 * need no shadow: Robolectric turns System.loadLibrary into a no-op in every class it instruments, and it instruments
 * a class it shadows. Registered through robolectric.properties (shadows=...).
 */
package com.peldetra.ffmpegsdk.shadow;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(className = "com.peldetra.ffmpegsdk.FFmpegSDK", isInAndroidSdk = false)
public class ShadowFFmpegSDK {

    private static volatile boolean log;

    @Implementation
    protected int runCmd(String[] cmd) {
        List<String> command = new ArrayList<>();
        command.add("/usr/bin/ffmpeg");
        command.addAll(Arrays.asList(cmd).subList(Math.min(1, cmd.length), cmd.length));
        try {
            Process process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    output.write(buffer, 0, n);
                }
            }
            int code = process.waitFor();
            if (log || code != 0) {
                System.out.println("FFmpegSDK: exit " + code + " " + command + "\n" + output);
            }
            return code;
        } catch (IOException e) {
            System.out.println("FFmpegSDK: " + e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Implementation
    protected void openLog() {
        log = true;
    }
}
