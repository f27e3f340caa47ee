/*
 * Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not obtainable): one label of an image, by its
 * index in the label list, with the labeler's confidence. What the stand-in decides: see ImageLabeling.
 */
package com.google.mlkit.vision.label;

public class ImageLabel {

    private final int index;
    private final float confidence;

    public ImageLabel(int index, float confidence) {
        this.index = index;
        this.confidence = confidence;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "ImageLabel{index=" + index + ", confidence=" + confidence + "}";
    }
}
