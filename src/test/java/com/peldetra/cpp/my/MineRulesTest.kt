/*
 * Checks UserRepository against the local server through the app's own Retrofit. An OkHttp
 * interceptor records each request body as JSON in sent, and an in-memory Room database serves as
 * the cache. Each test makes calls and compares the top-level field names of the last recorded
 * body with the names the server reads. A last test checks when the feedback screen lets the user
 * publish.
 */
package com.peldetra.cpp.my

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.room.Room
import com.fasterxml.jackson.databind.JsonNode
import com.peldetra.cpp.base.data.apiservice.UserApiService
import com.peldetra.cpp.base.data.datasource.UserDataSource
import com.peldetra.cpp.base.data.local.database.AppDatabase
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource
import com.peldetra.cpp.base.data.model.user.CensorReq
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.cpp.R
import com.peldetra.cpp.setting.FeedbackActivity
import com.peldetra.host.Backend
import com.peldetra.json.JsonUtil
import com.peldetra.network.ApiUtil
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules under those jobs: the user repository against the stand-in server (request JSON with the request beans'
 * field names, a first page from the Room cache first and then the fresh one) and the input the feedback screen checks.
 */
@RunWith(RobolectricTestRunner::class)
class MineRulesTest {

    /**
     * One node per request, in sending order, so last() is the request just made. JUnit creates a
     * new instance for each test, so the list starts empty.
     */
    private val sent = mutableListOf<JsonNode>()

    /** The app's own Retrofit (base URL, converter, headers) with a tap on the request bodies, over an empty Room database. */
    private fun repository(): UserRepository {
        val client = ApiUtil.getOkHttpClient().newBuilder().addInterceptor { chain ->
            val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            // A request without a body gives an empty string, which is read as {}.
            sent.add(JsonUtil.getJsonMapper().readTree(body.ifEmpty { "{}" }))
            chain.proceed(chain.request())
        }.build()
        // Each repository gets a new in-memory database, so no page is cached when a test begins.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        return UserRepository(UserDataSource(ApiUtil.getRetrofit().newBuilder().client(client).build().create(UserApiService::class.java)),
            ApiResultDataSource(db.apiResultDao()))
    }

    /**
     * Top-level keys only, with order ignored; a nested object is checked by passing the child
     * node.
     */
    private fun fields(json: JsonNode) = json.fieldNames().asSequence().toSet()

    @Test
    fun requestsCarryTheBeanFieldNamesTheServerReads() = runBlocking {
        val users = repository()
        val token = Backend.pet("13940001001")
        val url = Backend.upload(token, "t4-rules-work.jpg")
        val submit = users.userSubmitWork(token, url, "", listOf("睡姿"), listOf("看我"), listOf(7L), "t4-rules-work.jpg")
        assertEquals(submit.message, 0, submit.status)
        assertEquals(setOf("mediaUrl", "desc", "slogans", "tags", "stickerIds", "fileKey", "channel"), fields(sent.last()))
        assertEquals("ipet-app-media", sent.last()["channel"].asText())
        // The submit answer's data is itself a JSON string that holds the workNo.
        val workNo = JsonUtil.getJsonMapper().readTree(submit.data)["workNo"].asText()
        val detail = users.userAlbumDetail(token, workNo).data!!
        // The detail returns the tags, slogans and sticker ids as they were submitted.
        assertEquals(listOf(listOf("睡姿"), listOf("看我"), listOf(7L)), listOf(detail.tags, detail.slogans, detail.stickerIds))
        assertEquals(setOf("workNo", "cid"), fields(sent.last()))
        assertEquals(85L, users.userQueryAccount(token).data!!.accountList!!.first { it.isFish }.balance)

        val other = Backend.upload(token, "t4-rules-rejected.jpg")
        // A delete that carries a censor result succeeds; its body nests censorResult with three
        // fields of its own.
        assertEquals(0, users.userQiniuFileDelete(token, "t4-rules-rejected.jpg", other, CensorReq(0, 0.97, "pulp")).status)
        assertEquals(setOf("channel", "fileKey", "workUrl", "censorResult"), fields(sent.last()))
        assertEquals(setOf("type", "score", "desc"), fields(sent.last()["censorResult"]))
        // A delete for the published work's key answers 409001.
        assertEquals(409001, users.userQiniuFileDelete(token, "t4-rules-work.jpg", other, null).status)

        assertEquals(listOf(0), users.userPkHistory(token, 3, 1, 20, "").toList().map { it.status })
        assertEquals(setOf("pageNo", "pageSize", "cupStatus"), fields(sent.last()))
    }

    @Test
    fun aFirstPageComesFromTheCacheFirstThenTheFreshOneOnlyIfItChanged() = runBlocking {
        val users = repository()
        val token = Backend.pet("13940001002")
        // Each emission of the flow becomes the list of its workNos.
        suspend fun album() = users.userAlbum(token, 1, 20).toList().map { page -> page.data!!.map { it.workNo } }
        val first = Backend.work(token, "13940001002")
        // First call: the cache is empty, so only the fresh page is emitted.
        assertEquals(listOf(listOf(first)), album())
        // Second call: the cached page equals the fresh one, so there is again a single emission.
        assertEquals(listOf(listOf(first)), album())
        val second = Backend.work(token, "13940001002")
        // After a second work, the cached [first] comes out first and then the fresh [second,
        // first], newest first.
        assertEquals(listOf(listOf(first), listOf(second, first)), album())
        assertEquals(setOf("pageNo", "pageSize", "cid"), fields(sent.last()))

        // Another user's cid has no cached page, so there is one emission, and none of its works
        // belong to this user.
        val seedUser = users.userAlbum(token, 1, 20, "C10001").toList()
        assertEquals(1, seedUser.size)
        assertTrue(seedUser[0].data!!.size >= 2 && seedUser[0].data!!.none { it.workNo == first || it.workNo == second })
    }

    @Test
    fun feedbackIsSentOnlyWithTextAndAnElevenDigitPhone() {
        Robolectric.buildActivity(FeedbackActivity::class.java).setup().use { controller ->
            val screen = controller.get()
            fun can(feedback: String, phone: String): Boolean {
                screen.findViewById<EditText>(R.id.et_feedback)!!.setText(feedback)
                screen.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
                // The state of the publish button shows whether the screen accepts the input.
                return screen.findViewById<View>(R.id.btn_publish)!!.isEnabled
            }
            assertFalse(can("", ""))
            assertFalse(can("", "13940001003"))
            // Ten digits are refused.
            assertFalse(can("照片加载很慢", "1394000100"))
            assertTrue(can("照片加载很慢", "13940001003"))
            // The counter shows the 6 characters of the last feedback text.
            assertEquals("6/200", screen.findViewById<TextView>(R.id.tv_count)!!.text.toString())
        }
    }
}
