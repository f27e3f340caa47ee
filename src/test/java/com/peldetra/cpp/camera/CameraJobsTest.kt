/*
 * Drives the camera and publishing screens through a Device with taps and waits, then checks what
 * the app saved in MediaStore, on screen and on disk. It also tests three lower pieces on their
 * own: a download of unknown length, the square clip of a picture, and the FFmpeg commands. The
 * flow tests need Users.atHome to set up the user first, and gallery reads back the rows the app
 * wrote. The png helper writes striped bitmaps into the cache dir, and the clip and watermark
 * tests pass these files by path.
 */
package com.peldetra.cpp.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.provider.MediaStore
import android.view.View.MeasureSpec
import android.widget.EditText
import com.peldetra.cpp.login.ClipViewLayout
import com.peldetra.cpp.review.until
import com.peldetra.cpp.utils.FFmpegCmdUtil
import com.peldetra.host.Device
import com.peldetra.host.MediaStoreProvider
import com.peldetra.host.StandInServer
import com.peldetra.host.Users
import com.peldetra.network.ApiUtil
import com.peldetra.network.download.DownloadStatus
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /**
     * Robolectric's application, used here for the content resolver, cache dir, assets and display
     * density.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads every image or video row in MediaStore as a (width, height) pair, in cursor order.
     * Column 0 is WIDTH and 1 is HEIGHT, as set in the projection, and use closes the cursor. A
     * null cursor fails the test through !!.
     */
    private fun gallery(video: Boolean) = app.contentResolver.query(
        if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT), null, null, null
    )!!.use { c -> List(c.count) { c.moveToPosition(it); c.getInt(0) to c.getInt(1) } }

    @Test
    fun pickPhotoCheckPetAddStickerPublishAndJoinTheCup() {
        val d = Device()
        // The cup is made on StandInServer with one of its two seats taken, so this user's join
        // fills it. Its title is the theme followed by the cup number the server returns, kept in
        // quotes.
        val cupTitle = "\"#谁是捣蛋大王 ${StandInServer.get("/stub/cup?seats=2&taken=1")}\""
        Users.atHome(d, "13930000015")
        d.tap("tv_skip", 0)
        d.tap("iv_championship", 0)
        Users.openCup(d, cupTitle)
        d.tap("btn_action", 0)
        Users.until(d, "WorksAlbumActivity", 5_000)
        Users.shown(d, "iv_cover", 5_000)
        d.tap("iv_cover", 0)
        Users.until(d, "CameraActivity", 5_000)
        // Shooting leads to the sticker screen, which is given up to 10 s to appear.
        d.tap("shoot_btn", 0)
        Users.until(d, "StickerActivity", 10_000)
        Users.shown(d, "sdv_sticker", 5_000)
        d.tap("sdv_sticker", 0)
        d.run(1_000)
        d.tap("btn_action", 0)
        Users.until(d, "WorkPublishActivity", 10_000)
        d.type("et_desc", "我最可爱")
        d.tap("btn_publish", 0)
        Users.until(d, "ChampionshipJoinResultActivity", 15_000)
        assertTrue(d.describe().contains("[tv_title] 报名成功"))
        // After publishing, MediaStore must hold exactly two image rows.
        assertEquals(2, gallery(video = false).size)
    }

    @Test
    fun pickVideoTrimItRefuseBannedWordsThenPublish() {
        val d = Device()
        Users.atHome(d, "13930000023")
        d.tap("tv_skip", 0)
        // The clip comes from start/gallery/pet.mp4 under the host.basedir system property, or
        // under the working directory when that property is not set.
        d.addToGallery(File(System.getProperty("host.basedir", "."), "start/gallery/pet.mp4"))
        d.tap("iv_shoot", 0)
        d.tap("iv_album", 0)
        d.tap("\"视频\"", 0)
        Users.shown(d, "iv_cover", 5_000)
        d.tap("iv_cover", 0)
        Users.until(d, "VideoTrimActivity", 5_000)
        Users.shown(d, "item_thumb_time_tv", 5_000)
        d.tap("btn_next_step", 0)
        Users.until(d, "StickerActivity", 15_000)
        d.tap("btn_action", 0)
        Users.until(d, "WorkPublishActivity", 10_000)
        d.type("et_desc", "违禁词")
        // Drains the events so far, so the wait below sees only the toast raised by this publish.
        // That toast must carry 204700, and the screen must stay on WorkPublishActivity.
        d.takeEvents()
        d.tap("btn_publish", 0)
        d.until { d.takeEvents().any { it.startsWith("toast: ") && it.contains("204700") } }
        assertEquals("WorkPublishActivity", d.top().javaClass.simpleName)
        (d.find("et_desc", 0) as EditText).selectAll()
        // The rejected description was selected in full just above, and a new one is typed in its
        // place before publishing again.
        d.type("et_desc", "我最可爱")
        d.tap("btn_publish", 0)
        Users.until(d, "HomeActivity", 15_000)
        assertTrue(d.takeEvents().contains("toast: 发布成功"))
        // The newest video row must be square with a positive side; for example 720 x 720 passes
        // and 1280 x 720 fails.
        val (w, h) = gallery(video = true).last()
        assertTrue("$w x $h", w == h && w > 0)
    }

    @Test
    fun aStickerOfUnknownLengthDownloadsWithoutAWrongPercentage() = runBlocking {
        // Port 0 lets the system pick a free local port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A response length of 0 makes the JDK server send the body chunked with no
        // Content-Length, so the client cannot know the size. Three 20,000-byte writes give 60,000
        // bytes.
        server.createContext("/sticker.png") { x -> x.sendResponseHeaders(200, 0); x.responseBody.use { o -> repeat(3) { o.write(ByteArray(20_000)); o.flush() } } }
        server.start()
        val seen = ArrayList<DownloadStatus>()
        try {
            ApiUtil.download("http://127.0.0.1:${server.address.port}/sticker.png", app.cacheDir.path, "sticker.png", false) { seen += it }
        } finally {
            // Stopped in finally with no delay, so the server is closed even when the download
            // throws.
            server.stop(0)
        }
        // Exactly one Done status may be reported; any progress status in the list fails the
        // compare.
        assertEquals(listOf(DownloadStatus.Done(File(app.cacheDir, "sticker.png").path)), seen)
        assertEquals(60_000L, File(app.cacheDir, "sticker.png").length())
    }

    /**
     * Paints the stripes as equal vertical bands from left to right; for example, three colours on
     * width 300 cover x 0-100, 100-200 and 200-300. Saves a lossless PNG named by its size in the
     * cache dir, overwriting any earlier file of that size.
     */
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
        // The view is created on its own with no window, so it is measured and laid out by hand at
        // 800 x 1200 px.
        clip.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1200, MeasureSpec.EXACTLY))
        clip.layout(0, 0, 800, 1200)
        clip.setImageSrc(png(300, 100, Color.RED, Color.GREEN, Color.BLUE).path)
        val square = clip.clip()!!
        // The expected square leaves 20 dp on each side. At xhdpi, density is 2, so that is 40 px
        // and side = 800 - 80 = 720.
        val side = 800 - 2 * (20 * app.resources.displayMetrics.density).toInt()
        assertEquals(side to side, square.width to square.height)
        // With side 720, samples at x = 72, 360 and 648 on the middle row must all be green, so
        // the square lies within the middle stripe of the 300 x 100 picture.
        for (x in listOf(side / 10, side / 2, side * 9 / 10)) {
            assertEquals(Color.GREEN, square.getPixel(x, side / 2))
        }
    }

    @Test
    fun ffmpegCommandsMakeRealFiles() {
        val dir = app.cacheDir
        val video = File(dir, "in.mp4")
        // Makes a one-second 640 x 360 test pattern at 10 fps with the ffmpeg found on the host
        // PATH.
        ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=640x360:rate=10", "-t", "1",
            "-pix_fmt", "yuv420p", "-y", video.path).inheritIO().start().waitFor()
        val square = File(dir, "square.mp4")
        // The helpers return 0 on success. The square crop of 640 x 360 is 360 x 360, the shorter
        // side.
        assertEquals(0, FFmpegCmdUtil.corpSquare(video.path, square.path))
        assertEquals(listOf(360, 360), MediaStoreProvider.probe(square).take(2))
        val scaled = File(dir, "scaled.mp4")
        // Scaling into a 320 x 320 box keeps the 16:9 aspect, which gives 320 x 180.
        assertEquals(0, FFmpegCmdUtil.scaleVideo(video.path, scaled.path, 320, 320))
        assertEquals(listOf(320, 180), MediaStoreProvider.probe(scaled).take(2))
        val marked = File(dir, "marked.png")
        // The bundled watermark asset is copied to a file because the command takes file paths.
        val mark = File(dir, "watermark.png").apply { app.assets.open("watermark.png").use { i -> outputStream().use { i.copyTo(it) } } }
        assertEquals(0, FFmpegCmdUtil.addWatermark(png(400, 300, Color.RED).path, mark.path, marked.path))
        val out = BitmapFactory.decodeFile(marked.path)
        assertEquals(400 to 300, out.width to out.height)
        // The mark's dimmed box sits 20 px from the bottom right corner; the rest stays as it was.
        assertEquals(listOf(true, false, true), listOf(10 to 10, 375 to 275, 375 to 285).map { Color.red(out.getPixel(it.first, it.second)) > 220 })
    }
}
