/*
 * Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not obtainable; vision-common's InputImage is
 * the real one). There is no model: the labeler only tells a photo of something from a blank picture. It samples the
 * image's bitmap on a grid of at most 64 x 64 points and takes the standard deviation of their brightness (0-255);
 * confidence = deviation / 32, at most 1. A picture at or above the options' threshold (0.5 by default, a deviation of
 * 16) gets one label, index 118 (the first of the pet labels MLKitUtil looks for); a flat or nearly flat picture gets
 * none. An image with no bitmap fails. The work runs on a worker thread; listeners are called on the main thread.
 */
package com.google.mlkit.vision.label;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageLabeling {

    private static final int PET = 118;

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return image -> Tasks.call(task -> new Thread(task, "ImageLabeler").start(), () -> {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null) {
                throw new IllegalArgumentException("the stand-in labels bitmap images only");
            }
            int stepX = Math.max(1, bitmap.getWidth() / 64);
            int stepY = Math.max(1, bitmap.getHeight() / 64);
            double sum = 0;
            double squares = 0;
            int count = 0;
            for (int y = 0; y < bitmap.getHeight(); y += stepY) {
                for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                    int pixel = bitmap.getPixel(x, y);
                    double light = 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
                    sum += light;
                    squares += light * light;
                    count++;
                }
            }
            double mean = count == 0 ? 0 : sum / count;
            double deviation = count == 0 ? 0 : Math.sqrt(Math.max(0, squares / count - mean * mean));
            float confidence = (float) Math.min(1, deviation / 32);
            List<ImageLabel> labels = new ArrayList<>();
            if (confidence >= options.getConfidenceThreshold()) {
                labels.add(new ImageLabel(PET, confidence));
            }
            return labels;
        });
    }
}
