package com.peldetra.cpp.review

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.peldetra.host.Device
import com.peldetra.host.StandInServer
import com.peldetra.host.Users
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object Api {
    val M = ObjectMapper().also { StandInServer.start() }
    fun raw(path: String, body: Any?, token: String? = null, auth: String? = token): JsonNode {
        val c = URL("http://127.0.0.1:18080$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        auth?.let { c.setRequestProperty("Authorization", it) }
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(if (body is ByteArray) body else M.writeValueAsBytes(body ?: emptyMap<String, Any>())) }
        return M.readTree((if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes())
    }
    fun call(path: String, body: Any? = null, token: String? = null): JsonNode {
        val r = raw(path, body, token)
        check(r["status"].asInt() == 0) { "$path -> $r" }
        return r["data"]
    }
    fun login(phone: String): String {
        val sign = call("/ipet/validate/generateOTP", mapOf("mobileNo" to phone))["signFactor"].asText()
        return call("/ipet/validate/login", mapOf("loginType" to 2, "phoneNo" to phone, "otp" to StandInServer.otp(phone), "signFactor" to sign))["token"].asText()
    }
    fun upload(token: String, key: String): String {
        val up = call("/ipet/common/obs/getQiniuSign?bucket=mcxq-res", null, token)["token"].asText()
        raw("/qiniu/upload?key=$key", File(System.getProperty("host.basedir", "."), "start/gallery/pet.jpg").readBytes(), auth = "UpToken $up")
        return "https://127.0.0.1/$key"
    }
    /** A user with a pet and one work, in a daily cup PK against a random work; returns its token. */
    fun inDailyCup(phone: String): String {
        val t = login(phone)
        call("/ipet/user/modifyOrAddPet", mapOf("nickName" to "P$phone", "petType" to 2, "headImg" to upload(t, "h$phone.jpg")), t)
        call("/ipet/user/submit/work", mapOf("mediaUrl" to upload(t, "w$phone.jpg"), "fileKey" to "w$phone.jpg", "desc" to ""), t)
        val s = call("/ipet/daily/cup/startInfoOrDetail", mapOf("isTakePart" to true), t)["startInfo"]
        call("/ipet/daily/cup/takePart", mapOf("configCode" to "D1", "promoterWorkNo" to s["promoterWorkNo"].asText(), "rivalWorkNo" to s["rivalWorkNo"].asText()), t)
        return t
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ExploreT2Test {
    @Test
    fun explore() {
        val b = Api.inDailyCup("13920009001")
        println("B detail " + Api.call("/ipet/daily/cup/startInfoOrDetail", mapOf("isTakePart" to false), b))
        val d = Device()
        fun show(s: String) { println("==== $s"); d.takeEvents().forEach { println("  * $it") }; print(d.describe()) }
        fun step(s: String, a: () -> Unit) { try { a() } catch (e: Throwable) { show("FAILED $s"); throw e }; show(s) }
        step("home") { Users.atHome(d, "13920000003") }
        step("wait") { d.run(3000) }
        step("know") { d.tap("btn_know", 0) }
        step("guide") { d.tap("pag_click", 0) }
        step("vote") { d.touch("siv_top_cover", 0, 1) }
        step("wait") { d.run(3000) }
        step("wait") { d.run(3000) }
        step("reward") { d.tap("btn_action", 0) }
        step("wait") { d.run(3000) }
        step("vote") { d.touch("siv_top_cover", 0, 1) }
        step("wait") { d.run(3000) }
        step("dbl") { d.touch("siv_bottom_cover", 0, 2) }
        step("wait") { d.run(2000) }
        step("back") { d.back() }
        for (i in 0 until 5) {
            step("vote$i") { d.touch("siv_top_cover", 0, 1) }
            step("wait") { d.run(4000) }
        }
        step("close") { d.tap("iv_close", 0) }
        step("wait") { d.run(3000) }
        println("B detail " + Api.call("/ipet/daily/cup/startInfoOrDetail", mapOf("isTakePart" to false), b))
    }
}
