package com.peldetra.start;

import com.peldetra.host.Device;
import com.peldetra.host.StandInServer;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots the app as a phone would (the manifest's application, its launcher activity) with the stand-in
 * server, then performs the person's actions listed in the file named by -Dactions, one a line:
 * tap ID [N] | touch ID [N] [TAPS] | drag ID [N] DX DY | link ID WORDS | type ID TEXT | back | relaunch | wait SECONDS |
 * gallery FILE | screenshot NAME | # comment. An ID written "in double quotes" is the view showing that text, spaces and all.
 * In TEXT, OTP stands for the last SMS code the server sent to the last 11-digit number typed (OTP:PHONE for another).
 * After each action it prints the activity on top, its dialogs, the texts and tappable ids on screen, and what the
 * device did meanwhile. Without a file it launches, lets the launch video end and shows the first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class Start {
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");
    private Device device;
    private String lastPhone;

    @Test
    public void start() throws Exception {
        String file = System.getProperty("actions", "");
        List<String> lines = new ArrayList<>();
        if (!file.isBlank()) {
            lines.addAll(Files.readAllLines(new File(file).toPath()));
        } else {
            lines.add("wait 3");
            lines.add("screenshot first");
        }
        device = new Device();
        System.out.println("> launch");
        device.launch();
        show();
        for (String line : lines) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                perform(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
                show();
                throw e;
            }
            show();
        }
    }

    private void perform(String line) throws Exception {
        List<String> w = new ArrayList<>();
        Matcher m = WORD.matcher(line);
        int rest = line.length();
        while (m.find()) {
            w.add(m.group());
            rest = w.size() == 2 ? m.end() : rest;
        }
        String tail = line.substring(rest).strip();
        int n = w.size();
        switch (w.get(0)) {
            case "tap" -> device.tap(w.get(1), n > 2 ? Integer.parseInt(w.get(2)) : 0);
            case "touch" -> device.touch(w.get(1), n > 2 ? Integer.parseInt(w.get(2)) : 0, n > 3 ? Integer.parseInt(w.get(3)) : 1);
            case "drag" -> device.drag(w.get(1), n > 4 ? Integer.parseInt(w.get(2)) : 0,
                    Float.parseFloat(w.get(n - 2)), Float.parseFloat(w.get(n - 1)));
            case "type" -> device.type(w.get(1), text(tail));
            case "link" -> device.link(w.get(1), tail);
            case "relaunch" -> device.relaunch();
            case "back" -> device.back();
            case "wait" -> device.run((long) (Double.parseDouble(w.get(1)) * 1000));
            case "gallery" -> System.out.println("  in the gallery: " + device.addToGallery(new File(line.substring(8).strip())));
            case "screenshot" -> System.out.println("  saved " + device.screenshot(
                    new File(System.getProperty("start.screens", "target/screens"), w.get(1) + ".png")));
            default -> throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    private String text(String text) {
        List<String> words = new ArrayList<>(Arrays.asList(text.split(" ", -1)));
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if (word.matches("\\d{11}")) {
                lastPhone = word;
            } else if (word.equals("OTP") || word.startsWith("OTP:")) {
                String phone = word.equals("OTP") ? lastPhone : word.substring(4);
                words.set(i, StandInServer.otp(phone));
            }
        }
        return String.join(" ", words);
    }

    private void show() {
        for (String event : device.takeEvents()) {
            System.out.println("  * " + event);
        }
        System.out.print(device.describe());
        System.out.flush();
    }
}
