package com.peldetra.host;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's media decoder behind MediaMetadataRetriever (native on a phone, answering nothing under Robolectric):
 * length and picture size read from the file by Debian's ffprobe, frames decoded by Debian's ffmpeg. A time past the
 * end gives the last frame, as the nearest sync frame would. Registered through robolectric.properties (shadows=...).
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowMediaMetadataRetriever {
    private File file;
    private int[] info;

    @Implementation
    protected void setDataSource(String path) {
        file = new File(path);
        info = MediaStoreProvider.probe(file);
        if (info[2] == 0) {
            throw new IllegalArgumentException("not a video: " + path);
        }
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        setDataSource(uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }

    @Implementation
    protected String extractMetadata(int key) {
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(info[2]);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return String.valueOf(info[0]);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return String.valueOf(info[1]);
            default:
                return null;
        }
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        try {
            Bitmap frame = frame("-ss", String.valueOf(Math.max(0, timeUs) / 1_000_000.0));
            return frame != null ? frame : frame("-sseof", "-1");
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The first frame from the given seek: -ss from the start, -sseof from the end. */
    private Bitmap frame(String seek, String at) throws IOException, InterruptedException {
        File png = File.createTempFile("frame", ".png");
        new ProcessBuilder("ffmpeg", "-v", "error", seek, at, "-i", file.getPath(), "-frames:v", "1", "-y", png.getPath())
                .redirectErrorStream(true).start().waitFor();
        Bitmap bitmap = png.length() > 0 ? BitmapFactory.decodeFile(png.getPath()) : null;
        png.delete();
        return bitmap;
    }

    @Implementation
    protected void release() {
        file = null;
    }
}
