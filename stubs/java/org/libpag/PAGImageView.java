/*
 * Stand-in for libpag's PAGImageView (com.tencent.tav:libpag): the library renders PAG animations with its native
 * libpag.so, which doesn't load on the JVM, and its classes can't be taken apart by Robolectric to be shadowed. There is
 * no PAG renderer here: the view keeps the file it is given (an "assets://" path or a file path; setPath answers
 * whether that file can be read), the repeat count and whether it is playing, and draws no frames.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGImageView extends View {
    private static final String ASSETS = "assets://";

    private String path;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setPath(String path) {
        this.path = path;
        if (path == null) {
            return false;
        }
        if (path.startsWith(ASSETS)) {
            try (InputStream ignored = getContext().getAssets().open(path.substring(ASSETS.length()))) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new File(path).canRead();
    }

    public String getPath() {
        return path;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public void play() {
        playing = path != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
