/*
 * Decides whether a bitmap or an image file shows a pet by running ML Kit's default image labeler
 * and checking the returned label indices against a fixed set. The path overload decodes the file,
 * then hands off to the bitmap overload.
 */
package com.peldetra.mlkit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// 识别是不是宠物
object MLKitUtil {

    /**
     * Compared against label.index; one matching label among all results makes detectPet return
     * true.
     */
    private val pets = arrayOf(118,277,360)

    // 是否是宠物猫狗
    suspend fun detectPet(bitmap: Bitmap): Boolean {
        val image = InputImage.fromBitmap(bitmap, 0)

        val labeler = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS);
        return suspendCoroutine {
            labeler.process(image)
                .addOnSuccessListener { labels ->
                    // Task completed successfully
                    println("ImageLabeling: $labels")
                    it.resume(
                        labels.any{ label ->
                        pets.any { it == label.index }
                    }
                    )
                }
                .addOnFailureListener { e ->
                    // Task failed with an exception
                    println("ImageLabeling: $e")
                    // Failure also resumes with false, so callers cannot tell an error apart from
                    // no match.
                    it.resume(false)
                }
                .addOnCompleteListener { labeler.close() }
        }

    }

    // 是否是宠物猫狗
    suspend fun detectPet(path:String): Boolean {
        // A missing or undecodable file returns false without calling the labeler.
        val bitmap = BitmapFactory.decodeFile(path) ?: return false
        return detectPet(bitmap)
    }
}
