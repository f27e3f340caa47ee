/*
 * Walks user journeys through the real screens. Each test signs a fresh Device in at Home through
 * Users.atHome and seeds other data directly on the server through Backend. It then taps views
 * found by id name and index, advances the clock with run, and reads the text shown. Waits go
 * through Users.until and Users.shown, each with a time limit. The private helpers read a
 * TextView, count the matches of an id and switch a TabLayout tab.
 */
package com.peldetra.cpp.my

import android.widget.CompoundButton
import android.widget.TextView
import android.webkit.WebView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.host.Backend
import com.peldetra.host.Device
import com.peldetra.host.Users
import com.peldetra.json.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The jobs around the user's own page, by taps from the launcher against the stand-in server: my page, a work's
 * detail and its deletion, another user's page, the full-screen preview, the message centre, settings, feedback and
 * the about pages.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MineJobsTest {

    @Test
    fun myPageShowsBalancesPhotosMedalsAndPrizes() {
        val d = home("13940000019")
        // Device and Backend use the same phone, so this work is the signed-in user's own.
        Backend.work(Backend.login("13940000019"), "13940000019")
        d.tap("iv_my", 0)
        d.run(1000)
        assertEquals("Mimi0019", text(d, "iv_title"))
        assertEquals(listOf("90", "0"), listOf(text(d, "tv_fish"), text(d, "tv_salmon")))
        assertEquals(2, count(d, "iv_cover"))
        tab(d, 1)
        // A new user's medal and prize tabs show only their empty-state titles.
        assertEquals("还没有勋章，先去评审赚取三文鱼吧", text(d, "tv_empty_title"))
        tab(d, 2)
        assertEquals("还没有奖品，先去评审赚取三文鱼吧", text(d, "tv_empty_title"))
    }

    @Test
    fun myWorkShowsItsDetailAndIsDeleted() {
        val d = home("13940000020")
        val token = Backend.login("13940000020")
        val workNo = Backend.work(token, "13940000020", listOf("睡姿"), listOf("看我看我"))
        d.tap("iv_my", 0)
        d.run(1000)
        d.tap("iv_cover", 1)
        Users.until(d, "MyPhotoDetailsActivity", 5_000)
        d.run(1000)
        assertTrue(d.describe().contains("#睡姿"))
        assertTrue(d.describe().contains("看我看我"))
        assertEquals("0%", text(d, "tv_win_rate_value"))
        // The right title-bar button leads to deletion, btn_action confirms it, and the app
        // returns to Home.
        d.tap("ib_title_bar_right", 0)
        d.tap("btn_action", 0)
        Users.until(d, "HomeActivity", 5_000)
        d.run(1000)
        assertEquals(1, count(d, "iv_cover"))
        // The server no longer finds the deleted work and answers 404001.
        assertEquals(404001, Backend.raw("/ipet/user/album/detail", mapOf("workNo" to workNo), token)["status"].asInt())
    }

    @Test
    fun anotherUsersPageShowsTheirWorksMedalsAndPrizes() {
        val d = endedCup("13940000021")
        // The champion's name is read first, so the page it opens can be checked against it.
        val champion = text(d, "tv_name")
        d.tap("tv_name", 0)
        Users.until(d, "PersonalWorksActivity", 5_000)
        d.run(1000)
        assertEquals(champion, text(d, "tv_title"))
        assertTrue(count(d, "iv_cover") >= 2)
        d.tap("iv_cover", 0)
        Users.until(d, "MyPhotoDetailsActivity", 5_000)
        d.run(1000)
        assertTrue(d.describe().contains("#睡姿"))
        // On another user's work the right title-bar button is absent: find throws, so runCatching
        // fails.
        assertTrue(runCatching { d.find("ib_title_bar_right", 0) }.isFailure)
        // Back leads to that user's page, which has the medal and prize tabs.
        d.back()
        tab(d, 1)
        assertEquals(listOf("冠军", "#最萌睡姿杯"), listOf(text(d, "tv_medal"), text(d, "tv_title", 1)))
        tab(d, 2)
        assertEquals("豪华猫窝", text(d, "tv_title", 1))
    }

    @Test
    fun aWorkIsPreviewedFullScreenWithItsOwner() {
        val d = endedCup("13940000022")
        val champion = text(d, "tv_name")
        d.tap("siv_cover", 0)
        Users.until(d, "PreviewWorkActivity", 5_000)
        d.run(1000)
        assertEquals(champion, text(d, "tv_name"))
        d.tap("ll_info", 0)
        Users.until(d, "PersonalWorksActivity", 5_000)
    }

    @Test
    fun messageCentreListsNoticesAndAChampionNoticeOpensTheCup() {
        val d = home("13940000023")
        d.tap("iv_championship", 0)
        Users.shown(d, "btn_ok", 10_000)
        d.tap("btn_ok", 0)
        // Accepting the cup dialog leaves the message-centre icon selected. Reading the notices
        // and going back clears it, as checked at the end.
        assertTrue(d.find("iv_message_center", 0).isSelected)
        d.tap("iv_message_center", 0)
        Users.until(d, "MessageCenterActivity", 5_000)
        d.run(1000)
        assertEquals(listOf("杯赛结束", "欢迎来到萌宠杯"), listOf(text(d, "tv_title"), text(d, "tv_title", 1)))
        // The first notice opens the cup it refers to.
        d.tap("tv_title", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        d.run(1000)
        assertEquals("#最萌睡姿杯", text(d, "tv_title"))
        d.back()
        d.back()
        assertFalse(d.find("iv_message_center", 0).isSelected)
    }

    @Test
    fun settingsSwitchesClearDeleteInfoAndLogout() {
        val d = settings("13940000024")
        // The token is read before logout, so the server can be asked afterwards whether it still
        // accepts it.
        val token = JsonUtil.getJsonMapper().readTree(DataStoreUtil.getStringSync("LOGIN_INFO", null))["token"].asText()
        d.tap("switch_watermark", 0)
        d.tap("switch_shutter_sound", 0)
        assertFalse((d.find("switch_watermark", 0) as CompoundButton).isChecked)
        // The default passed is true, so false can only come from a value the switches stored.
        assertEquals(listOf(false, false), listOf(DataStoreUtil.getBooleanSync("WATER_MARK", true),
            DataStoreUtil.getBooleanSync("SHOOTING_SOUND", true)))
        // Entries in Glide's photo cache directory other than its journal file, that is, the
        // cached images.
        val images = { Glide.getPhotoCacheDir(d.app)!!.list()!!.filter { it != "journal" } }
        // Waits up to 20 × 250 ms = 5 s of clock time for images loaded in the background to reach
        // the disk cache.
        repeat(20) { if (images().isEmpty()) d.run(250) }
        assertTrue(images().isNotEmpty())
        d.tap("\"清除缓存\"", 0)
        d.run(1000)
        // One list checks two things: no cached images remain, and the size label reads 0MB.
        assertEquals(listOf("0MB"), images() + text(d, "tv_clear"))
        d.tap("\"鼓励一下\"", 0)
        // The rating entry is seen only as a recorded event that names the store link for the
        // app's package.
        assertTrue(d.takeEvents().any { it.contains("market://details?id=com.peldetra.cpp") })
        d.tap("\"注销账号\"", 0)
        assertEquals("注销账号", text(d, "alertTitle"))
        // button2 is the dialog's negative button; it closes the dialog, and the account stays.
        d.tap("button2", 0)
        assertFalse(d.describe().contains("alertTitle"))
        d.tap("btn_logout", 0)
        d.run(1000)
        // After logout only LoginActivity is left, LOGIN_INFO is empty, and the server refuses the
        // old token with 401.
        assertEquals(listOf("LoginActivity"), d.activities().map { it.javaClass.simpleName })
        assertEquals("", DataStoreUtil.getStringSync("LOGIN_INFO", ""))
        assertEquals(401, Backend.raw("/ipet/user/query/account", null, token)["status"].asInt())
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val d = settings("13940000025")
        d.tap("\"意见反馈\"", 0)
        Users.until(d, "FeedbackActivity", 5_000)
        d.type("et_feedback", "拍照按钮有时没反应")
        d.type("et_phone", "13940000025")
        // The counter shows the characters typed against the 200 limit; the feedback text has 9.
        assertEquals("9/200", text(d, "tv_count"))
        d.tap("btn_publish", 0)
        d.run(1000)
        assertTrue(d.takeEvents().contains("toast: 提交成功"))
        // Publishing closes the feedback screen, so SettingsActivity is back on top.
        assertEquals("SettingsActivity", d.top()!!.javaClass.simpleName)
    }

    @Test
    fun aboutOpensTheAgreementPrivacyAndLicencePages() {
        val d = settings("13940000026")
        d.tap("\"关于萌咖\"", 0)
        d.tap("\"用户协议\"", 0)
        Users.until(d, "WebViewActivity", 5_000)
        assertEquals("用户协议", text(d, "tv_title_bar_title"))
        // The page loads from the local server on port 18080; the WebView's shadow reports the
        // last URL loaded.
        assertEquals("http://127.0.0.1:18080/h5/agreement.html", shadowOf(d.find("webView", 0) as WebView).lastLoadedUrl)
        d.back()
        d.tap("\"隐私政策\"", 0)
        assertEquals("隐私政策", text(d, "tv_title_bar_title"))
        d.back()
        d.tap("\"资质证照\"", 0)
        Users.until(d, "AboutLicenseActivity", 5_000)
        assertEquals("资质证照", text(d, "tv_title_bar_title"))
        d.find("iv_medicine_license", 0)
    }

    private fun home(phone: String) = Device().also { Users.atHome(it, phone) }

    /**
     * Settings is reached from my page through its right title-bar button.
     */
    private fun settings(phone: String) = home(phone).also {
        it.tap("iv_my", 0)
        it.tap("ib_title_bar_right", 0)
        Users.until(it, "SettingsActivity", 5_000)
    }

    /** The ended seed cup's detail, its bracket with the champion on top. */
    private fun endedCup(phone: String) = home(phone).also { d ->
        d.tap("iv_championship", 0)
        // Waits up to 10 s for the dialog the cup tab shows, then accepts it.
        Users.shown(d, "btn_ok", 10_000)
        d.tap("btn_ok", 0)
        d.tap("\"#最萌睡姿杯\"", 0)
        Users.until(d, "ChampionshipDetailsActivity", 5_000)
        d.run(1000)
    }

    /**
     * index selects the nth view with the id, where 0 is the first.
     */
    private fun text(d: Device, id: String, index: Int = 0) = (d.find(id, index) as TextView).text.toString()

    /**
     * Counts upward from index 0 until find fails. With two covers, 0 and 1 succeed and 2 fails,
     * giving 2; with no cover the result is 0.
     */
    private fun count(d: Device, id: String) = generateSequence(0) { it + 1 }.takeWhile { runCatching { d.find(id, it) }.isSuccess }.count()

    private fun tab(d: Device, index: Int) {
        (d.find("tab_layout", 0) as TabLayout).getTabAt(index)!!.view.performClick()
        // Lets the chosen tab's page load before it is read.
        d.run(1000)
    }
}
