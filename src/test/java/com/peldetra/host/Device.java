/*
 * Drives the app under Robolectric the way the phone and a person holding it would. The
 * constructor installs a crash handler, the server and media provider, and starts the manifest's
 * content providers. launch() then starts the launcher activity. Each action (tap, touch, drag,
 * type, back, gallery insert) ends in run(), which moves the main looper clock in 50 ms steps and
 * calls host() after each step. host() turns what the app asked for into lifecycle calls on the
 * stack of Entry records and into lines in events: started and finished activities, permission
 * requests, started videos and toasts. windows(), find(), capture() and describe() read that same
 * stack to see the top activity's windows, and takeEvents() drains the log.
 */
package com.peldetra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone around the app under Robolectric: the stand-in server and the media store, an activity stack that starts,
 * resumes, stops and finishes the app's activities as the system would (task flags, launch modes, results), the
 * permission prompt answered "allow", videos that play for their length and complete, and a person's actions on the
 * screen: tap, type, back, time passing, pictures put in the gallery, screenshots.
 */
public final class Device {
    /**
     * Granularity of run(): with 50 ms per step, run(500) advances the looper ten times and does
     * ten rounds of host() work before the final idle.
     */
    private static final long STEP_MS = 50;
    /**
     * Static, so it spans every Device in this class loader: an authority started by an earlier
     * Device is not started again.
     */
    private static final Set<String> STARTED_PROVIDERS = new java.util.HashSet<>();

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The back stack in start order, with the last element in front. Every change goes through
     * start(), remove(), pause() and resume(), so each Entry's flags match the lifecycle calls its
     * controller has received.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Weak keys let a VideoView whose activity is gone drop out on its own. The value keeps the
     * URI playback began with, so a view given a new URI is treated as a new playback.
     */
    private final Map<VideoView, Playback> videos = new WeakHashMap<>();
    /**
     * Compared by identity, because the shadow keeps returning the same last request object on
     * every later round; each request is answered once.
     */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<String> events = new ArrayList<>();
    /**
     * How many toasts were already reported. Compared with the shadow's running total, so a new
     * toast is logged once, with only the latest toast's text.
     */
    private int toasts;
    private MediaStoreProvider media;

    /**
     * One activity on the stack, plus the activity that was in front when it started and its
     * request code, which remove() uses to deliver the result.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        /**
         * -1 when no result is wanted (launch() passes -1); remove() only delivers a result when
         * this is 0 or more.
         */
        final int requestCode;
        /**
         * These two flags let pause() and resume() skip calls the controller has already had, so
         * no lifecycle callback runs twice.
         */
        boolean resumed;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Playback of one VideoView: the MediaPlayer handed to the app's listeners, the uptime at
     * which it completes, and whether completion was already told.
     */
    private static final class Playback {
        final String uri;
        final MediaPlayer player = new MediaPlayer();
        /**
         * Uptime in ms, set to the start time plus length(uri) when playback begins.
         */
        long end;
        boolean done;

        Playback(String uri) {
            this.uri = uri;
        }
    }

