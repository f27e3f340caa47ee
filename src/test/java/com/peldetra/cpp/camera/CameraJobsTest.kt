package com.peldetra.cpp.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View.MeasureSpec
import com.peldetra.cpp.login.ClipViewLayout
import com.peldetra.cpp.utils.FFmpegCmdUtil
import com.peldetra.host.MediaStoreProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CameraJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun png(w: Int, h: Int, vararg stripes: Int): File {
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        stripes.forEachIndexed { i, color ->
            c.drawRect(w * i / stripes.size.toFloat(), 0f, w * (i + 1) / stripes.size.toFloat(), h.toFloat(), Paint().apply { this.color = color })
        }
        return File(app.cacheDir, "in-$w-$h.png").apply { outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun clipIsTheFramedSquareOfThePicture() {
        val clip = ClipViewLayout(app)
        clip.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1200, MeasureSpec.EXACTLY))
        clip.layout(0, 0, 800, 1200)
        clip.setImageSrc(png(300, 100, Color.RED, Color.GREEN, Color.BLUE).path)
        val square = clip.clip()!!
        val side = 800 - 2 * (20 * app.resources.displayMetrics.density).toInt()
        assertEquals(side to side, square.width to square.height)
        for (x in listOf(side / 10, side / 2, side * 9 / 10)) {
            assertEquals(Color.GREEN, square.getPixel(x, side / 2))
        }
    }

    @Test
    fun ffmpegCommandsMakeRealFiles() {
        val dir = app.cacheDir
        val video = File(dir, "in.mp4")
        ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=640x360:rate=10", "-t", "1",
            "-pix_fmt", "yuv420p", "-y", video.path).inheritIO().start().waitFor()
        val square = File(dir, "square.mp4")
        assertEquals(0, FFmpegCmdUtil.corpSquare(video.path, square.path))
        assertEquals(listOf(360, 360), MediaStoreProvider.probe(square).take(2))
        val scaled = File(dir, "scaled.mp4")
        assertEquals(0, FFmpegCmdUtil.scaleVideo(video.path, scaled.path, 320, 320))
        assertEquals(listOf(320, 180), MediaStoreProvider.probe(scaled).take(2))
        val marked = File(dir, "marked.png")
        val mark = File(dir, "watermark.png").apply { app.assets.open("watermark.png").use { i -> outputStream().use { i.copyTo(it) } } }
        assertEquals(0, FFmpegCmdUtil.addWatermark(png(400, 300, Color.RED).path, mark.path, marked.path))
        val out = BitmapFactory.decodeFile(marked.path)
        assertEquals(400 to 300, out.width to out.height)
        // The mark's dimmed box sits 20 px from the bottom right corner; the rest stays as it was.
        assertEquals(listOf(true, false, true), listOf(10 to 10, 375 to 275, 375 to 285).map { Color.red(out.getPixel(it.first, it.second)) > 220 })
    }
}
