/*
 * Drives the review screen on Home, where a user votes between two pet covers, earns fish and
 * salmon, and meets guides, task dialogs and tip bars. Extension helpers on Device poll until a
 * condition holds, tap a cover once it takes taps, and bring a new user past the guide to the
 * first real pair. Other helpers test whether one view is drawn over another and read balances
 * from the server. Pairs to review are seeded first with openPair under other phones, so the
 * screen has works to show.
 */
package com.peldetra.cpp.review

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peldetra.host.Backend
import com.peldetra.host.Device
import com.peldetra.host.Users
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

internal fun Device.text(id: String) = (find(id, 0) as TextView).text.toString()

/**
 * Matches anywhere in the describe dump, so a view id, a class name and shown text all count.
 */
internal fun Device.shows(what: String) = describe().contains(what)

/** Whether the shown view `over` is drawn on part of the view `id`: their frames meet and `over` is drawn later. */
internal fun Device.covers(over: String, id: String): Boolean {
    val (a, b) = find(over, 0) to find(id, 0)
    // A view's frame on screen is its location plus its width and height.
    fun frame(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
    if (!Rect.intersects(frame(a), frame(b))) return false
    // Each chain runs from the view itself up through its View parents.
    val (up, down) = generateSequence(a) { it.parent as? View }.toList() to generateSequence(b) { it.parent as? View }.toList()
    // This is the nearest shared ancestor. Neither view may contain the other, because the next
    // line reads the entry below that ancestor in each chain.
    val shared = up.first { it in down } as ViewGroup
    // Compares the positions of the two branches under that ancestor, and the later child is drawn
    // later. For example, over under child 3 and id under child 1 gives true.
    return shared.indexOfChild(up[up.indexOf(shared) - 1]) > shared.indexOfChild(down[down.indexOf(shared) - 1])
}

/** Lets time pass until ok() holds; fails with the screen after ms. */
internal fun Device.until(ms: Long = 15_000, ok: () -> Boolean) {
    // t counts the clock time advanced, 200 ms a step; ok() is tried at 0, 200 and so on, and the
    // first failure after t passes ms throws.
    var t = 0L
    while (!ok()) {
        if (t > ms) throw AssertionError("timed out on:\n" + takeEvents() + "\n" + describe())
        run(200)
        t += 200
    }
}

/** A finger on a cover of the pair on screen, once it takes taps (after its entry animation): 1 tap votes, 2 preview. */
internal fun Device.cover(top: Boolean, taps: Int = 1) {
    val id = if (top) "siv_top_cover" else "siv_bottom_cover"
    // Waits until the cover is enabled and no ribbon view can be found.
    until { find(id, 0).isEnabled && runCatching { find("iv_ribbon", 0) }.isFailure }
    touch(id, 0, taps)
}

/** A new user on Home who skipped the review guide and took the newcomer reward (200 fish, 100 salmon). */
internal fun Device.home(phone: String) {
    // The partner's phone has its eighth digit replaced with 8, so 13920000102 becomes
    // 13920008102, and the pair seeded there belongs to another user.
    openPair(phone.replaceRange(7, 8, "8"))
    Users.atHome(this, phone)
    until { shows("GuideWelcomeDialogFragment") }
    tap("tv_skip", 0)
    // Skipping the guide still leads to the reward dialog, which btn_action accepts.
    until { shows("newInstanceByGuideJob") }
    tap("btn_action", 0)
    // Done when the reward dialog is gone and the counter shows the first real pair, 1/….
    until { !shows("ColorHeaderDialogFragment") && text("tv_progress").startsWith("1/") }
}

/** (fish, salmon) of the user as the server keeps them. */
internal fun balance(token: String) = Backend.call("/ipet/user/query/account", null, token)["accountList"]
    .associate { it["accountType"].asText() to it["balance"].asLong() }.let { it["SMALL_FISH"] to it["SALMON"] }

/** Another user's work in a daily cup PK: one more pair open for review. */
internal fun openPair(phone: String) = Backend.pet(phone).let { Backend.work(it, phone) to Backend.dailyPk(it) }

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ReviewJobsTest {

    @Test
    fun newMemberIsGuidedThroughAFirstVoteAndRewarded() {
        // Seeds the partner pair by hand, because this test goes through the guide itself rather
        // than calling home.
        openPair("13920008101")
        val d = Device()
        Users.atHome(d, "13920000101")
        d.until { d.shows("GuideWelcomeDialogFragment") }
        assertTrue(d.text("tv_title").contains("Mimi0101"))
        d.tap("btn_know", 0)
        // The guide's vote shows its own pair, checked by its title; voting on it brings the fish
        // and salmon counts to 200 and 100.
        d.tap("pag_click", 0)
        assertEquals("#谁更可爱", d.text("tv_title"))
        d.cover(false)
        d.until { d.text("tv_fish") == "200" }
        assertEquals("100", d.text("tv_salmon"))
        d.until { d.shows("newInstanceByGuideJob") }
        assertEquals("小鱼×100　三文鱼×100", d.text("tv_subtitle"))
        d.tap("btn_action", 0)
        d.until { !d.shows("ColorHeaderDialogFragment") && d.text("tv_progress").startsWith("1/") }
        assertFalse(d.text("tv_title") == "#谁更可爱")
        val token = Backend.login("13920000101")
        // Afterwards the server no longer reports the user as new, and it holds the same balances.
        assertFalse(Backend.call("/ipet/validate/newMember", null, token)["newMember"].asBoolean())
        assertEquals(200L to 100L, balance(token))
    }

    @Test
    fun aVoteEarnsFishAndADoubleTapPreviewsTheWork() {
        openPair("13920009102")
        val d = Device()
        d.home("13920000102")
        d.tap("iv_danmu", 0)
        assertTrue(d.find("ll_danmu_top_1", 0).isShown)
        // The day's total reviews, used to predict the counter after one vote.
        val total = d.text("tv_progress").substringAfter('/')
        d.cover(true)
        // One vote raises fish from 200 to 202 and moves the counter to 2.
        d.until { d.text("tv_fish") == "202" }
        d.until { d.text("tv_progress") == "2/$total" }
        // Two taps on the other cover open its preview.
        d.cover(false, 2)
        assertEquals("PreviewWorkActivity", d.top().javaClass.simpleName)
        assertTrue(d.text("tv_name").isNotEmpty())
        d.back()
        assertEquals("HomeActivity", d.top().javaClass.simpleName)
        assertEquals(202L to 100L, balance(Backend.login("13920000102")))
    }

    @Test
    fun aFinishedGroupOpensTheDailyVoteTaskWhereAGiftIsGiven() {
        val d = Device()
        d.home("13920000103")
        // Votes until the group-finished dialog shows. Each round waits for that dialog or a
        // changed counter, so no tap lands on the old pair.
        while (!d.shows("newInstanceByJob")) {
            val progress = d.text("tv_progress")
            d.cover(true)
            d.until { d.shows("newInstanceByJob") || d.text("tv_progress") != progress }
        }
        d.tap("iv_close", 0)
        d.until { d.shows("GuideDailyVoteTaskDialogFragment") }
        assertEquals("进度 1/3", d.text("tv_task_progress"))
        // Clears the chain of dialogs: the task guide with btn_ok and any other with btn_action.
        while (d.shows("ColorHeaderDialogFragment") || d.shows("GuideDailyVoteTask")) {
            d.tap(if (d.shows("GuideDailyVoteTask")) "btn_ok" else "btn_action", 0)
        }
        // The tip bar must not be drawn over the tease or vote controls.
        assertFalse(d.covers("layout_tip", "tv_tease") || d.covers("layout_tip", "btn_vote"))
        d.tap("tv_tease", 0)
        // The gift list lies wholly above the works pager.
        assertTrue(d.find("recycler_view_gifs", 0).bottom <= d.find("view_pager_works", 0).top)
        val token = Backend.login("13920000103")
        val fish = balance(token).first!!
        d.tap("iv_type", 0)
        d.until { d.takeEvents().contains("toast: 礼物已送出") }
        // Giving a gift costs 5 fish on the server.
        assertEquals(fish - 5, balance(token).first)
    }

    @Test
    fun theTipBarAndTheJoinButtonLeadToTheOtherTabs() {
        openPair("13920008104")
        // The newcomer vote is cast on the server beforehand; after skipping the guide the test
        // waits only for the first pair.
        Backend.call("/ipet/pk/newMember/vote", null, Backend.login("13920000104"))
        val d = Device()
        Users.atHome(d, "13920000104")
        d.until { d.shows("GuideWelcomeDialogFragment") }
        d.tap("tv_skip", 0)
        d.until { !d.shows("GuideWelcomeDialogFragment") && d.text("tv_progress").startsWith("1/") }
        assertFalse(d.shows("去上传"))
        d.cover(true)
        // The upload tip appears only after a vote.
        d.until { d.shows("去上传") }
        Users.shown(d, "iv_danmu", 5_000)
        assertFalse(d.covers("layout_tip", "iv_join") || d.covers("layout_tip", "iv_danmu"))
        d.tap("btn_action", 0)
        assertEquals("CameraActivity", d.top().javaClass.simpleName)
        Users.allowAll(d)
        d.back()
        d.until { d.top().javaClass.simpleName == "HomeActivity" }
        // Closing the tip removes it, and the join button then leads to the daily cup tab.
        d.tap("iv_close", 0)
        assertFalse(d.shows("去上传"))
        d.tap("iv_join", 0)
        d.tap("iv_join_daily_cup", 0)
        d.until { d.find("iv_daily_cup", 0).isSelected && d.text("tv_title_bar_title").startsWith("#") }
    }

    @Test
    fun theReviewScreenSkipsARefusedVoteAndStopsWhenTheDaysReviewsRunOut() {
        // Fifty pairs under the phones 13920005000 to 13920005049.
        val pairs = (5000..5049).map { openPair("1392000$it") }
        val d = Device()
        d.home("13920000105")
        val total = d.text("tv_progress").substringAfter('/').toInt()
        val token = Backend.login("13920000105")
        // The user votes on every seeded pair through the server, so the pair on screen has
        // already been voted on.
        pairs.forEach { (work, pk) -> Backend.vote(token, pk, work) }
        // Drops earlier events, so only the refusal toast is looked for.
        d.takeEvents()
        d.cover(true)
        d.until { d.takeEvents().contains("toast: vote refused(408202)") }
        // A refused vote earns no fish but still advances the counter.
        assertEquals("200" to "2/$total", d.text("tv_fish") to d.text("tv_progress"))
        // total - 1 more votes use up the day's reviews.
        repeat(total - 1) { d.cover(true) }
        d.until { d.shows("ColorHeaderDialogFragment_newInstanceByReviews") }
        assertEquals("今天的评审已经结束，明天再来吧", d.text("tv_subtitle"))
        listOf("13920005100", "13920005101").map { Backend.login(it) }.forEach { v -> pairs.forEach { (w, pk) -> Backend.vote(v, pk, w) } }
    }
}
