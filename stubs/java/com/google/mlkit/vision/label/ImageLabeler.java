/*
 * Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not obtainable): the labeler. What the stand-in
 * decides: see ImageLabeling.
 */
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface ImageLabeler {

    Task<List<ImageLabel>> process(InputImage image);

    /** The stand-in holds no model or native detector, so there is nothing to release. */
    default void close() {
    }
}
