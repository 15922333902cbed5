package app.network

import android.content.Context
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A white picture with one dark square at (20, 10), 16 pixels wide: something for detection to find. */
fun pictureWithDarkSquare(context: Context): File {
    val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.WHITE
    g.fillRect(0, 0, 64, 48)
    g.color = Color(30, 30, 30)
    g.fillRect(20, 10, 16, 16)
    g.dispose()
    return File(context.cacheDir, "picture.png").also { ImageIO.write(image, "png", it) }
}
