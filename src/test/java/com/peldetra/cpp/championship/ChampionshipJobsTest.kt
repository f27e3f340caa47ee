/*
 * Plays the cup jobs on Home's championship tab as a user would, and checks each screen against
 * what the backend returns for the same user. JUnit makes a new instance per test, so each test
 * gets its own Device. cupsTab runs first to sign the phone in and open the tab, and Backend.login
 * then gives the token that api, recruiting and join send. Cups are made with newCup, filled with
 * join, and settled by votes from other logins in decidedRecord before the record screen opens.
 * The last test checks DateUtil's countdown labels on their own.
 */
package com.peldetra.cpp.championship

import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fasterxml.jackson.databind.ObjectMapper
import com.peldetra.cpp.review.shows
import com.peldetra.cpp.review.until
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.host.Backend
import com.peldetra.host.Device
import com.peldetra.host.StandInServer
import com.peldetra.host.Users
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
    /**
     * One Device per test instance; every helper below drives this field.
     */
    private val d = Device()
    /**
     * Parses the share record that StandInServer returns as JSON text.
     */
    private val json = ObjectMapper()

    /**
     * Wraps Backend.call with the body passed before the token; callers index the result as a JSON
     * tree.
     */
    private fun api(path: String, token: String, body: Any? = null) = Backend.call(path, body, token)

    /** A new user on Home's championship tab; skipping the welcome guide skips the cup guides too. */
    private fun cupsTab(phone: String, skipGuide: Boolean = true): String {
        Users.atHome(d, phone)
        if (skipGuide) d.tap("tv_skip", 0)
        d.tap("iv_championship", 0)
        // Waits up to 10 s for tv_bits, then lets the device run 500 ms more before taking the
        // screen text that callers search.
        Users.shown(d, "tv_bits", 10_000)
        d.run(500)
        return d.describe()
    }

    private fun recruiting(token: String) = api("/ipet/cup/main/page", token)["recruitList"]

    /** A fresh two-seat cup with one bot seated: the next to join fills it and its one (final) PK opens. */
    private fun newCup() = StandInServer.get("/stub/cup?seats=2&taken=1")

    /**
     * Joins with a costSalmonAmount of 50, the amount the join test later finds taken from the
     * account.
     */
    private fun join(token: String, cupNo: String, workNo: String) =
        api("/ipet/cup/takePart", token, mapOf("cupNo" to cupNo, "workNo" to workNo, "costSalmonAmount" to 50))

    /** The user's cup, decided for or against them, opened from My records -> ended -> its PK row. */
    private fun decidedRecord(phone: String, won: Boolean): String {
        cupsTab(phone)
        val t = Backend.login(phone)
        val cupNo = newCup()
        val mine = Backend.work(t, phone)
        join(t, cupNo, mine)
        val pk = api("/ipet/cup/detail?cupNo=$cupNo", t)["pks"][0]
        // For a loss, the winner is the first competitor whose workNo differs from the user's,
        // which is the seat already taken by newCup.
        val winner = if (won) mine else pk["competitors"].first { it["workNo"].asText() != mine }["workNo"].asText()
        // Three other logins, with numbers ending 9001 to 9003, each vote for the chosen work.
        for (voter in 1..3) Backend.vote(Backend.login("1393000900$voter"), pk["pkNo"].asText(), winner)
        d.tap("\"我的战绩\"", 0)
        d.tap("tv_end", 0)
        Users.shown(d, "tv_left_name", 5_000)
        d.tap("tv_left_name", 0)
        Users.until(d, "ChampionshipRecordDetailsActivity", 5_000)
        // The record screen opens its result dialog; the callers check which variant it shows.
        d.until { d.shows("ColorHeaderDialogFragment_newInstanceBy") }
        return cupNo
    }

    @Test
    fun browseCupsByStatus() {
        // With the guide not skipped, the championship guide dialog must appear on first entry.
        val screen = cupsTab("13930000012", skipGuide = false)
        assertTrue(screen, screen.contains("dialog: GuideChampionshipDialogFragment"))
        val page = api("/ipet/cup/main/page", Backend.login("13930000012"))
        val first = page["recruitList"][0]
        // The first recruiting cup must show its theme and its seats as current/total, for example
        // 名额 1/2.
        assertTrue(screen, screen.contains("#${first["theme"].asText()}") && screen.contains("名额 ${first["currentSeat"]}/${first["totalSeat"]}"))
        for (list in listOf("inProgressList", "endList")) {
            assertTrue(screen, screen.contains("[tv_title] #${page[list][0]["theme"].asText()}"))
        }
        // After the guide is dismissed and the tab is left and entered again, the guide must not
        // show a second time.
        d.tap("btn_ok", 0)
        d.tap("iv_my", 0)
        d.tap("iv_championship", 0)
        assertFalse(d.describe().contains("GuideChampionshipDialogFragment"))
    }

    @Test
    fun cupDetailShowsBracketAndPrize() {
        cupsTab("13930000013")
        // Opens the ended cup CUP_E1 by its title text; the detail call below reads the same cup.
        d.tap("\"#最萌睡姿杯\"", 0)
        Users.shown(d, "tv_name", 10_000)
        val detail = api("/ipet/cup/detail?cupNo=CUP_E1", Backend.login("13930000013"))
        val screen = d.describe()
        assertTrue(screen, screen.contains("[tv_time] 已结束") && screen.contains("[tv_name] ${detail["winners"][0]["nickName"].asText()}"))
        // Every competitor of every PK must show its name with its vote count in the next text
        // view.
        for (pk in detail["pks"]) for (c in pk["competitors"]) {
            assertTrue(screen, screen.contains("[tv_title] ${c["nickName"].asText()}\n  [tv_vote] ${c["vote"]}"))
        }
        // Collects every TextView in the view tree, depth first.
        fun texts(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        // A shown TextView counts as cut when the room inside its paddings is narrower than its
        // text on one line; for example, 120 px of room for text that needs 150 px. The final
        // bracket rrv_final must have none.
        val cut = texts(d.find("rrv_final", 0)).filter { it.isShown && it.width - it.totalPaddingLeft - it.totalPaddingRight < Layout.getDesiredWidth(it.text, it.paint) }
        assertTrue(cut.joinToString { "${it.text}: ${it.width}px" }, cut.isEmpty())
        // The prize tab must list the prize title with its subtitle.
        d.tap("\"奖品\"", 0)
        assertTrue(d.describe().contains("[tv_title] 豪华猫窝\n  [tv_subtitle] L"))
    }

    @Test
    fun joinCupWithMyWork() {
        cupsTab("13930000014")
        val token = Backend.login("13930000014")
        Backend.work(token, "13930000014")
        val cup = recruiting(token)[0]
        d.tap("\"#${cup["theme"].asText()}\"", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        d.tap("btn_action", 0)
        Users.until(d, "WorksAlbumActivity", 5_000)
        Users.shown(d, "iv_cover", 5_000)
        // Picks the second cover in the album.
        d.tap("iv_cover", 1)
        d.tap("btn_action", 0)
        Users.until(d, "ChampionshipJoinResultActivity", 5_000)
        assertTrue(d.describe().contains("[tv_title] 报名成功"))
        assertTrue(api("/ipet/cup/detail?cupNo=${cup["cupNo"].asText()}", token)["hasTakeParted"].asBoolean())
        // After the stake of 50, the account at index 1 of accountList must hold 50.
        assertEquals(50L, api("/ipet/user/query/account", token)["accountList"][1]["balance"].asLong())
        d.tap("btn_finish", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        // Back on the detail screen, the joined mark appears.
        d.until { d.shows("[tv_joined]") }
    }

    @Test
    fun myRecordsListMyCupsAndShare() {
        cupsTab("13930000016")
        val t = Backend.login("13930000016")
        val cupNo = newCup()
        join(t, cupNo, Backend.work(t, "13930000016"))
        d.tap("\"我的战绩\"", 0)
        d.tap("tv_progress", 0)
        Users.shown(d, "tv_left_name", 5_000)
        val screen = d.describe()
        // The in-progress tab must list the cup by theme and number, the user's pet name, the
        // share button and the in-progress state.
        assertTrue(screen, screen.contains("#谁是捣蛋大王 $cupNo") && screen.contains("Mimi0016") && screen.contains("[tv_share] 分享拉票")
            && screen.contains("[tv_state] 进行中"))
        d.tap("tv_share", 0)
        assertTrue(d.describe().contains("dialog: ShareDialogFragment"))
    }

    @Test
    fun wonFinalAsksForPrizeAddress() {
        val cupNo = decidedRecord("13930000017", won = true)
        // The won variant of the result dialog leads to the address form.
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
        // The prize for this cup is looked up in the first page of up to 20 prizes. Its address
        // joins the name, phone, chosen area and the detail typed.
        val prize = api("/ipet/user/prize", Backend.login("13930000017"), mapOf("pageNo" to 1, "pageSize" to 20)).first { it["cupNo"].asText() == cupNo }
        assertEquals("张三 13930000017 北京市北京市东城区1号", prize["address"].asText())
    }

    @Test
    fun lostRoundRecommendsAnotherCup() {
        decidedRecord("13930000018", won = false)
        // The recommended cup is read first, so its theme can be matched after the banner tap.
        val recommended = api("/ipet/cup/recommend", Backend.login("13930000018"))
        val dialog = d.describe()
        // The loss variant must show, with no joined mark in the screen text.
        assertTrue(dialog, dialog.contains("ColorHeaderDialogFragment_newInstanceByLoss") && !dialog.contains("[tv_joined]"))
        d.tap("banner", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        assertTrue(d.describe().contains("[tv_title] #${recommended["theme"].asText()}"))
    }

    @Test
    fun shareCupInviteNeedsWeChatThenLinksTheCup() {
        cupsTab("13930000020")
        val cup = recruiting(Backend.login("13930000020"))[0]
        d.tap("\"#${cup["theme"].asText()}\"", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        d.run(1_000)
        d.tap("tv_share", 0)
        d.takeEvents()
        d.tap("tv_share_friend", 0)
        val events = mutableListOf<String>()
        d.until { events.addAll(d.takeEvents()); events.any { it.startsWith("WeChat got:") } }
        // WeChat got: session <mini program path> <web page URL> "<title>"; the URL is the link to the server's share record.
        val got = events.single { it.startsWith("WeChat got:") }.split(" ", limit = 6)
        val link = URL(got[4])
        // The link's query must carry the mini program page.
        assertTrue(link.query, link.query.contains("path=pages/championship/game"))
        // The link's path on StandInServer returns the share record. Its id, type and cupNo must
        // match what WeChat got and the cup that was shared.
        val record = json.readTree(StandInServer.get(link.path))
        assertEquals(listOf("session", "pages/championship/game.html?id=${record["id"].asText()}", "takePart", cup["cupNo"].asText()),
            listOf(got[2], got[3], record["type"].asText(), record["cupNo"].asText()))
    }

    @Test
    fun joiningNeedsSalmonThenAFreeSeat() {
        val cupNo = newCup()
        val cupTitle = "\"#谁是捣蛋大王 $cupNo\""
        // Starts with the guide shown; the first btn_ok closes it.
        cupsTab("13930000019", skipGuide = false)
        d.tap("btn_ok", 0)
        Users.openCup(d, cupTitle)
        d.tap("btn_ok", 0)
        d.tap("btn_action", 0)
        // With no salmon, the join shows the no-salmon dialog. Its action goes to Home with
        // iv_review selected.
        assertTrue(d.describe().contains("ColorHeaderDialogFragment_newInstanceByNoSalmon"))
        d.tap("btn_action", 0)
        Users.until(d, "HomeActivity", 5_000)
        assertTrue(d.find("iv_review", 0).isSelected)
        val t = Backend.login("13930000019")
        api("/ipet/pk/newMember/vote", t)
        Backend.work(t, "13930000019")
        d.tap("iv_championship", 0)
        Users.openCup(d, cupTitle)
        d.tap("btn_action", 0)
        Users.until(d, "WorksAlbumActivity", 5_000)
        Users.shown(d, "iv_cover", 5_000)
        d.tap("iv_cover", 1)
        // Another user joins between the cover pick and the tap and takes the only free seat, so
        // the app's join meets a full cup.
        val other = Backend.pet("13930009004")
        api("/ipet/pk/newMember/vote", other)
        join(other, cupNo, Backend.work(other, "13930009004"))
        d.tap("btn_action", 0)
        Users.until(d, "ChampionshipJoinResultActivity", 5_000)
        assertTrue(d.describe().contains("[tv_title] 报名失败"))
        // The account at index 1 must still hold 100 after the failed join.
        assertEquals(100L, api("/ipet/user/query/account", t)["accountList"][1]["balance"].asLong())
    }

    @Test
    fun cupTimeLabelsFromServerTimes() {
        // Times are formatted in the default time zone as yyyy-MM-dd HH:mm:ss, the form passed to
        // DateUtil.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        fun inMinutes(m: Long) = format.format(Date(System.currentTimeMillis() + m * 60_000))
        // 51 h 10 min ahead reads 2 days 3 hours, with the minutes dropped. An end already past
        // and a start still ahead both give zero. 29 h 10 min since the start gives 1 day 5 hours,
        // and an empty time gives zero.
        assertEquals(
            listOf("2天3小时", "0天0小时", "1天5小时", "0天0小时", "0天0小时"),
            listOf(
                DateUtil.remainingDDHH(inMinutes(51 * 60 + 10), "天", "小时"),
                DateUtil.remainingDDHH(inMinutes(-10), "天", "小时"),
                DateUtil.beginingDDHH(inMinutes(-(29 * 60 + 10)), "天", "小时"),
                DateUtil.beginingDDHH(inMinutes(10), "天", "小时"),
                DateUtil.remainingDDHH("", "天", "小时"),
            )
        )
        // 91 min ahead loses a few ms before formatting, so only the hours and minutes, 01:30, are
        // matched.
        assertTrue(DateUtil.remainingHHMMSS(inMinutes(91)).startsWith("01:30:"))
        assertEquals("00:00:00", DateUtil.remainingHHMMSS(inMinutes(-1)))
    }
}
