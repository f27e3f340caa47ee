package com.peldetra.cpp.championship

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.peldetra.cpp.dialog.ShareDialogViewMode
import com.peldetra.host.Device
import com.peldetra.host.StandInServer
import com.peldetra.host.Users
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ChampionshipJobsTest {
    private val d = Device()
    private val json = ObjectMapper()

    /** The stand-in server called as another phone would: set-up and checks around the job under test. */
    private fun api(path: String, token: String = "", body: Any? = emptyMap<String, Any>(), type: String = "application/json"): JsonNode {
        val c = URL("http://127.0.0.1:${StandInServer.PORT}$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", type)
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body as? ByteArray ?: json.writeValueAsBytes(body)) }
        }
        val r = json.readTree(if (c.responseCode < 400) c.inputStream else c.errorStream)
        assertEquals("$path: $r", 0, r.path("status").asInt())
        return r.path("data")
    }

    private fun token(phone: String): String {
        val sign = api("/ipet/validate/generateOTP", body = mapOf("mobileNo" to phone))["signFactor"].asText()
        return api("/ipet/validate/login", body = mapOf("loginType" to 2, "phoneNo" to phone, "otp" to StandInServer.otp(phone),
            "signFactor" to sign))["token"].asText()
    }

    /** A work of the user's own, uploaded and submitted as the app would. */
    private fun work(token: String): String {
        val up = api("/ipet/common/obs/getQiniuSign?bucket=mcxq-vod", body = null)["token"].asText()
        val key = "t3/${System.nanoTime()}.jpg"
        val c = URL("http://127.0.0.1:${StandInServer.PORT}/qiniu/upload?key=$key").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "UpToken $up")
        c.doOutput = true
        c.outputStream.use { it.write(File(System.getProperty("host.basedir", "."), "start/gallery/pet.jpg").readBytes()) }
        assertEquals(200, c.responseCode)
        return json.readTree(api("/ipet/user/submit/work", token, mapOf("mediaUrl" to "https://127.0.0.1/$key", "fileKey" to key,
            "channel" to "ipet-app-media", "desc" to "", "slogans" to listOf<String>(), "tags" to listOf<String>())).asText())["workNo"].asText()
    }

    /** A new user on Home's championship tab; skipping the welcome guide skips the cup guides too. */
    private fun cupsTab(phone: String, skipGuide: Boolean = true): String {
        Users.atHome(d, phone)
        if (skipGuide) d.tap("tv_skip", 0)
        d.tap("iv_championship", 0)
        Users.shown(d, "tv_bits", 10_000)
        d.run(500)
        return d.describe()
    }

    private fun recruiting(token: String) = api("/ipet/cup/main/page", token)["recruitList"]

    /** A fresh two-seat cup with one bot seated: the next to join fills it and its one (final) PK opens. */
    private fun newCup() = StandInServer.get("/stub/cup?seats=2&taken=1")

    private fun join(token: String, cupNo: String, workNo: String) =
        api("/ipet/cup/takePart", token, mapOf("cupNo" to cupNo, "workNo" to workNo, "costSalmonAmount" to 50))

    /** Three other users review until they meet this PK, and vote for this work. */
    private fun decide(pkNo: String, workNo: String) {
        for (voter in listOf("13930009001", "13930009002", "13930009003")) {
            val t = token(voter)
            val review = (1..50).firstNotNullOf { api("/ipet/pk/recommend", t)["pkReviewList"].find { it["pkNo"].asText() == pkNo } }
            api("/ipet/pk/vote", t, mapOf("reviewId" to review["reviewId"].asText(), "workNo" to workNo))
        }
    }

    /** The user's cup, decided for or against them, opened from My records -> ended -> its PK row. */
    private fun decidedRecord(phone: String, won: Boolean): String {
        cupsTab(phone)
        val t = token(phone)
        val cupNo = newCup()
        val mine = work(t)
        join(t, cupNo, mine)
        val pk = api("/ipet/cup/detail?cupNo=$cupNo", t)["pks"][0]
        decide(pk["pkNo"].asText(), if (won) mine else pk["competitors"].first { it["workNo"].asText() != mine }["workNo"].asText())
        d.tap("\"我的战绩\"", 0)
        d.tap("tv_end", 0)
        Users.shown(d, "tv_left_name", 5_000)
        d.tap("tv_left_name", 0)
        Users.until(d, "ChampionshipRecordDetailsActivity", 5_000)
        d.run(3_000)
        return cupNo
    }

    @Test
    fun browseCupsByStatus() {
        val screen = cupsTab("13930000012", skipGuide = false)
        assertTrue(screen, screen.contains("dialog: GuideChampionshipDialogFragment"))
        val page = api("/ipet/cup/main/page", token("13930000012"))
        for (cup in page["recruitList"]) {
            assertTrue(screen, screen.contains("#${cup["theme"].asText()}") && screen.contains("名额 ${cup["currentSeat"]}/${cup["totalSeat"]}"))
        }
        for (cup in page["inProgressList"] + page["endList"]) {
            assertTrue(screen, screen.contains("[tv_title] #${cup["theme"].asText()}"))
        }
        d.tap("btn_ok", 0)
        d.tap("iv_my", 0)
        d.tap("iv_championship", 0)
        assertFalse(d.describe().contains("GuideChampionshipDialogFragment"))
    }

    @Test
    fun cupDetailShowsBracketAndPrize() {
        cupsTab("13930000013")
        d.tap("\"#最萌睡姿杯\"", 0)
        Users.shown(d, "tv_name", 10_000)
        val detail = api("/ipet/cup/detail?cupNo=CUP_E1", token("13930000013"))
        val screen = d.describe()
        assertTrue(screen, screen.contains("[tv_time] 已结束") && screen.contains("[tv_name] ${detail["winners"][0]["nickName"].asText()}"))
        for (pk in detail["pks"]) for (c in pk["competitors"]) {
            assertTrue(screen, screen.contains("[tv_title] ${c["nickName"].asText()}\n  [tv_vote] ${c["vote"]}"))
        }
        d.tap("\"奖品\"", 0)
        assertTrue(d.describe().contains("[tv_title] 豪华猫窝\n  [tv_subtitle] L"))
    }

    @Test
    fun joinCupWithMyWork() {
        cupsTab("13930000014")
        val token = token("13930000014")
        val workNo = work(token)
        val cup = recruiting(token)[0]
        d.tap("\"#${cup["theme"].asText()}\"", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        d.tap("btn_action", 0)
        Users.until(d, "WorksAlbumActivity", 5_000)
        Users.shown(d, "iv_cover", 5_000)
        d.tap("iv_cover", 1)
        d.tap("btn_action", 0)
        Users.until(d, "ChampionshipJoinResultActivity", 5_000)
        assertTrue(d.describe().contains("[tv_title] 报名成功"))
        assertTrue(api("/ipet/cup/detail?cupNo=${cup["cupNo"].asText()}", token)["hasTakeParted"].asBoolean())
        assertEquals(50L, api("/ipet/user/query/account", token)["accountList"][1]["balance"].asLong())
        d.tap("btn_finish", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        d.run(1_000)
        assertTrue(d.describe().contains("[tv_joined]"))
    }

    @Test
    fun myRecordsListMyCupsAndShare() {
        cupsTab("13930000016")
        val t = token("13930000016")
        val cupNo = newCup()
        join(t, cupNo, work(t))
        d.tap("\"我的战绩\"", 0)
        d.tap("tv_progress", 0)
        Users.shown(d, "tv_left_name", 5_000)
        val screen = d.describe()
        assertTrue(screen, screen.contains("#谁是捣蛋大王 $cupNo") && screen.contains("Mimi0016") && screen.contains("[tv_share] 分享拉票"))
        d.tap("tv_share", 0)
        assertTrue(d.describe().contains("dialog: ShareDialogFragment"))
    }

    @Test
    fun wonFinalAsksForPrizeAddress() {
        val cupNo = decidedRecord("13930000017", won = true)
        assertTrue(d.describe().contains("ColorHeaderDialogFragment_newInstanceByWin"))
        d.tap("btn_action", 0)
        Users.until(d, "InputReceiverAddressActivity", 5_000)
        d.type("et_name", "张三")
        d.type("et_phone", "13930000017")
        d.tap("tv_city", 0)
        d.tap("\"东城区\"", 0)
        d.tap("iv_close", 0)
        d.type("et_city_detail", "1号")
        d.tap("btn_submit", 0)
        Users.until(d, "ChampionshipRecordDetailsActivity", 5_000)
        val prize = api("/ipet/user/prize", token("13930000017"), mapOf("pageNo" to 1, "pageSize" to 20)).first { it["cupNo"].asText() == cupNo }
        assertEquals("张三 13930000017 北京市北京市东城区1号", prize["address"].asText())
    }

    @Test
    fun lostRoundRecommendsAnotherCup() {
        decidedRecord("13930000018", won = false)
        val recommended = api("/ipet/cup/recommend", token("13930000018"))
        val dialog = d.describe()
        assertTrue(dialog, dialog.contains("ColorHeaderDialogFragment_newInstanceByLoss") && !dialog.contains("[tv_joined]"))
        d.tap("banner", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        assertTrue(d.describe().contains("[tv_title] #${recommended["theme"].asText()}"))
    }

    @Test
    fun shareCupInviteNeedsWeChatThenLinksTheCup() {
        cupsTab("13930000020")
        val cup = recruiting(token("13930000020"))[0]
        d.tap("\"#${cup["theme"].asText()}\"", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        d.run(1_000)
        d.tap("tv_share", 0)
        d.takeEvents()
        d.tap("tv_share_friend", 0)
        assertEquals(listOf("toast: 未安装微信"), d.takeEvents())
        // What the friend button asks of the server once WeChat is there: a share record, then its link.
        val share = (d.top() as FragmentActivity).supportFragmentManager.findFragmentByTag("ShareDialogFragment")!!
        val model = ViewModelProvider(share)[ShareDialogViewMode::class.java]
        model.shareTakePart(true, cup["cupNo"].asText())
        d.run(1_000)
        val link = URL((model.shareDialogUiStateUiState.value as ShareDialogViewMode.ShareDialogUiState.LinkUrlSuccess).linkUrl)
        assertTrue(link.query, link.query.contains("path=pages/championship/game"))
        val record = json.readTree(StandInServer.get(link.path))
        assertEquals(listOf("takePart", cup["cupNo"].asText()), listOf(record["type"].asText(), record["cupNo"].asText()))
    }
}
