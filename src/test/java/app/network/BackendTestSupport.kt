package app.network

import android.content.Context
import backend.BackendServer
import java.awt.Color
import java.awt.Rectangle
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetAddress
import javax.imageio.ImageIO
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/** A white picture with one dark square at (20, 10), 16 pixels wide: something for detection to find. */
fun pictureWithDarkSquare(context: Context): File = picture(context, 64, 48, Rectangle(20, 10, 16, 16))

/** A white width x height picture with the given boxes dark. */
fun picture(context: Context, width: Int, height: Int, vararg dark: Rectangle): File {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.WHITE
    g.fillRect(0, 0, width, height)
    // Dark gray at 30 per channel, far below the 200 that assertLight counts as light.
    g.color = Color(30, 30, 30)
    dark.forEach { g.fill(it) }
    g.dispose()
    // Always the same file name, so each call overwrites the last picture; tests assert the part
    // filename picture.png.
    return File(context.cacheDir, "picture.png").also { ImageIO.write(image, "png", it) }
}

/**
 * A backend stand-in on https for ApiService's absolute URLs (backend.example, ipinfo.io), and the app's
 * ApiService reaching it: the app's Retrofit and OkHttp client, with these hosts resolved to this machine.
 */
class HttpsBackend : AutoCloseable {
    /**
     * One certificate names both hosts so the server can answer for either.
     */
    private val held = HeldCertificate.Builder()
        .addSubjectAlternativeName("backend.example").addSubjectAlternativeName("ipinfo.io").build()
    val server: BackendServer = BackendServer(null).startHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslContext())
    val api: ApiService

    init {
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(held.certificate).build()
        val client = GlobalContext.get().get<OkHttpClient>().newBuilder()
            .dns(object : Dns { override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress()) })
            .sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager)
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().port(server.port()).build()).build()) }
            .build()
        api = GlobalContext.get().get<Retrofit>().newBuilder().client(client).build().create(ApiService::class.java)
    }

    override fun close() = server.stop()
}
