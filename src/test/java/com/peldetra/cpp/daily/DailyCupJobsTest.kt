/*
 * Runs the daily cup from Home through a Device and checks the screen against the backend. It
 * covers joining against a random rival, the votes and gifts of a running PK, and how a PK is
 * decided and paid. inDailyCup prepares a signed-in user with a work in a PK and waits for the
 * empty 0/3 score. Other logins then cast votes on the backend, and the tests see them after an
 * iv_refresh tap. balance gives the user's (fish, salmon) pair that the payout checks compare.
 */
package com.peldetra.cpp.daily

import com.peldetra.cpp.review.balance
import com.peldetra.cpp.review.home
import com.peldetra.cpp.review.shows
import com.peldetra.cpp.review.text
import com.peldetra.cpp.review.until
import com.peldetra.host.Backend
import com.peldetra.host.Device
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
class DailyCupJobsTest {

    /**
     * Tests read its startInfo for the rival on offer and its detail for the PK once joined.
     */
    private fun startInfo(token: String) =
        Backend.call("/ipet/daily/cup/startInfoOrDetail", mapOf("isTakePart" to false), token)

    /** A user on Home with a work (published from another phone), in a daily cup PK; (token, workNo, pkNo). */
    private fun inDailyCup(d: Device, phone: String): Triple<String, String, String> {
        d.home(phone)
        val token = Backend.login(phone)
        val work = Backend.work(token, phone)
        val pk = Backend.dailyPk(token)
        d.tap("iv_daily_cup", 0)
        // The PK screen is ready once the score reads 0 of 3 votes.
        d.until { d.text("tv_vote_score") == "0/3" }
        return Triple(token, work, pk)
    }

    @Test
    fun joiningStakesFishOnAPkAgainstARandomRival() {
        val d = Device()
        d.home("13920000201")
        val token = Backend.login("13920000201")
        Backend.work(token, "13920000201")
        d.tap("iv_daily_cup", 0)
        d.until { d.text("tv_title_bar_title").startsWith("#") && d.text("tv_cost") == "20" }
        // Dragging the joystick down 400 px draws a rival, and the name shown must match the
        // server's rivalNickName.
        d.drag("joystick_view", 0, 0f, 400f)
        assertEquals(startInfo(token)["startInfo"]["rivalNickName"].asText(), d.text("tv_name_right"))
        // After a second draw, the check is polled with until rather than made at once.
        d.drag("joystick_view", 0, 0f, 400f)
        d.until { d.text("tv_name_right") == startInfo(token)["startInfo"]["rivalNickName"].asText() }
        // The rival on offer when joining must be the second competitor of the PK afterwards.
        val rival = startInfo(token)["startInfo"]["rivalWorkNo"].asText()
        d.tap("btn_action", 0)
        d.until { d.shows("newInstanceByJoinComplete") }
        d.tap("iv_close", 0)
        d.until { d.text("tv_vote_score") == "0/3" }
        assertEquals("Mimi0201", d.text("tv_left_name"))
        assertEquals("暂无投票", d.text("tv_empty_title"))
        val detail = startInfo(token)["detail"]
        assertEquals(rival, detail["competitors"][1]["workNo"].asText())
        // Fish must be 170: 200 - 10 - 20, where 20 is the cost shown in tv_cost before joining.
        assertEquals(200L - 10 - 20, balance(token).first)
    }

    @Test
    fun myPkShowsItsVotersAndGiftsAndPaysTheWinner() {
        val d = Device()
        val (token, work, pk) = inDailyCup(d, "13920000202")
        // Three voters, with numbers ending 9201 to 9203; the first one also gives gift 1 to the
        // work.
        val voters = (9201..9203).map { Backend.pet("1392000$it") }
        Backend.vote(voters[0], pk, work)
        Backend.call("/ipet/gift/give", mapOf("giftIdList" to listOf(1), "pkNo" to pk, "workNo" to work), voters[0])
        Backend.vote(voters[1], pk, work)
        d.tap("iv_refresh", 0)
        d.until { d.text("tv_vote_score") == "2/3" }
        // Each voter is listed as P followed by the voter's number.
        assertTrue(d.shows("P13920009201") && d.shows("P13920009202"))
        val (fish, salmon) = balance(token)
        d.tap("tv_one_key_get", 0)
        // Waits until tv_one_key_get is gone, which is when find starts to fail.
        d.until { runCatching { d.find("tv_one_key_get", 0) }.isFailure }
        // Collecting must add 5 fish and count one prize on the work.
        assertEquals(fish!! + 5, balance(token).first)
        assertEquals(1L, Backend.call("/ipet/user/album/detail", mapOf("workNo" to work), token)["prizeCount"].asLong())
        // The third vote reaches 3/3, and the win must credit 30 salmon.
        Backend.vote(voters[2], pk, work)
        d.tap("iv_refresh", 0)
        d.until { d.shows("恭喜你赢了") }
        assertEquals("30条三文鱼已存入账户", d.text("tv_subtitle"))
        assertEquals(salmon!! + 30, balance(token).second)
        d.tap("btn_action", 0)
        d.until { d.text("btn_action") == "立即参加" }
    }

    @Test
    fun aPkIsDecidedOnlyAtItsTotalAndTheLoserIsNotPaid() {
        val d = Device()
        val (token, _, pk) = inDailyCup(d, "13920000203")
        val rival = startInfo(token)["detail"]["competitors"][1]["workNo"].asText()
        val voters = (9204..9206).map { Backend.login("1392000$it") }
        // Two votes for the rival reach 2 of 3. A second later there must still be no result
        // dialog, since the total is 3.
        voters.take(2).forEach { Backend.vote(it, pk, rival) }
        d.tap("iv_refresh", 0)
        d.until { d.text("tv_vote_score") == "2/3" }
        d.run(1_000)
        assertFalse(d.shows("ColorHeaderDialogFragment"))
        val salmon = balance(token).second
        Backend.vote(voters[2], pk, rival)
        d.tap("iv_refresh", 0)
        d.until { d.shows("很遗憾，你输了") }
        // After the loss, the salmon balance must be unchanged.
        assertEquals(salmon, balance(token).second)
        d.tap("btn_action", 0)
        d.until { d.text("btn_action") == "立即参加" }
    }
}