    /**
     * Each Device stands for a fresh process start; the steps below set up what that process finds
     * before any activity runs.
     */
    public Device() {
        // An exception nothing catches on the main thread ends the app on a phone: here it is printed and told.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            e.printStackTrace();
            events.add("app crashed: " + e);
        });
        StandInServer.start();
        media = MediaStoreProvider.install();
        WeChat.install(app);
        // A new process: Glide's singleton (caches, disk cache dir) from an earlier test's app is let go.
        com.bumptech.glide.Glide.tearDown();
        // The process starts the providers its manifest declares (higher initOrder first), as the system does.
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // Higher initOrder first: a provider with initOrder 100 is created before one with 0,
            // and equal values keep the manifest's order because the sort is stable.
            Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
            for (ProviderInfo p : providers) {
                // Once a sandbox: what a provider sets up in static state (ML Kit's MlKitContext) outlives the test.
                if (STARTED_PROVIDERS.add(p.authority)) {
                    // Looking a provider up makes Robolectric create it and call its onCreate.
                    ShadowContentResolver.getProvider(Uri.parse("content://" + p.authority));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the app's icon: starts the launcher activity the manifest names. */
    public Activity launch() {
        // No caller and request code -1, so nothing receives a result when the launcher activity
        // finishes.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null);
        // Gives the first screen 500 ms, during which host() stacks whatever activities it starts.
        run(500);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) {
            list.add(e.activity());
        }
        return list;
    }

    /** What the device did by itself since the last call (activities started, toasts, permissions, videos). */
    public List<String> takeEvents() {
        List<String> list = new ArrayList<>(events);
        events.clear();
        return list;
    }

    /**
     * Lets ms of time pass: the main looper's clock in steps, and the real clock alongside (background threads and
     * the code that reads the real clock see the same time go by).
     */
    public void run(long ms) {
        // Wall-clock pacing: after step t the thread sleeps until t ms of real time have passed
        // since start, or not at all if the looper work already took longer. In run(500), if step
        // 150 ends after 120 ms of real time, it sleeps 30 ms. A remainder under 50 ms is not
        // advanced: run(120) moves the clock 100 ms, and run(30) only idles.
        long start = System.nanoTime();
        for (long t = STEP_MS; t <= ms; t += STEP_MS) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(STEP_MS));
            host();
            try {
                Thread.sleep(Math.max(0, t - (System.nanoTime() - start) / 1_000_000));
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and returns early, skipping the final idle and host
                // pass.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs what is due now without moving the clock, so work posted during the last step still
        // runs before the caller looks.
        ShadowLooper.shadowMainLooper().idle();
        host();
    }

    /** The system's part: started and finished activities, permission prompts, playing videos, toasts. */
    private void host() {
        // Work causes more work (a started activity asks for a permission, whose answer starts
        // another activity), so rounds repeat until one changes nothing. Twenty rounds bound a
        // chain that never settles.
        for (int round = 0; round < 20; round++) {
            // The non-short-circuit | runs all four handlers in every round, even after one has
            // reported a change.
            boolean changed = startRequested() | finishRequested() | answerPermissions() | playVideos();
            // Lets callbacks posted by this round's lifecycle changes run before the next round
            // checks again.
            ShadowLooper.shadowMainLooper().idle();
            if (!changed) {
                break;
            }
        }
        int shown = ShadowToast.shownToastCount();
        if (shown > toasts) {
            toasts = shown;
            events.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Takes the activity starts the app has requested since the last round and performs them in
     * the order the loop below gives.
     */
    private boolean startRequested() {
        List<org.robolectric.shadows.ShadowActivity.IntentForResult> started = new ArrayList<>();
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        // Each call hands over one pending start; inserting at index 0 reverses the order in which
        // the calls hand them over.
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        // Empties the shadow's queue so these starts are not seen again in the next round.
        shadowOf(app).clearNextStartedActivities();
        for (org.robolectric.shadows.ShadowActivity.IntentForResult s : started) {
            // The caller is whatever is in front when the queue is drained, and it receives the
            // result later.
            start(s.intent, s.requestCode, top());
        }
        return !started.isEmpty();
    }

    /**
     * Does what the system does for one start request. It filters out permission prompts and
     * intents handled outside the app, honours CLEAR_TASK, CLEAR_TOP, singleTop and singleTask,
     * then creates the new activity over the current top.
     */
    private void start(Intent intent, int requestCode, Activity caller) {
        ComponentName cn = intent.getComponent();
        // The permission prompt is not an activity here; answerPermissions() answers it from the
        // activity's shadow.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return;
        }
        // When the receive hook returns text, that text becomes the event and nothing starts.
        String weChat = WeChat.receive(intent);
        if (weChat != null) {
            events.add(weChat);
            return;
        }
        // Implicit intents (no component) and components of other packages are only logged, with
        // their data URI if they have one.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            events.add("outside the app: " + intent + (intent.getData() == null ? "" : " " + intent.getDataString()));
            return;
        }
        ActivityInfo info;
        Class<? extends Activity> cls;
        try {
            info = app.getPackageManager().getActivityInfo(cn, 0);
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            events.add("no such activity: " + cn.getClassName());
            return;
        }
        int flags = intent.getFlags();
        // NEW_TASK together with CLEAR_TASK empties the stack from the top down, resuming nothing,
        // before the new activity starts.
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                remove(stack.get(stack.size() - 1), false);
            }
        }
        // Keeps the last match, so with two instances of a class the one nearer the top is chosen.
        Entry existing = null;
        for (Entry e : stack) {
            if (e.activity().getClass() == cls) {
                existing = e;
            }
        }
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        // With stack A > B > C, starting B with CLEAR_TOP removes C, then B, and creates a new B;
        // if the start is also singleTop, B stays and gets onNewIntent. A singleTop start of C
        // gets onNewIntent only while C is on top; otherwise a new C is stacked.
        if (existing != null && (singleTask || clearTop || (singleTop && existing == stack.get(stack.size() - 1)))) {
            while (stack.get(stack.size() - 1) != existing) {
                remove(stack.get(stack.size() - 1), false);
            }
            if (singleTask || singleTop) {
                events.add("new intent: " + cls.getSimpleName());
                // Pause, new intent, resume, as on a device; resume() also restarts the activity
                // first if it had been stopped.
                pause(existing);
                existing.controller.newIntent(intent);
                resume(existing);
                return;
            }
            // CLEAR_TOP on a standard activity: the old instance is destroyed and a new one is
            // created below.
            remove(existing, false);
        }
        // The activity below is paused before the new one is created, and stopped only after it is
        // up.
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            pause(below);
        }
        events.add("started: " + cls.getSimpleName());
        // Built with the intent so the new activity's getIntent() returns it.
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent), caller, requestCode);
        stack.add(entry);
        // setup() takes the activity through create, start and resume to visible in one call.
        entry.controller.setup();
        entry.resumed = true;
        // A translucent window leaves the activity below it visible, so that activity is paused
        // but not stopped.
        if (below != null && !translucent(entry.activity())) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private static boolean translucent(Activity activity) {
        // Reads the activity's theme; a theme without the attribute counts as opaque.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Removes every stack entry whose activity has called finish(), working from the top down.
     */
    private boolean finishRequested() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            // The size check keeps i inside the list if it shrank during an earlier removal in
            // this loop.
            if (i < stack.size() && stack.get(i).activity().isFinishing()) {
                remove(stack.get(i), true);
                changed = true;
            }
        }
        return changed;
    }

    /** Ends an activity: pauses it, brings the one below back (with its result), then stops and destroys it. */
    private void remove(Entry entry, boolean resumeBelow) {
        // Read before removal; only a top entry hands the foreground to the one below.
        boolean wasTop = stack.get(stack.size() - 1) == entry;
        // The order follows the system's: the finishing activity pauses, the caller gets
        // onActivityResult, the one below resumes, and then the finishing one stops and is
        // destroyed.
        pause(entry);
        stack.remove(entry);
        events.add("finished: " + entry.activity().getClass().getSimpleName());
        if (entry.caller != null && entry.requestCode >= 0) {
            // The result code and data are whatever the finishing activity set, as its shadow
            // holds them.
            ShadowActivity result = shadowOf(entry.activity());
            shadowOf(entry.caller).callOnActivityResult(entry.requestCode, result.getResultCode(), result.getResultIntent());
        }
        // Only callers passing true resume the entry below. The clearing loops in start() pass
        // false and leave the resume to the start that follows.
        if (wasTop && resumeBelow && !stack.isEmpty()) {
            resume(stack.get(stack.size() - 1));
        }
        // An activity stopped earlier, behind an opaque one, is not stopped again before destroy.
        if (!entry.stopped) {
            entry.controller.stop();
        }
        entry.controller.destroy();
    }

    private static void pause(Entry entry) {
        if (entry.resumed) {
            entry.controller.pause();
            entry.resumed = false;
        }
    }

    private static void resume(Entry entry) {
        // A stopped activity goes through restart (onRestart, onStart) before it can resume.
        if (entry.stopped) {
            entry.controller.restart();
            entry.stopped = false;
        }
        if (!entry.resumed) {
            // Also marks it the top resumed activity, as the one in front is on a device.
            entry.controller.resume().topActivityResumed(true);
            entry.resumed = true;
        }
    }

    /** The person answers every runtime permission prompt with "allow". */
    private boolean answerPermissions() {
        boolean changed = false;
        // Loops over a copy of the stack, so the result callbacks below run while the real list is
        // not being iterated.
        for (Entry e : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest request = shadowOf(e.activity()).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                // Granting through the application shadow makes later permission checks pass.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                events.add("permission allowed: " + String.join(", ", request.requestedPermissions));
                // Every entry of the results array is 0, which is
                // PackageManager.PERMISSION_GRANTED.
                Intent answer = new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[request.requestedPermissions.length]);
                // Delivered the way the framework returns a permission prompt, under the "who" key
                // Activity uses for requestPermissions, so the activity's permission result
                // callbacks run.
                shadowOf(e.activity()).internalCallDispatchActivityResult("@android:requestPermissions:",
                        request.requestCode, Activity.RESULT_OK, answer);
                changed = true;
            }
        }
        return changed;
    }

    /** A started VideoView gets prepared, shows its first frame, and completes when its length has played. */
    private boolean playVideos() {
        boolean changed = false;
        // Searches every window of the top activity, dialogs included; views that are not shown
        // are skipped.
        for (View root : windows()) {
            for (View v : all(root)) {
                if (!(v instanceof VideoView) || !v.isShown()) {
                    continue;
                }
                ShadowVideoView shadow = shadowOf((VideoView) v);
                // A URI set on the view wins over a path.
                String uri = shadow.getVideoURIString() != null ? shadow.getVideoURIString() : shadow.getVideoPath();
                Playback p = videos.get(v);
                // A new playback begins only once the app has called start() and a source is set;
                // changing the source begins it again.
                if (p == null || !p.uri.equals(uri)) {
                    if (shadow.getCurrentVideoState() != ShadowVideoView.START || uri == null) {
                        continue;
                    }
                    p = new Playback(uri);
                    videos.put((VideoView) v, p);
                    // If the file plays 4200 ms and playback begins at uptime 10000, completion
                    // fires at the first pass with uptime 14200 or later.
                    p.end = SystemClock.uptimeMillis() + length(uri);
                    if (shadow.getOnPreparedListener() != null) {
                        // The app's prepared listener receives this playback's own player.
                        shadow.getOnPreparedListener().onPrepared(p.player);
                    }
                    // Reads, from the player's shadow, the info listener the app set on that
                    // player (typically in onPrepared), so rendering start is reported right after
                    // prepare.
                    MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(shadowOf(p.player), "infoListener");
                    if (info != null) {
                        info.onInfo(p.player, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                    changed = true;
                } else if (!p.done && shadow.getCurrentVideoState() == ShadowVideoView.START && SystemClock.uptimeMillis() >= p.end) {
                    p.done = true;
                    events.add("video completed: " + uri);
                    if (shadow.getOnCompletionListener() != null) {
                        shadow.getOnCompletionListener().onCompletion(p.player);
                    }
                    changed = true;
                }
            }
        }
        return changed;
    }

    /** The playing length of a video (ms), read from its file; 3 s where it can't be read. */
    private long length(String uri) {
        try {
            Uri u = Uri.parse(uri);
            File file;
            // android.resource URIs ending in a numeric raw resource id are copied to a temp file
            // so ffprobe can read them. A resource named instead of numbered fails to parse and
            // falls to 3000.
            if ("android.resource".equals(u.getScheme())) {
                file = File.createTempFile("video", ".mp4");
                try (InputStream in = app.getResources().openRawResource(Integer.parseInt(u.getLastPathSegment()))) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } else {
                // A plain path or file: URI is read from its path. Any other scheme passes the
                // whole string as a file name; if that cannot be probed, the result is 3000.
                file = new File(u.getScheme() == null || "file".equals(u.getScheme()) ? u.getPath() : uri);
            }
            // probe() returns {width, height, duration}; a duration of 0 means it could not be
            // read.
            int ms = MediaStoreProvider.probe(file)[2];
            return ms > 0 ? ms : 3000;
        } catch (IOException | RuntimeException e) {
            return 3000;
        }
    }

    // ---- the screen ----

    /** The windows of the top activity, bottom first: its own, then its dialogs and pop-ups. */
    public List<View> windows() {
        List<View> list = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return list;
        }
        // The activity's own window, the dialogs on its token, and the pop-ups on any of these windows.
        Set<Object> tokens = Collections.newSetFromMap(new IdentityHashMap<>());
        // Starts from the activity window's token, and adds each window it accepts, so later
        // windows attached to it are found too.
        tokens.add(top.getWindow().getAttributes().token);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A root without WindowManager layout params has no token and can only match as the
            // activity's decor view.
            Object token = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE
                    && (root == top.getWindow().peekDecorView() || (token != null && tokens.contains(token)))) {
                list.add(root);
                tokens.add(root.getWindowToken());
            }
        }
        return list;
    }

    /**
     * Breadth-first: the list grows while it is read, so the root comes first, then its children,
     * then theirs.
     */
    private static List<View> all(View root) {
        List<View> list = new ArrayList<>();
        list.add(root);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) list.get(i);
                for (int j = 0; j < g.getChildCount(); j++) {
                    list.add(g.getChildAt(j));
                }
            }
        }
        return list;
    }

    public String idName(View v) {
        // Resource ids carry a package in the top byte, as in 0x7f0a0012. Ids with a zero top
        // byte, such as those from View.generateViewId(), have no entry name.
        if (v.getId() == View.NO_ID || (v.getId() & 0xff000000) == 0) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The index-th shown view with this id name (or, written in double quotes, this text), looking in the top window first. */
    public View find(String id, int index) {
        List<View> found = new ArrayList<>();
        boolean hidden = false;
        List<View> windows = windows();
        // Windows are scanned from the top down, so a match in a dialog gets index 0 ahead of one
        // in the activity below.
        for (int w = windows.size() - 1; w >= 0; w--) {
            for (View v : all(windows.get(w))) {
                if (id.equals(idName(v)) || v instanceof TextView && id.equals("\"" + ((TextView) v).getText() + "\"")) {
                    if (v.isShown()) {
                        found.add(v);
                    } else {
                        hidden = true;
                    }
                }
            }
        }
        // The message says "no shown view" when matches exist but are all hidden.
        if (index >= found.size()) {
            throw new IllegalStateException("no " + (hidden ? "shown " : "") + "view " + id + (index > 0 ? " #" + index : "")
                    + " on " + (top() == null ? "the screen" : top().getClass().getSimpleName()));
        }
        return found.get(index);
    }

    /**
     * A finger on the view, once it shows (as a person waits up to 10 s for what the app loads): the click goes to it
     * or to the nearest clickable view around it.
     */
    public void tap(String id, int index) {
        View v = null;
        for (long t = 0; v == null; t += 200) {
            try {
                v = find(id, index);
            } catch (IllegalStateException e) {
                if (t >= 10_000) {
                    throw e;
                }
                run(200);
            }
        }
        View target = v;
        // Climbs to the nearest clickable ancestor; if there is none, the click goes to the found
        // view itself.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target = target.isClickable() ? target : v;
        // A disabled target is logged and not clicked, as a person's tap would do nothing.
        if (!target.isEnabled()) {
            events.add("not enabled: " + id);
        } else {
            target.performClick();
        }
        run(500);
    }

    /**
     * A finger on the view itself, for views that read touches rather than clicks: down and up at its centre, taps
     * times (a double tap: the second 100 ms after the first).
     */
    public void touch(String id, int index, int taps) {
        View v = find(id, index);
        for (int i = 0; i < taps; i++) {
            // Each tap has its own down time: down, 50 ms, up, 50 ms, so the second tap's down
            // comes 100 ms after the first.
            long t = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
            // Advancing the looper between events lets gesture detectors see time pass, for
            // long-press and double-tap timing.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
        }
        run(500);
    }

    /** A finger put on the view's centre, pulled by (dx, dy) pixels in ten moves over 500 ms, and lifted. */
    public void drag(String id, int index, float dx, float dy) {
        View v = find(id, index);
        // Coordinates are relative to the view, since the events are sent to it directly.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            // With dx = 100, the moves land at x + 10, x + 20, ..., x + 100, one every 50 ms.
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        run(500);
    }

    /** A finger on the words in a text view: the touch reaches their link, as a user's would. */
    public void link(String id, String words) {
        TextView view = (TextView) find(id, 0);
        // The +1 aims one character inside the words, away from the link's first edge; a missing
        // phrase gives indexOf -1, so at becomes 0.
        int at = view.getText().toString().indexOf(words) + 1;
        if (at == 0) {
            throw new IllegalStateException("no \"" + words + "\" in " + id);
        }
        float x = view.getTotalPaddingLeft() + view.getLayout().getPrimaryHorizontal(at);
        // One pixel below the line's top keeps the point inside that line.
        float y = view.getTotalPaddingTop() + view.getLayout().getLineTop(view.getLayout().getLineForOffset(at)) + 1f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(500);
    }

    /** The person leaves the app (its activities finish, the process stays) and taps its icon again. */
    public Activity relaunch() {
        while (!stack.isEmpty()) {
            // finish() first, so the activity sees itself finishing during the pause, stop and
            // destroy that remove() runs.
            stack.get(stack.size() - 1).activity().finish();
            remove(stack.get(stack.size() - 1), false);
        }
        // Lets the finished activities' pending work run before the fresh launch.
        run(500);
        return launch();
    }

    /** Types into a text field as a keyboard would: at the cursor, through the field's filters and watchers. */
    public void type(String id, String text) {
        View v = find(id, 0);
        if (!(v instanceof TextView)) {
            throw new IllegalStateException(id + " is a " + v.getClass().getSimpleName() + ", not a text field");
        }
        TextView field = (TextView) v;
        field.requestFocus();
        if (field instanceof EditText) {
            EditText edit = (EditText) field;
            // Without a cursor getSelectionStart() is -1, so the text goes at 0; a selection is
            // replaced, as typing over it would.
            int start = Math.max(0, edit.getSelectionStart());
            int end = Math.max(start, edit.getSelectionEnd());
            edit.getText().replace(start, end, text);
        } else {
            // A TextView that cannot be edited gets the text appended through setText.
            field.setText(field.getText() + text);
        }
        run(500);
    }

    /** The back key, to the window on top (a dialog, or the activity). */
    public void back() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        // The last window is the topmost, so a dialog gets the back key ahead of the activity.
        View root = windows.get(windows.size() - 1);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(500);
    }

    /** Puts a picture or video into the phone's gallery (DCIM/Camera), as its camera would. */
    public Uri addToGallery(File source) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, source.getName());
        Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String name = file.getName().toLowerCase();
        // The MIME type follows the file extension: .mp4 is video, .png is PNG, anything else is
        // JPEG.
        boolean video = name.endsWith(".mp4");
        ContentValues v = new ContentValues();
        // DATA is given, so the provider keeps this path rather than choosing one.
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        v.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg");
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera/");
        Uri uri = app.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        // Lets the change notification reach the app's observers before the caller goes on.
        run(100);
        return uri;
    }

    /** The screen as a picture: the top activity's windows drawn in order, dimmed behind dialogs that dim. */
    public Bitmap capture() {
        android.util.DisplayMetrics m = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : windows()) {
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // A dimming dialog darkens everything drawn so far: a dimAmount of 0.6 gives
                    // alpha 153 of black.
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
            }
            int[] at = new int[2];
            // Each window is drawn at its place on screen, so a centred dialog lands in the middle
            // of the picture.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    public File screenshot(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            capture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The top activity, its dialogs, and the texts and tappable ids on screen, one window after another. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("activity: ").append(top == null ? "(none)" : top.getClass().getSimpleName());
        // The stack is listed only when more than one activity is on it.
        if (stack.size() > 1) {
            List<String> names = new ArrayList<>();
            for (Entry e : stack) {
                names.add(e.activity().getClass().getSimpleName());
            }
            sb.append("   (stack: ").append(String.join(" > ", names)).append(")");
        }
        sb.append('\n');
        for (View root : windows()) {
            // Any window other than the activity's own is labelled as a dialog.
            if (top != null && root != top.getWindow().getDecorView()) {
                sb.append("dialog: ").append(dialogName(top, root)).append('\n');
            }
            List<String> taps = new ArrayList<>();
            for (View v : all(root)) {
                if (!v.isShown()) {
                    continue;
                }
                String id = idName(v);
                if (v instanceof TextView) {
                    CharSequence text = ((TextView) v).getText();
                    CharSequence hint = ((TextView) v).getHint();
                    if (text != null && text.length() > 0) {
                        sb.append("  ").append(id == null ? "" : "[" + id + "] ").append(text.toString().replace('\n', ' ')).append('\n');
                    } else if (v instanceof EditText) {
                        // An empty editable field is still listed, with its hint when it has one.
                        sb.append("  [").append(id).append("] (empty").append(hint == null ? "" : ": " + hint).append(")\n");
                    }
                }
                // Only clickable, enabled views with a resource id name are listed as tappable.
                if (id != null && v.isClickable() && v.isEnabled()) {
                    taps.add(id);
                }
            }
            if (!taps.isEmpty()) {
                sb.append("  taps: ").append(String.join(" ", taps)).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Names a dialog window: its DialogFragment class and tag first, then a shown Dialog's class,
     * and last the root view's own class.
     */
    private static String dialogName(Activity activity, View root) {
        if (activity instanceof FragmentActivity) {
            String name = dialogFragment(((FragmentActivity) activity).getSupportFragmentManager(), root);
            if (name != null) {
                return name;
            }
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return d.getClass().getSimpleName();
            }
        }
        return root.getClass().getSimpleName();
    }

    private static String dialogFragment(FragmentManager fm, View root) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().getWindow().peekDecorView() == root) {
                return f.getClass().getSimpleName() + (f.getTag() == null ? "" : " (" + f.getTag() + ")");
            }
            // Nested fragments are searched only for fragments that are added, because only those
            // have a usable child manager.
            if (f.isAdded()) {
                String name = dialogFragment(f.getChildFragmentManager(), root);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }
}
