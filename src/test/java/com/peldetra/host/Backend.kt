package com.peldetra.host

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The stand-in server's API as another person's phone calls it (no app): other users, their works, votes and gifts. */
object Backend {
    private val json = ObjectMapper()

    /** The whole answer (status, message, data) to a POST of body (JSON, or raw bytes) with the Authorization given. */
    fun raw(path: String, body: Any?, auth: String? = null): JsonNode {
        StandInServer.start()
        val c = URL("http://127.0.0.1:${StandInServer.PORT}$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        auth?.let { c.setRequestProperty("Authorization", it) }
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body as? ByteArray ?: json.writeValueAsBytes(body ?: emptyMap<String, Any>())) }
        return json.readTree((if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes())
    }

    /** The data of a call that must succeed. */
    fun call(path: String, body: Any? = null, token: String? = null): JsonNode {
        val r = raw(path, body, token)
        check(r["status"].asInt() == 0) { "$path -> $r" }
        return r["data"]
    }

    /** Signs the phone in by SMS code (a new user the first time); the access token. */
    fun login(phone: String): String {
        val sign = call("/ipet/validate/generateOTP", mapOf("mobileNo" to phone))["signFactor"].asText()
        return call("/ipet/validate/login", mapOf("loginType" to 2, "phoneNo" to phone, "otp" to StandInServer.otp(phone),
            "signFactor" to sign))["token"].asText()
    }

    /** Uploads the pet photo under key as the app's upload does; its URL. */
    fun upload(token: String, key: String): String {
        val up = call("/ipet/common/obs/getQiniuSign?bucket=mcxq-res", null, token)["token"].asText()
        raw("/qiniu/upload?key=$key", File(System.getProperty("host.basedir", "."), "start/gallery/pet.jpg").readBytes(), "UpToken $up")
        return "https://127.0.0.1/$key"
    }

    /** A new user with a pet named "P" + phone; the token. */
    fun pet(phone: String): String = login(phone).also {
        call("/ipet/user/modifyOrAddPet", mapOf("nickName" to "P$phone", "petType" to 2, "headImg" to upload(it, "h$phone.jpg")), it)
    }

    /** Publishes a work (the pet photo) for the user; its workNo. */
    fun work(token: String, phone: String, tags: List<String> = emptyList(), slogans: List<String> = emptyList()): String {
        val url = upload(token, "w$phone-${System.nanoTime()}.jpg")
        val r = call("/ipet/user/submit/work", mapOf("mediaUrl" to url, "fileKey" to url.substringAfterLast('/'), "desc" to "",
            "tags" to tags, "slogans" to slogans), token)
        return json.readTree(r.asText())["workNo"].asText()
    }

    /** Takes part in a daily cup (config D1: 3 votes) with the work and rival the server draws; the pkNo. */
    fun dailyPk(token: String): String {
        val s = call("/ipet/daily/cup/startInfoOrDetail", mapOf("isTakePart" to true), token)["startInfo"]
        return call("/ipet/daily/cup/takePart", mapOf("configCode" to "D1", "promoterWorkNo" to s["promoterWorkNo"].asText(),
            "rivalWorkNo" to s["rivalWorkNo"].asText()), token).asText()
    }

    /** Reviews until the server offers this PK, then votes for the work; the vote's answer. */
    fun vote(token: String, pkNo: String, workNo: String): JsonNode {
        repeat(500) {
            val review = call("/ipet/pk/recommend", null, token)["pkReviewList"].firstOrNull { it["pkNo"].asText() == pkNo }
            if (review != null) return raw("/ipet/pk/vote", mapOf("reviewId" to review["reviewId"].asText(), "workNo" to workNo), token)
        }
        throw AssertionError("$pkNo is never offered for review")
    }
}
