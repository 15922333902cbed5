/*
 * Runs the app's ApiService from Koin against a BackendServer started on port 18080 before each
 * test and stopped after it. Koin and Firebase are reset between tests. The tests check what the
 * server recorded (headers, query parameters, multipart and form fields) and the outcomes: token
 * replacement after a rejection, the error codes of safeApiCall and safeApiCallRetriable, silent
 * cancellation, upload callbacks and timeouts, and the separate hosts for IP lookup and token
 * calls.
 */
package app.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.Retrofit

/** The backend calls as the app makes them: Koin's ApiService, its OkHttp client and interceptors, the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer(app.getString(R.string.api_key))

    @Before
    fun startBackend() {
        // Each test gets a freshly started server on the same port; stop frees it for the next.
        server.start(18080)
    }

    @After
    fun stop() {
        server.stop()
        // Stopping Koin and clearing Firebase lets the next test start from fresh instances.
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    private fun api(): ApiService = GlobalContext.get().get()

    /**
     * Sends detection with a fixed session id and a generated picture, blocking until the wrapped
     * call yields a CustomResult.
     */
    private fun scan(api: ApiService = api()) = runBlocking {
        val model = ScanObjectModel().apply {
            setSessionId("session-1")
            setOriginalPreviewImage(pictureWithDarkSquare(app))
        }
        safeApiCall { api.aiDetection("en", model.sessionId, model.originalPreviewImage) }
    }

    @Test
    fun detectionCarriesTokenPartsAndLanguageAndItsAnswerIsParsed() {
        // The cast throws, failing the test, unless the call succeeded.
        val objects = (scan() as CustomResult.Success).data.objects

        assertEquals(1, objects.size)
        // The parsed box must arrive as these four floats, in this order.
        assertEquals(listOf(17f, 7f, 39f, 29f), objects[0].box.toList())
        val sent = server.requests().single { it.path.endsWith("ai_detection") }
        // The request must carry a bearer token beginning "ey", an empty App Check header, lang as
        // a query parameter, and the session id and image as multipart parts.
        assertTrue(sent.header("Authorization").startsWith("Bearer ey"))
        assertEquals("", sent.header("X-Firebase-AppCheck"))
        assertEquals("en", sent.queryParam("lang"))
        assertEquals("session-1", sent.part("session_id").text())
        assertEquals("picture.png", sent.part("original_preview_image").filename)
    }

    @Test
    fun aRejectedTokenIsReplacedOnceAndTheCallRetried() {
        // An expiry of Long.MAX_VALUE makes the stale token look valid, so it is sent as is;
        // commit writes it synchronously before the call reads it.
        prefs().edit().putString("ACCESS_TOKEN", "stale").putLong("ACCESS_TOKEN_EXPIRED_AT", Long.MAX_VALUE).commit()

        assertTrue(scan() is CustomResult.Success)

        val tokens = server.requests().map { it.header("Authorization") }
        // Exactly two requests: the stale token first, then a retry with a different token that is
        // also the one now stored under ACCESS_TOKEN.
        assertEquals(2, tokens.size)
        assertEquals("Bearer stale", tokens[0])
        assertNotEquals(tokens[0], tokens[1])
        assertEquals(tokens[1], "Bearer " + prefs().getString("ACCESS_TOKEN", null))
    }

    @Test
    fun failedCallsEndInTheErrorResults() = runBlocking {
        // A request_data part with no image, which the server answers with HTTP 400.
        val noImage = MultipartBody.Part.createFormData("request_data", "{}")
        val badRequest = safeApiCall { api().enhanceImage(noImage, noImage, null) }
        assertEquals(400, (badRequest as CustomResult.Error).errorCode)
        // The same failure through safeApiCallRetriable is reported as 1400 instead of 400.
        assertEquals(1400, (safeApiCallRetriable { api().enhanceImage(noImage, noImage, null) } as CustomResult.Error).errorCode)

        // With the server stopped the connection fails: safeApiCall gives code 0 and the retriable
        // variant 1500.
        server.stop()
        assertEquals(0, (safeApiCall { api().getIpInfo() } as CustomResult.Error).errorCode)
        assertEquals(1500, (scanRetriable() as CustomResult.Error).errorCode)
    }

    @Test
    fun aCallerCancelledWhileWaitingGetsNoErrorResult() = runBlocking {
        val results = mutableListOf<CustomResult<String>>()
        val waiting = listOf(
            launch { results += safeApiCall { CompletableDeferred<Response<String>>() } },
            launch { results += safeApiCallRetriable { CompletableDeferred<Response<String>>() } },
        )
        // yield lets both coroutines start and suspend on their deferreds before they are
        // cancelled.
        yield()
        waiting.forEach { it.cancelAndJoin() }
        // Neither wrapper adds a result when cancelled, so the list stays empty.
        assertEquals(emptyList<CustomResult<String>>(), results)
    }

    /**
     * Detection without an image, used once the server is down to get the retriable error code.
     */
    private fun scanRetriable() = runBlocking {
        val model = ScanObjectModel().apply { setSessionId("session-1") }
        safeApiCallRetriable { api().aiDetection("en", model.sessionId, null) }
    }

    @Test
    fun enhanceReportsUploadStartAndFinishAndGetsTwiceTheTimeouts() = runBlocking {
        val events = mutableListOf<String>()
        val callbacks = object : RequestCallbacks {
            override fun onStart() { events += "start" }
            override fun onFinish() { events += "finish" }
        }
        var readTimeout = 0
        // A copy of Koin's client with one more interceptor, which records the read timeout the
        // chain has for the enhance call.
        val client = GlobalContext.get().get<OkHttpClient>().newBuilder()
            .addInterceptor { chain -> readTimeout = chain.readTimeoutMillis(); chain.proceed(chain.request()) }
            .build()
        // Retrofit rebuilt on that client, so the client's existing interceptors still run
        // alongside the recorder.
        val api = GlobalContext.get().get<Retrofit>().newBuilder().client(client).build().create(ApiService::class.java)
        val picture = pictureWithDarkSquare(app)
        val file = MultipartBody.Part.createFormData("file", picture.name, picture.asRequestBody("image/*".toMediaType()))

        val result = safeApiCall { api.enhanceImage(file, MultipartBody.Part.createFormData("request_data", "{}"), callbacks) }

        // The output is base64 text, decoded to an image whose width must be 64.
        val enhanced = decode((result as CustomResult.Success).data.outputImages!!.single())
        assertEquals(64, enhanced.width)
        // Each callback fires once, start before finish.
        assertEquals(listOf("start", "finish"), events)
        // The read timeout must be 30,000 ms, twice 15,000.
        assertEquals(2 * 15_000, readTimeout)
    }

    @Test
    fun tokenTransactionAndIpLookupGoToTheirOwnHostsWithTheirFields() = runBlocking {
        // use closes the HTTPS backend afterwards; its server is set to report country VN.
        HttpsBackend().use { https ->
            https.server.country("VN")
            val api = https.api

            assertEquals("VN", (safeApiCall { api.getIpInfo() } as CustomResult.Success).data.country)
            assertTrue(safeApiCall { api.registerToken("device", "", "99702", "ads", "15", "2.2.0", "phone", "VN", "utm_source=test", true) } is CustomResult.Success)
            assertTrue(safeApiCall { api.sendTransaction("device", "android", "sub", "VN", 1L, "phone", "15", "2.2.0", 0, "sig") } is CustomResult.Success)

            // Requests in order: IP lookup, token registration, transaction; destructuring throws
            // if fewer than three arrived.
            val (lookup, token, transaction) = https.server.requests()
            assertEquals("/json", lookup.path)
            assertEquals("/api/apps/register_token.php", token.path)
            assertEquals("utm_source=test", token.form["referrer"])
            assertEquals("true", token.form["install_from_store"])
            assertEquals("sig", transaction.form["signature"])
            // Token registration is sent without an Authorization header.
            assertEquals(null, token.header("Authorization"))
        }
    }

    /**
     * The same "snap_edit" file where the client keeps ACCESS_TOKEN and its expiry.
     */
    private fun prefs() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /**
     * The MIME decoder accepts base64 that contains line breaks.
     */
    private fun decode(base64: String): BufferedImage = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))
}
