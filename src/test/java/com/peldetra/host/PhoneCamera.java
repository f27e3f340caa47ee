/*
 * Fakes the phone's cameras for Robolectric so the app's CameraX code runs without real hardware.
 * bindToLifecycle makes a fresh PhoneCamera for each binding and files every bound use case in the
 * shared static BOUND map. The still-capture and recorder shadows check that map to decide whether
 * they are bound or still active, and unbindAll closes every camera and empties it. Each camera is
 * one dynamic proxy whose calls all land in invoke. A recording sends Start, then one Status every
 * STATUS_MS on the main looper until it is stopped or becomes inactive, and finish then writes the
 * file and sends Finalize.
 */
package com.peldetra.host;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.AudioStats;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.OutputResults;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The phone's cameras (CameraX finds none under Robolectric), as Robolectric shadows of the CameraX calls the app
 * makes: a back camera with a torch and a front one, which ProcessCameraProvider reports and binds to a lifecycle; a
 * still capture that saves what is in front of the lens into ImageCapture's output file; a recording that sends Start,
 * Status (the recorded length on the phone's clock) and Finalize, its file holding that length of the lens's video
 * (made by Debian's ffmpeg). In front of the lens: start/gallery/pet.jpg and start/gallery/pet.mp4, or the files named
 * by -Dstandin.lens.photo and -Dstandin.lens.video. Registered through robolectric.properties (shadows=...).
 */
public final class PhoneCamera implements InvocationHandler {
    /**
     * Gap between Status events on the main looper, so a one-second recording sends about ten of
     * them.
     */
    private static final long STATUS_MS = 100;
    /**
     * Static and shared by all three shadows, keyed by use case; binding a use case again points
     * it at the newer camera, and only unbindAll empties the map.
     */
    private static final Map<UseCase, PhoneCamera> BOUND = new HashMap<>();

    private final int facing;
    private final LifecycleOwner owner;
    /**
     * LiveData.setValue has to run on the main thread, so torch changes must come from there.
     */
    private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
    /**
     * A camera counts as open from the moment it is bound; only unbindAll moves it to CLOSED.
     */
    private final MutableLiveData<CameraState> state = new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
    private final Camera camera;

    private PhoneCamera(int facing, LifecycleOwner owner) {
        this.facing = facing;
        this.owner = owner;
        // A single proxy implements all three interfaces, so the camera, its info and its control
        // are the same object.
        camera = (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(),
                new Class<?>[]{Camera.class, CameraInfo.class, CameraControl.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Calls are matched by method name alone, so overloads share a case; any call not listed
        // throws and names the method, which shows up as a test failure.
        switch (method.getName()) {
            case "getCameraInfo":
            case "getCameraControl":
                return camera;
            case "hasFlashUnit":
                return facing == CameraSelector.LENS_FACING_BACK;
            case "getTorchState":
                return torch;
            case "getCameraState":
                return state;
            case "enableTorch":
                if (facing != CameraSelector.LENS_FACING_BACK) {
                    // The front camera answers with a failed future and leaves the torch state as
                    // it was.
                    return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
                }
                // Observers of getTorchState see the change at once, and the returned future
                // completes immediately with null.
                torch.setValue((Boolean) args[0] ? TorchState.ON : TorchState.OFF);
                return Futures.immediateFuture(null);
            // The proxy holds no fields of its own, so identity gives it a usable hashCode and
            // equals; without these cases they would throw and it could not serve as a map key.
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "PhoneCamera(facing " + facing + ")";
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }

    /**
     * A selector with no lens facing, or any facing other than back or front, counts as no camera.
     */
    private static boolean present(CameraSelector selector) {
        Integer facing = selector.getLensFacing();
        return facing != null && (facing == CameraSelector.LENS_FACING_BACK || facing == CameraSelector.LENS_FACING_FRONT);
    }

    /** What is in front of the lens: the file the system property names, else the start's gallery file. */
    private static File lens(String kind, String name) {
        // For example, kind "photo" with no property set and host.basedir "/w" gives
        // /w/start/gallery/pet.jpg.
        return new File(System.getProperty("standin.lens." + kind,
                new File(System.getProperty("host.basedir", "."), "start/gallery/" + name).getPath()));
    }

    /** Calls one of CameraX's package-private static factories (the video events, their stats and results). */
    private static Object make(Class<?> cls, String name, Object... args) {
        // Only the name, the static modifier and the argument count are checked, not the parameter
        // types; boxed arguments such as a Long are unboxed by invoke.
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    // An exception thrown inside the factory arrives as InvocationTargetException,
                    // which is caught here and wrapped too.
                    return m.invoke(null, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no " + cls.getSimpleName() + "." + name);
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class ShadowProcessCameraProvider {
        @Implementation
        protected boolean hasCamera(CameraSelector selector) {
            return present(selector);
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            if (!present(selector)) {
                throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
            }
            // Each call builds a separate camera with its own torch and state, even when the same
            // selector is bound twice.
            PhoneCamera camera = new PhoneCamera(selector.getLensFacing(), owner);
            for (UseCase useCase : useCases) {
                BOUND.put(useCase, camera);
            }
            return camera.camera;
        }

        @Implementation
        protected void unbindAll() {
            // The values are copied into a set because several use cases can share one camera;
            // each camera is closed once.
            for (PhoneCamera camera : new HashSet<>(BOUND.values())) {
                camera.torch.setValue(TorchState.OFF);
                camera.state.setValue(CameraState.create(CameraState.Type.CLOSED));
            }
            BOUND.clear();
        }
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class ShadowImageCapture {
        @RealObject
        private ImageCapture imageCapture;

        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
            // An unbound capture writes no file and reports ERROR_INVALID_CAMERA through the
            // executor.
            if (!BOUND.containsKey(imageCapture)) {
                executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA,
                        "Not bound to a valid Camera [" + imageCapture + "]", null)));
                return;
            }
            // Expects file-based output options.
            File file = options.getFile();
            try {
                // Overwrites any existing file; both outcomes go through the executor, as CameraX
                // delivers these callbacks.
                Files.copy(lens("photo", "pet.jpg").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write the image", e)));
            }
        }
    }

    @Implements(value = Recorder.class, isInAndroidSdk = false)
    public static class ShadowRecorder {
        /**
         * Shared by all recorders; the pre-increment gives recordings the ids 1, 2, 3 and so on.
         */
        private static long ids;

        @RealObject
        private Recorder recorder;
        /**
         * These fields describe only the latest recording; calling start again replaces them.
         */
        private PendingRecording pending;
        private Recording recording;
        private long started;

        @Implementation
        protected Recording start(PendingRecording pending) {
            this.pending = pending;
            recording = (Recording) make(Recording.class, "from", pending, ++ids);
            // Robolectric's uptime clock moves with simulated looper time, so recorded lengths
            // follow the test's time.
            started = SystemClock.uptimeMillis();
            // Start carries a zero length and is sent before the first tick is scheduled.
            send(make(VideoRecordEvent.class, "start", pending.getOutputOptions(), stats(0)));
            tick(recording);
            return recording;
        }

        @Implementation
        protected void stop(Recording recording, int error, Throwable cause) {
            // A stale or already finished recording is ignored, because finish clears the field.
            if (recording == this.recording) {
                finish(error, cause);
            }
        }

        /** A Status while the camera sends frames; a Finalize with ERROR_SOURCE_INACTIVE once it stops. */
        private void tick(Recording current) {
            // Each tick schedules the next one, and the chain ends when its recording is no longer
            // current or the source goes inactive.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (current != recording) {
                    return;
                }
                // The capture was unbound, or its owner fell below STARTED.
                if (!active()) {
                    finish(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, null);
                    return;
                }
                // For example, starting at 1000 ms and ticking at 1350 ms reports 350 ms.
                send(make(VideoRecordEvent.class, "status", pending.getOutputOptions(), stats(SystemClock.uptimeMillis() - started)));
                tick(current);
            }, STATUS_MS);
        }

        private boolean active() {
            for (Map.Entry<UseCase, PhoneCamera> e : BOUND.entrySet()) {
                // Active only when some bound VideoCapture outputs to this recorder and its
                // lifecycle owner is at least STARTED.
                if (e.getKey() instanceof VideoCapture && ((VideoCapture<?>) e.getKey()).getOutput() == recorder
                        && e.getValue().owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return true;
                }
            }
            return false;
        }

        /** The recorded length of the lens's video into the output file, then Finalize. */
        private void finish(int error, Throwable cause) {
            // For example, 2500 ms becomes "-t 2.5".
            long ms = SystemClock.uptimeMillis() - started;
            File file = ((FileOutputOptions) pending.getOutputOptions()).getFile();
            // Cleared before the slow encode, so pending ticks and a later stop see no current
            // recording.
            recording = null;
            try {
                // -stream_loop -1 repeats the source, so a length longer than the source clip is
                // still filled; -y overwrites the output.
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-stream_loop", "-1", "-i", lens("video", "pet.mp4").getPath(),
                        "-t", String.valueOf(ms / 1000.0), "-y", file.getPath()).redirectErrorStream(true).start();
                // The output is drained to the end before waitFor, so ffmpeg cannot stall on a
                // full pipe.
                ffmpeg.getInputStream().transferTo(System.out);
                // A failed encode replaces only ERROR_NONE; an error already given, such as source
                // inactive, is kept.
                if (ffmpeg.waitFor() != 0 && error == VideoRecordEvent.Finalize.ERROR_NONE) {
                    error = VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED;
                }
            } catch (IOException e) {
                error = VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED;
                cause = e;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The results carry the file's URI even when an error is reported.
            Object results = make(OutputResults.class, "of", Uri.fromFile(file));
            send(error == VideoRecordEvent.Finalize.ERROR_NONE
                    ? make(VideoRecordEvent.class, "finalize", pending.getOutputOptions(), stats(ms), results)
                    : make(VideoRecordEvent.class, "finalizeWithError", pending.getOutputOptions(), stats(ms), results, error, cause));
        }

        private static Object stats(long ms) {
            Object audio = make(AudioStats.class, "of", AudioStats.AUDIO_STATE_ACTIVE, null, AudioStats.AUDIO_AMPLITUDE_NONE, 0L);
            // The length is converted from ms to ns (350 ms gives 350,000,000), and the recorded
            // byte count is reported as 0.
            return make(RecordingStats.class, "of", ms * 1_000_000, 0L, audio);
        }

        private void send(Object event) {
            // The current pending recording is held in a local, so a later start that replaces the
            // field does not redirect events already queued.
            PendingRecording to = pending;
            to.getListenerExecutor().execute(() -> to.getEventListener().accept((VideoRecordEvent) event));
        }
    }
}
