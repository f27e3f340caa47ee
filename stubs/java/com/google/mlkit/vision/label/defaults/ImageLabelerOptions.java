/*
 * Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not obtainable): the labeler's options; the
 * default keeps labels of confidence 0.5 or more. What the stand-in decides: see ImageLabeling.
 */
package com.google.mlkit.vision.label.defaults;

public class ImageLabelerOptions {

    public static final ImageLabelerOptions DEFAULT_OPTIONS = new ImageLabelerOptions(0.5f);

    private final float confidenceThreshold;

    private ImageLabelerOptions(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    public float getConfidenceThreshold() {
        return confidenceThreshold;
    }
}
