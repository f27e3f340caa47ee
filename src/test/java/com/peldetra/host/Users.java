package com.peldetra.host;

import android.app.Activity;
import java.io.File;
import java.io.IOException;

/** A person's first steps in the app, by taps: a new user logged in by SMS code, with a pet, on Home. */
public final class Users {
    private Users() {
    }

    /** Launches the app and signs a new user in by SMS code, sets up the pet (picked from the gallery), ends on Home. */
    public static Activity atHome(Device d, String phone) throws IOException {
        d.launch();
        until(d, "LoginActivity", 10_000);
        d.tap("btn_agree", 0);
        d.tap("ib_other", 0);
        d.type("et_number", phone);
        d.tap("iv_agree", 0);
        d.tap("btn_code", 0);
        until(d, "LoginCheckCodeActivity", 10_000);
        d.type("et_number", StandInServer.otp(phone));
        until(d, "LoginRegisterActivity", 10_000);
        d.addToGallery(new File(System.getProperty("host.basedir", "."), "start/gallery/pet.jpg"));
        d.tap("ifv_cover", 0);
        until(d, "CameraActivity", 5_000);
        allowAll(d);
        d.tap("iv_album", 0);
        until(d, "AlbumActivity", 5_000);
        shown(d, "iv_cover", 5_000);
        d.tap("iv_cover", 0);
        until(d, "LoginClipHeadImageActivity", 10_000);
        d.tap("ib_title_bar_right", 0);
        until(d, "LoginRegisterActivity", 10_000);
        d.type("et_nickname", "Mimi" + phone.substring(phone.length() - 4));
        d.tap("tv_cat", 0);
        d.tap("btn_finish", 0);
        return until(d, "HomeActivity", 20_000);
    }

    /** Grants what the permission dialog asks for, if it shows. */
    public static void allowAll(Device d) {
        if (d.describe().contains("PermissionDialogFragment")) {
            d.tap("fl_camera", 0);
            d.tap("fl_mic", 0);
            d.tap("fl_album", 0);
        }
    }

    /** Waits for the cup card with this title (in double quotes) on the cups tab, taps it and lets its detail load. */
    public static void openCup(Device d, String title) {
        shown(d, title, 20_000);
        d.tap(title, 0);
        until(d, "ChampionshipDetailsActivity", 5_000);
        d.run(1_000);
    }

    /** Lets time pass until a view with this id name shows; fails with the screen after timeoutMs. */
    public static void shown(Device d, String id, long timeoutMs) {
        for (long t = 0; t <= timeoutMs; t += 200) {
            try {
                d.find(id, 0);
                return;
            } catch (IllegalStateException e) {
                d.run(200);
            }
        }
        throw new AssertionError("no " + id + " after " + timeoutMs + " ms:\n" + d.takeEvents() + "\n" + d.describe());
    }

    /** Lets time pass until the named activity is on top; fails with the screen after timeoutMs. */
    public static Activity until(Device d, String activity, long timeoutMs) {
        for (long t = 0; t <= timeoutMs; t += 200) {
            if (d.top() != null && d.top().getClass().getSimpleName().equals(activity)) {
                return d.top();
            }
            d.run(200);
        }
        throw new AssertionError("no " + activity + " after " + timeoutMs + " ms:\n" + d.takeEvents() + "\n" + d.describe());
    }
}
