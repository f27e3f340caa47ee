/*
 * Exercises, under Robolectric, three layers the sign-in screens use: ApiUtil's automatic refresh
 * and retry with its logout hook, run against an in-process HttpServer that answers from a queue
 * the test fills; JsonUtil reading the ApiBean envelope and writing LoginReqBean; and routing
 * through RouterHelper and RouterUtil, checked by the activity starts the application's shadow
 * records. ApiUtil keeps the refresh and logout hooks between tests, so tearDown clears them and
 * stops the server.
 */
package com.peldetra.cpp.login

import android.content.Intent
import android.net.Uri
import com.peldetra.cpp.base.data.apiservice.ValidateApiService
import com.peldetra.cpp.base.data.datasource.LoginDataSource
import com.peldetra.cpp.base.data.model.login.LoginReqBean
import com.peldetra.cpp.base.data.model.login.LoginRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.json.JsonUtil
import com.peldetra.network.ApiUtil
import com.peldetra.network.core.ApiBean
import com.peldetra.router.RouterUtil
import com.peldetra.utils.ReflectUtil
import com.peldetra.webview.WebViewActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** The rules the sign-in jobs rest on: token refresh and logout, the JSON envelope, the router. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    /**
     * Kept on the instance so tearDown can stop it even when an assertion fails mid-test.
     */
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
        ApiUtil.setAutoTokenRefreshAndLogout(null, null)
    }

    @Test
    fun apiCallRefreshesAndRetriesOnceAndLogsOutWhenThatFails() = runBlocking {
        // One line per request, "path Authorization Cookie", with "null" for a missing header,
        // read back in arrival order.
        val requests = LinkedBlockingQueue<String>()
        // Each request takes the next (code, body) pair, and take() blocks the server thread until
        // one is queued, so the test fixes every answer in advance.
        val replies = LinkedBlockingQueue<Pair<Int, String>>()
        // Port 0 lets the OS pick a free port, which is read back from address when the base URL
        // is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { x ->
                requests.add("${x.requestURI.path} ${x.requestHeaders.getFirst("Authorization")} ${x.requestHeaders.getFirst("Cookie")}")
                val (code, body) = replies.take()
                x.sendResponseHeaders(code, body.length.toLong())
                x.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        // Seeds the stored login, so the first request carries t1 and a refresh can send r1 as its
        // cookie.
        DataStoreUtil.putStringSync("LOGIN_INFO", """{"cid":"c1","token":"t1","refreshToken":"r1"}""")
        val repository = LoginRepository(LoginDataSource(Retrofit.Builder().baseUrl("http://127.0.0.1:${server!!.address.port}/")
            .addConverterFactory(JacksonConverterFactory.create(JsonUtil.getJsonMapper())).build().create(ValidateApiService::class.java)))
        var logouts = 0
        ApiUtil.setAutoTokenRefreshAndLogout({ repository.refreshToken() }, { logouts++ })
        val ok = """{"status":0,"data":{"newMember":true}}"""

        // 401, then the refresh returns t2, then the retry succeeds: three requests, and the
        // refresh request has no Authorization header.
        replies.addAll(listOf(401 to "", 200 to """{"status":0,"data":"t2"}""", 200 to ok))
        assertEquals(true, ApiUtil.apiCall { repository.validateNewMember() }.data!!.newMember)
        assertEquals(listOf("/ipet/validate/newMember t1 null", "/ipet/validate/token/refresh null refresh-token=r1",
            "/ipet/validate/newMember t2 null"), List(3) { requests.take() })
        assertEquals("t2", JsonUtil.toBean(DataStoreUtil.getStringSync("LOGIN_INFO"), LoginRespBean::class.java)!!.token)

        // The refresh works (t3) but the retry gets 401 again; no second refresh follows, and the
        // 401 reaches the caller.
        replies.addAll(listOf(401 to "", 200 to """{"status":0,"data":"t3"}""", 401 to ""))
        assertEquals(401, ApiUtil.apiCall { repository.validateNewMember() }.status)
        // A 403 also starts a refresh, and that refresh gets 401, so the caller sees -1001. This
        // case and the one above call the logout hook once each, hence 2.
        replies.addAll(listOf(403 to "", 401 to ""))
        assertEquals(-1001, ApiUtil.apiCall { repository.validateNewMember() }.status)
        assertEquals(2, logouts)

        // A 500 starts no refresh: one request, -1001 and no logout.
        replies.add(500 to "")
        assertEquals(-1001, ApiUtil.apiCall { repository.validateNewMember() }.status)
        replies.addAll(listOf(401 to "", 200 to """{"status":0,"data":"t4"}""", 200 to ok))
        // apiCallFlow puts the flow through the same refresh and retry, and a single item with
        // status 0 is emitted.
        assertEquals(listOf(0), ApiUtil.apiCallFlow { flow { emit(repository.validateNewMember()) } }.toList().map { it.status })
        assertEquals(2, logouts)
        // The first three requests were taken, and 3 + 2 + 1 + 3 = 9 remain, so no call sent more
        // requests than its queued replies.
        assertEquals(9, requests.size)
    }

    @Test
    fun jsonUtilReadsTheServersEnvelopeAndWritesRequestBeans() {
        // The generic type ApiBean<LoginRespBean> is used; the unknown field extra is ignored, the
        // absent id reads as -1, and the explicit null token stays null.
        val bean = JsonUtil.toBean(
            """{"status":0,"message":"success","data":{"cid":"c9","isVip":true,"petInfo":{"nickName":"Tom","petType":2},"extra":1,"token":null}}""",
            JsonUtil.JsonTypes<ApiBean<LoginRespBean>>(ApiBean::class.java, LoginRespBean::class.java))!!
        assertTrue(bean.isSuccess)
        assertEquals(listOf("c9", true, -1L, "Tom", 2, null), bean.data!!.run { listOf(cid, isVip, id, petInfo!!.nickName, petInfo!!.petType, token) })
        assertEquals("rejected(204700)", JsonUtil.toBean("""{"status":204700,"message":"rejected"}""", ApiBean::class.java)!!.errorInfo)
        // Malformed JSON gives null, not an exception.
        assertNull(JsonUtil.toBean("{not json", LoginRespBean::class.java))

        // Only phoneNo, otp and loginType are passed, so loginPlat shows the bean's default.
        val json = JsonUtil.getJsonMapper().readTree(JsonUtil.toJson(LoginReqBean(phoneNo = "13910000010", otp = "123456", loginType = 2)))
        assertEquals(listOf("A", 2, "13910000010", "123456"), listOf(json["loginPlat"].asText(), json["loginType"].asInt(),
            json["phoneNo"].asText(), json["otp"].asText()))
    }

    @Test
    fun routerStartsTheRoutedActivityWithItsExtras() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        RouterHelper.toLoginCheckCodeActivity("13910000011", "sign")
        val intent = app.nextStartedActivity
        assertEquals(LoginCheckCodeActivity::class.java.name, intent.component!!.className)
        assertEquals("13910000011 sign", intent.getStringExtra("phoneNumber") + " " + intent.getStringExtra("signFactor"))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // The URI is routed by its path, and its url query parameter becomes the url extra.
        RouterUtil.navigation(Uri.parse("peldetra://app/webview/WebViewActivity?url=file:///android_asset/privacy.html"))
        val web = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("file:///android_asset/privacy.html", web.getStringExtra("url"))

        // Neither an unknown path nor a string without a group starts anything.
        RouterUtil.navigation("/app/NoSuchActivity")
        RouterUtil.navigation("no-group")
        assertNull(app.nextStartedActivity)
        assertTrue(ReflectUtil.getClassInstance(StringBuilder::class.java.name) is StringBuilder)
    }
}
