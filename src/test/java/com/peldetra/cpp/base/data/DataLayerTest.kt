package com.peldetra.cpp.base.data

import android.app.Application
import androidx.room.Room
import com.peldetra.cpp.base.data.apiservice.UserApiService
import com.peldetra.cpp.base.data.datasource.UserDataSource
import com.peldetra.cpp.base.data.local.database.AppDatabase
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource
import com.peldetra.cpp.base.data.model.user.CensorReq
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.json.JsonUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The user repository against a local test server: the request JSON carries the request beans'
 * field names, and a first page comes from the Room cache before the fresh one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class DataLayerTest {

    private val requests = LinkedBlockingQueue<Triple<String, String?, String>>()
    private val replies = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer
    private lateinit var db: AppDatabase
    private lateinit var userRepository: UserRepository

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.add(Triple(exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestBody.readBytes().decodeToString()))
            val reply = replies.take().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(JacksonConverterFactory.create(JsonUtil.getJsonMapper()))
            .build()
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        userRepository = UserRepository(
            UserDataSource(retrofit.create(UserApiService::class.java)),
            ApiResultDataSource(db.apiResultDao())
        )
    }

    @After
    fun tearDown() {
        db.close()
        server.stop(0)
    }

    private fun sentJson() = requests.take().let { (path, token, body) ->
        Triple(path, token, JsonUtil.getJsonMapper().readTree(body))
    }

    @Test
    fun requestBodiesCarryTheBeanFieldNames() = runBlocking {
        replies.add("""{"status":0,"data":"{\"workNo\":\"W1\"}"}""")
        userRepository.userSubmitWork("T1", "https://cdn/a.jpg", "", listOf("cute"), listOf("go"), listOf(7L), "k1")
        val (path, token, work) = sentJson()
        assertEquals("/ipet/user/submit/work", path)
        assertEquals("T1", token)
        assertEquals(setOf("mediaUrl", "desc", "slogans", "tags", "stickerIds", "fileKey", "channel"), work.fieldNames().asSequence().toSet())
        assertEquals("cute", work["tags"][0].asText())
        assertEquals("k1", work["fileKey"].asText())
        assertEquals("ipet-app-media", work["channel"].asText())

        replies.add("""{"status":0,"data":"ok"}""")
        userRepository.userQiniuFileDelete("T1", "k1", "https://cdn/a.jpg", CensorReq(type = 0, score = 0.9, desc = "pulp"))
        val delete = sentJson().third
        assertEquals(setOf("channel", "fileKey", "workUrl", "censorResult"), delete.fieldNames().asSequence().toSet())
        assertEquals(setOf("type", "score", "desc"), delete["censorResult"].fieldNames().asSequence().toSet())

        replies.add("""{"status":0,"data":[]}""")
        userRepository.userPkHistory("T1", 2, 1, 20, "C1").toList()
        assertEquals(setOf("pageNo", "pageSize", "cupStatus"), sentJson().third.fieldNames().asSequence().toSet())
    }

    @Test
    fun firstPageComesFromTheCacheThenFresh() = runBlocking {
        replies.add("""{"status":0,"data":[{"workNo":"W1"}]}""")
        val first = userRepository.userAlbum("T1", 1, 20, "C1").toList()
        assertEquals(listOf(listOf("W1")), first.map { bean -> bean.data!!.map { it.workNo } })

        replies.add("""{"status":0,"data":[{"workNo":"W2"},{"workNo":"W1"}]}""")
        val second = userRepository.userAlbum("T1", 1, 20, "C1").toList()
        assertEquals(listOf(listOf("W1"), listOf("W2", "W1")), second.map { bean -> bean.data!!.map { it.workNo } })
        requests.take()
        assertEquals(setOf("pageNo", "pageSize", "cid"), sentJson().third.fieldNames().asSequence().toSet())
    }
}
