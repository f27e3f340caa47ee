/*
 * Each test starts a Device from the launcher, often with a session written into DataStore under
 * LOGIN_INFO beforehand, and follows the screens by activity name and view id. signIn makes that
 * session through the same Backend login calls and returns its JSON. loginInfo reads the stored
 * session back as a LoginRespBean, so tests can compare phone, token and pet with the server.
 * Codes come from StandInServer.otp, and the system property set for one test is cleared in
 * finally.
 */
package com.peldetra.cpp.login

import android.text.Spanned
import android.webkit.WebView
import android.widget.TextView
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.cpp.base.data.model.login.LoginRespBean
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.host.Backend
import com.peldetra.host.Device
import com.peldetra.host.StandInServer
import com.peldetra.host.Users
import com.peldetra.json.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start and sign-in jobs by taps from the launcher against the stand-in server: splash routing of a restored
 * session, privacy consent and its pages, one-tap and SMS-code login, the pet profile, the update prompt, and the
 * background token refresh with the forced logout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LoginJobsTest {

    /**
     * A stored session with a pet skips login, and HomeActivity must be the only activity.
     */
    @Test
    fun splashRestoresASessionWithPetToHome() {
        val d = Device()
        DataStoreUtil.putStringSync("LOGIN_INFO", signIn("13910000001", pet = true))
        d.launch()
        Users.until(d, "HomeActivity", 10_000)
        assertEquals(listOf("HomeActivity"), d.activities().map { it.javaClass.simpleName })
    }

    /**
     * A session without a pet lands on LoginRegisterActivity, which must still be the only
     * activity after back.
     */
    @Test
    fun splashSendsASessionWithoutPetToThePetScreen() {
        val d = Device()
        DataStoreUtil.putStringSync("LOGIN_INFO", signIn("13910000002", pet = false))
        d.launch()
        Users.until(d, "LoginRegisterActivity", 10_000)
        d.back()
        assertEquals(listOf("LoginRegisterActivity"), d.activities().map { it.javaClass.simpleName })
    }

    @Test
    fun privacyConsentShowsThePolicyAndIsKeptForThisVersion() {
        val d = Device()
        d.launch()
        Users.until(d, "LoginActivity", 10_000)
        // Clicks the span with the policy title inside tv_floor's text.
        d.link("tv_floor", "《隐私政策》")
        Users.until(d, "WebViewActivity", 5_000)
        assertEquals("隐私政策", text(d, "tv_title_bar_title"))
        assertEquals("http://127.0.0.1:18080/h5/privacy.html", shadowOf(d.find("webView", 0) as WebView).lastLoadedUrl)
        d.tap("ib_title_bar_left", 0)
        Users.until(d, "LoginActivity", 5_000)
        d.tap("btn_agree", 0)
        assertFalse(d.describe().contains("PrivacyDialogFragment"))
        // Agreeing closes the dialog and stores the version 1.0.0 as the consent.
        assertEquals("1.0.0", DataStoreUtil.getStringSync("PRIVACY_PERMISSION", null))
    }

    @Test
    fun oneTapLoginSignsInTheSimsNumber() {
        // Sets the operator phone for the one-tap flow. It is cleared in finally so other tests in
        // the same JVM do not see it.
        System.setProperty("standin.operator.phone", "13910000003")
        try {
            val d = Device()
            d.launch()
            Users.until(d, "LoginActivity", 10_000)
            d.tap("btn_agree", 0)
            // The number is shown masked, keeping its first 3 and last 4 digits.
            assertEquals("139****0003", text(d, "tv_number"))
            d.tap("iv_agree", 0)
            d.tap("btn_login", 0)
            Users.until(d, "LoginRegisterActivity", 10_000)
            assertEquals("13910000003", loginInfo().phoneNo)
        } finally {
            System.clearProperty("standin.operator.phone")
        }
    }

    @Test
    fun smsCodeLoginRegistersANewUser() {
        val d = Device()
        d.launch()
        Users.until(d, "LoginActivity", 10_000)
        d.tap("btn_agree", 0)
        d.tap("ib_other", 0)
        d.type("et_number", "13910000004")
        d.tap("iv_agree", 0)
        d.tap("btn_code", 0)
        Users.until(d, "LoginCheckCodeActivity", 10_000)
        assertEquals("验证码已发送至 139****0004", text(d, "tv_subtitle"))
        // Typing the code from StandInServer completes login with no button tap.
        d.type("et_number", StandInServer.otp("13910000004"))
        Users.until(d, "LoginRegisterActivity", 10_000)
        assertEquals("13910000004", loginInfo().phoneNo)
        // A phone not seen before is stored as a new member.
        assertTrue(loginInfo().newMember)
    }

    @Test
    fun petProfileIsCheckedUploadedAndSaved() {
        val d = Device()
        Users.atHome(d, "13910000005")
        val pet = loginInfo().petInfo!!
        // The stored pet must be Mimi0005 of type 1, and its avatar and nickname must match the
        // server's account.
        assertEquals("Mimi0005" to 1, pet.nickName to pet.petType)
        val account = Backend.call("/ipet/user/query/account", null, loginInfo().token)
        assertEquals(pet.headImg, account["headImg"].asText())
        assertEquals("Mimi0005", account["petNickName"].asText())
    }

    @Test
    fun updatePromptOpensTheDownload() {
        val d = Device()
        // Marks the installed version as 0.9.5 before launch, so the version check offers the
        // update.
        shadowOf(d.app.packageManager).getInternalMutablePackageInfo(d.app.packageName).versionName = "0.9.5"
        DataStoreUtil.putStringSync("LOGIN_INFO", signIn("13910000027", pet = true))
        d.launch()
        Users.until(d, "HomeActivity", 10_000)
        Users.shown(d, "btn_update", 5_000)
        assertEquals("修复了一些问题", text(d, "tv_desc"))
        assertTrue(d.find("btn_close", 0).isShown)
        d.tap("btn_update", 0)
        // Tapping update must send the APK link outside the app and close the dialog.
        assertTrue(d.takeEvents().any { it.startsWith("outside the app") && it.endsWith(" https://127.0.0.1/seed/app.apk") })
        assertFalse(d.describe().contains("VersionDialogFragment"))
    }

    @Test
    fun expiredTokenIsRefreshedAndARevokedSessionLogsOut() {
        val d = Device()
        DataStoreUtil.putStringSync("LOGIN_INFO", signIn("13910000028", pet = true))
        d.launch()
        Users.until(d, "HomeActivity", 10_000)
        val token = loginInfo().token
        // Expires the current token on the server, so the requests after the iv_my tap must go
        // through a refresh.
        StandInServer.get("/stub/expire?phone=13910000028")
        d.tap("iv_my", 0)
        d.run(2000)
        val refreshed = loginInfo().token!!
        assertNotEquals(token, refreshed)
        val fish = Backend.call("/ipet/user/query/account", null, refreshed)["accountList"].first { it["accountType"].asText() == "SMALL_FISH" }
        // The screen must show the SMALL_FISH balance read with the new token.
        assertEquals(fish["balance"].asText(), text(d, "tv_fish"))
        // Once the refreshed session is revoked, the next tap must end on LoginActivity alone,
        // with LOGIN_INFO emptied.
        Backend.raw("/ipet/validate/logout", null, refreshed)
        d.tap("iv_daily_cup", 0)
        Users.until(d, "LoginActivity", 10_000)
        assertEquals(listOf("LoginActivity"), d.activities().map { it.javaClass.simpleName })
        assertEquals("", DataStoreUtil.getStringSync("LOGIN_INFO"))
    }

    @Test
    fun phoneAndCodeAreCheckedAndAWrongCodeIsRefused() {
        val d = Device()
        d.launch()
        Users.until(d, "LoginActivity", 10_000)
        d.tap("btn_agree", 0)
        d.tap("ib_other", 0)
        // Ten digits keep btn_code disabled. Adding 4 makes 11 digits, but ib_clear then empties
        // the field, so both code taps report not enabled.
        d.type("et_number", "1391000001")
        d.tap("iv_agree", 0)
        d.tap("btn_code", 0)
        d.type("et_number", "4")
        d.tap("ib_clear", 0)
        d.tap("btn_code", 0)
        assertEquals(listOf("not enabled: btn_code", "not enabled: btn_code"), d.takeEvents().filter { it.startsWith("not enabled") })
        d.type("et_number", "13910000014")
        d.tap("btn_code", 0)
        Users.until(d, "LoginCheckCodeActivity", 10_000)
        // A wrong code one above the real one, wrapped to six digits; for example 999999 gives
        // 000000 and 012345 gives 012346.
        val wrong = ((StandInServer.otp("13910000014").toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        d.type("et_number", wrong.take(5))
        // Five digits keep login disabled. The sixth sends the code at once and must draw the
        // server's wrong-code toast.
        assertFalse(d.find("btn_login", 0).isEnabled)
        d.type("et_number", wrong.takeLast(1))
        assertTrue(d.takeEvents().contains("toast: verification code wrong or expired(204001)"))
        assertEquals("LoginCheckCodeActivity", d.top().javaClass.simpleName)
        d.back()
        // After back, the login screen is recreated, and 2 s later it must still be the only
        // activity.
        Users.until(d, "LoginActivity", 5_000).recreate()
        d.run(2_000)
        assertEquals(listOf("LoginActivity"), d.activities().map { it.javaClass.simpleName })
    }

    @Test
    fun nicknameIsCheckedAndOneRejectedByReviewGetsItsTip() {
        val d = Device()
        DataStoreUtil.putStringSync("LOGIN_INFO", signIn("13910000015", pet = true))
        d.launch()
        Users.until(d, "HomeActivity", 10_000)
        d.tap("iv_my", 0)
        d.tap("ib_title_bar_right", 0)
        d.tap("cl_name", 0)
        Users.until(d, "LoginRegisterActivity", 5_000)
        (d.find("et_nickname", 0) as TextView).text = ""
        // The nickname was emptied just above, so finish is disabled. The name banned cat is then
        // refused with a tip, and the stored name stays Tom from signIn.
        assertFalse(d.find("btn_finish", 0).isEnabled)
        d.type("et_nickname", "banned cat")
        d.tap("btn_finish", 0)
        assertTrue(d.takeEvents().contains("toast: 请输入宠物昵称"))
        assertEquals("Tom", loginInfo().petInfo!!.nickName)
    }

    /**
     * Text of the first view with this id, which must be a TextView.
     */
    private fun text(d: Device, id: String) = (d.find(id, 0) as TextView).text.toString()

    /**
     * The stored session parsed back; !! fails the test when the parse gives null.
     */
    private fun loginInfo() = JsonUtil.toBean(DataStoreUtil.getStringSync("LOGIN_INFO"), LoginRespBean::class.java)!!

    /** A user signed in through the API as the app does it, with a seed avatar as pet if asked; the session's JSON. */
    private fun signIn(phone: String, pet: Boolean): String {
        // generateOTP gives the signFactor that the login call sends along with the code.
        val sign = Backend.call("/ipet/validate/generateOTP", mapOf("mobileNo" to phone))["signFactor"].asText()
        val login = JsonUtil.toBean(Backend.call("/ipet/validate/login", mapOf("loginType" to 2, "phoneNo" to phone,
            "otp" to StandInServer.otp(phone), "signFactor" to sign)).toString(), LoginRespBean::class.java)!!
        if (pet) {
            // The pet Tom, type 2, with a seed avatar URL, is saved on the server and kept in the
            // returned session.
            login.petInfo = PetInfo("https://127.0.0.1/seed/head1-C89A6E.png", "Tom", 2)
            Backend.call("/ipet/user/modifyOrAddPet", login.petInfo, login.token)
        }
        // Tests write this JSON to LOGIN_INFO before launch.
        return JsonUtil.toJson(login)!!
    }
}
