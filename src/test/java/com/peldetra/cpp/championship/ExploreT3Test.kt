package com.peldetra.cpp.championship

import com.peldetra.host.Device
import com.peldetra.host.StandInServer
import java.io.File
import java.io.PrintStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ExploreT3Test {
    @Test
    fun explore() {
        val out = PrintStream(File("/tmp/t3/out.txt").outputStream(), true)
        val d = Device()
        var phone = ""
        fun show(s: String) { out.println("> $s"); d.takeEvents().forEach { out.println("  * $it") }; out.print(d.describe()); out.println("#DONE") }
        show("start")
        val cmd = File("/tmp/t3/cmd.txt")
        while (true) {
            if (!cmd.exists()) { Thread.sleep(200); continue }
            val lines = cmd.readLines(); cmd.delete()
            for (l in lines) {
                val w = l.trim().split(Regex("\\s+"), 3)
                if (w[0].isEmpty()) continue
                try {
                    when (w[0]) {
                        "quit" -> return
                        "tap" -> d.tap(w[1], w.getOrNull(2)?.toInt() ?: 0)
                        "type" -> { if (w[2].matches(Regex("\\d{11}"))) phone = w[2]; d.type(w[1], w[2].replace("OTP", if (w[2].contains("OTP")) StandInServer.otp(phone) else "")) }
                        "back" -> d.back()
                        "wait" -> d.run((w[1].toDouble() * 1000).toLong())
                        "gallery" -> d.addToGallery(File(w[1]))
                        "shot" -> d.screenshot(File("/tmp/t3/${w[1]}.png"))
                        "get" -> out.println(StandInServer.get(w[1]))
                        "media" -> {
                            val c = d.app.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external"), null, null, null, null)!!
                            while (c.moveToNext()) out.println((0 until c.columnCount).joinToString { c.getColumnName(it) + "=" + c.getString(it) })
                            out.println(com.peldetra.utils.MediaStoreUtil.loadMedias(d.app, true, true, false, 1, 40).map { it.data })
                        }
                        "home" -> com.peldetra.host.Users.atHome(d, w[1])
                        "until" -> com.peldetra.host.Users.until(d, w[1], 20000)
                        "clock" -> out.println("now=" + System.currentTimeMillis() + " " + java.util.Date() + " rem=" + com.peldetra.cpp.utils.DateUtil.remainingHHMMSS(w[1] + " " + w[2]))
                        "tree" -> d.windows().forEach { dump(d, it, "", out) }
                    }
                } catch (e: Throwable) { e.printStackTrace(out) }
                show(l)
            }
        }
    }

    private fun dump(d: Device, v: android.view.View, ind: String, out: PrintStream) {
        out.println("$ind${v.javaClass.simpleName} ${d.idName(v) ?: ""} vis=${v.visibility} shown=${v.isShown} ${v.width}x${v.height} ${(v as? android.widget.TextView)?.text ?: ""}")
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(d, v.getChildAt(i), "$ind  ", out)
    }
}
