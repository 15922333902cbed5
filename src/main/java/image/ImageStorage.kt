/*
 * Stores, measures, scales and exports images, keeping working files in an "images" folder under
 * the app's private files directory. Most paths come from getImagesDir, which creates that folder
 * on demand and reaches the application through getAppContext. The temp path properties use fixed
 * names, so each write replaces the previous file. saveUriAsScaledJpeg opens the source URI three
 * times: once to read EXIF orientation, once for bounds, and once for the full decode. It then
 * scales, rotates and writes a JPEG. saveBitmapToGallery can stamp a watermark on a copy while
 * keeping an unmarked JPEG, then publishes through MediaStore on API 29+ or into a public folder
 * on older versions.
 */
package image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import androidx.core.content.ContextCompat

import app.billing.PurchaseState
import timber.log.Timber
import app.save.SaveResult
import app.service.getFileUri
import app.service.orFalse
import app.util.roundToPixels

import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.math.max

class ImageStorage {
    /**
     * Writes the decoded bytes to the images folder with fileNamePrefix as the whole file name,
     * with no extension added, replacing any existing file. Invalid Base64 makes decode throw
     * IllegalArgumentException.
     */
    fun saveBase64Image(base64Image: String, fileNamePrefix: String): File {
        val decodedString = Base64.decode(base64Image, Base64.DEFAULT)
        FileOutputStream(getImagesDir() + fileNamePrefix).use { outputStream -> outputStream.write(decodedString) }
        return File(getImagesDir() + fileNamePrefix)
    }

    /**
     * Compresses at quality 90. An IOException is printed and swallowed, and the File is returned
     * either way, so its existence does not mean the write succeeded.
     */
    fun saveBitmapToFile(bitmap: Bitmap, fileName: String, format: CompressFormat): File {
        val filePath = getImagesDir() + fileName
        try {
            FileOutputStream(filePath).use { outputStream ->
                bitmap.compress(format, 90, outputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return File(filePath)
    }

    /**
     * DATE_ADDED is stored in seconds but DATE_TAKEN in milliseconds. A clock value of 5400 ms
     * stores 5 and 5400.
     */
    fun buildImageContentValues(): ContentValues {
        val values = ContentValues()
        values.apply {
            // Every caller writes JPEG bytes.
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000) //milliseconds to seconds
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }

        return values
    }

    /**
     * sourceRect is x, y, width, height in a reduced space, and each entry is multiplied by
     * scaleFactor to address the full-size file. For example, [10, 20, 100, 50] with factor 4
     * crops 400x200 at (40, 80). The crop is stretched to width x height, targetBitmap is drawn
     * over it from the top-left, and the result is saved under a timestamped name. The method
     * returns null if that save fails. A crop that falls outside the source makes createBitmap
     * throw.
     */
    fun compositeTempImage(
        imagePath: String,
        targetBitmap: Bitmap,
        sourceRect: List<Int>,
        scaleFactor: Int,
        width: Int,
        height: Int
    ): String? {
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        val sourceBitmap = loadBitmap(imagePath)
        val croppedBitmap = Bitmap.createBitmap(
            sourceBitmap,
            sourceRect[0] * scaleFactor,
            sourceRect[1] * scaleFactor,
            sourceRect[2] * scaleFactor,
            sourceRect[3] * scaleFactor,
            null,
            false
        )

        // Scale the cropped bitmap to the desired size
        val scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, width, height, true)

        // Create a mutable bitmap to draw the target bitmap on
        val finalBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(finalBitmap)
        canvas.drawBitmap(targetBitmap, 0f, 0f, paint)
        val newImagePath = getImagesDir() + "Temp_image" + System.currentTimeMillis()
        val savedPath = saveBitmapAsJpeg(finalBitmap, newImagePath)

        // Clean up
        finalBitmap.recycle()
        sourceBitmap.recycle()

        return savedPath
    }

    /**
     * A missing file throws FileNotFoundException. The stream is closed only when decoding returns
     * normally.
     */
    fun loadBitmap(path: String): Bitmap {
        val inputStream: InputStream = FileInputStream(path)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        return bitmap
    }

    fun getAppContext(): android.content.Context {
        return IxveLioApplication.instance
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated. The result is
     * null for a null URI or an unopenable stream. For undecodable data BitmapFactory leaves the
     * sizes at -1, giving (-1, -1). The pair is ordered width, height.
     */
    fun getImageSizeFromUri(imageUri: Uri?): Pair<Int, Int>? {
        if (imageUri == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val inputStream = getAppContext().contentResolver.openInputStream(imageUri) ?: return null
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream.close()
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        return Pair(imageWidth, imageHeight)
    }

    /**
     * Wraps the path as a file URI so it goes through the same content-resolver route.
     */
    fun getImageSizeFromPath(filePath: String): Pair<Int, Int>? {
        val imageFile = File(filePath)
        return getImageSizeFromUri(Uri.fromFile(imageFile))
    }

    /**
     * filesDir already exists, so a single-level mkdir is enough. The returned path ends in a
     * slash, which lets callers append a file name directly.
     */
    fun getImagesDir(): String {
        val imagesDirPath = getAppContext().filesDir.absolutePath + "/images/"
        val imagesDir = File(imagesDirPath)
        if (!imagesDir.exists()) {
            imagesDir.mkdir()
        }

        return imagesDirPath
    }

    /**
     * Reads only the header of the large temp file. If that file is absent, both values are -1.
     */
    val largeTempImageSize: Pair<Int, Int> get() {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(largeTempImagePath, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth

        return Pair(imageWidth, imageHeight)
    }

    val tempImagePath: String get() {
        return getImagesDir() + "snap_edit_temp.jpg"
    }

    val tempImageFile: File get() {
        return File(tempImagePath)
    }

    val largeTempImagePath: String get() {
        return getImagesDir() + "snap_edit_temp_large.jpg"
    }

    /**
     * Fits the longer side to size without upscaling and keeps the aspect ratio. For 4000x3000
     * with size 1024, the ratio is 1.333, giving 1024x768. Square images take the else branch, and
     * 1000x2000 with size 1500 gives 750x1500.
     */
    fun scaleBitmap(bitmap: Bitmap, size: Int): Bitmap {
        val bitmapWidth: Int = bitmap.width
        val bitmapHeight: Int = bitmap.height
        var newWidth = size
        var newHeight = size

        val ratio = bitmapWidth.toFloat() / bitmapHeight

        if (ratio > 1) {
            if (newWidth > bitmapWidth) {
                newWidth = bitmapWidth
            }

            newHeight = (newWidth / ratio).toInt()
        } else {
            if (newHeight > bitmapHeight) {
                newHeight = bitmapHeight
            }

            newWidth = (newHeight * ratio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Every decode consumes its stream, so each pass opens a new one. If the first open returns
     * null, the method returns false before any file is touched.
     */
    @Throws(IOException::class)
    fun saveUriAsScaledJpeg(uri: Uri, size: Int, destinationFile: File): Boolean {
        val stream = getAppContext().contentResolver.openInputStream(uri) ?: return false

        var rotation = 0
        val input = getAppContext().contentResolver.openInputStream(uri)

        if (input != null) {
            val ei = ExifInterface(input)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            // Only the three pure rotations are mapped. Mirrored or transposed orientations fall
            // to 0 and are written unrotated.
            rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            input.close()
        }

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val dimensionStream = getAppContext().contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(dimensionStream, null, options)
        dimensionStream?.close()
        val bitmapWidth: Int = options.outWidth
        val bitmapHeight: Int = options.outHeight
        // Uses the same sizing rule as scaleBitmap, computed from header bounds rather than a
        // decoded bitmap.
        var newWidth = size
        var newHeight = size
        val ratio = bitmapWidth.toFloat() / bitmapHeight

        if (ratio > 1) {
            if (newWidth > bitmapWidth) {
                newWidth = bitmapWidth
            }

            newHeight = (newWidth / ratio).toInt()
        } else {
            if (newHeight > bitmapHeight) {
                newHeight = bitmapHeight
            }

            newWidth = (newHeight * ratio).toInt()
        }

        // The full image is decoded at original resolution before it is scaled down.
        var bitmap: Bitmap? = BitmapFactory.decodeStream(stream)
        stream.close()
        bitmap = if (bitmap == null) null else {
            Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        }

        // Rotation runs after scaling, so 90 and 270 swap the output sides: 1024x768 becomes
        // 768x1024.
        if (rotation != 0 && bitmap != null) {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, true)
        }

        // FileOutputStream creates or truncates destinationFile before compress runs. If nothing
        // decoded, compress is skipped, orFalse turns the null into false, and an empty file is
        // left behind.
        val saved = FileOutputStream(destinationFile).use { bitmap?.compress(CompressFormat.JPEG, 80, it) }.orFalse()
        bitmap?.recycle()
        return saved
    }

    /**
     * Returns the path whenever no IOException is thrown, and null otherwise.
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap, filePath: String): String? {
        try {
            FileOutputStream(filePath).use { outputStream ->
                bitmap.compress(CompressFormat.JPEG, 90, outputStream)
            }
            return filePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * On success the method returns the gallery URI plus the unmarked image's URI, falling back to
     * the gallery URI when no unmarked copy exists.
     */
    fun saveBitmapToGallery(bitmap: Bitmap, folderName: String): SaveResult? {
        val sourceBitmap = bitmap
        var fileUri: Uri
        val nonWatermarkUri: Uri?
        var bitmap = sourceBitmap
        val outputStream: OutputStream
        val watermarkEnabled = AppConfig.fetchConfig.enableWaterMark.orFalse()
        // The user preference is only read when the watermark is enabled and not purchased away
        val applyWatermark = watermarkEnabled && !PurchaseState.isPurchased() &&
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getBoolean("enable_watermark", true)

        if (applyWatermark) {
            // The unmarked JPEG is written before any drawing, so it keeps the original pixels. If
            // that write fails, nonWatermarkUri stays null.
            nonWatermarkUri = saveBitmapAsJpeg(bitmap, getImagesDir() + "snap_edit_temp_non_water_mark.jpg")?.let { Uri.fromFile(File(it)) }
            // Drawing goes onto a mutable copy, so the caller's bitmap stays unmarked.
            // Bitmap.config can be null, in which case ARGB_8888 is used.
            bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmap)
            val context = getAppContext()
            val watermark = ContextCompat.getDrawable(context, R.drawable.ic_ixvelio_watermark) as Drawable

            // Both the watermark height and its inset are 2% of the longer side, which is 80 for a
            // 4000-pixel side before roundToPixels. Width follows the drawable's own aspect ratio.
            // Multiplying before dividing keeps integer truncation small.
            val watermarkPadding = roundToPixels(max(bitmap.width, bitmap.height) * .02)
            val watermarkHeight = watermarkPadding
            val watermarkWidth = watermarkHeight * watermark.intrinsicWidth / watermark.intrinsicHeight

            // Place the watermark in the bottom-right corner, inset by the padding
            watermark.alpha = 127
            // After this translate, drawing at (0, 0) lands the mark inset from the bottom-right
            // corner.
            canvas.translate(
                (canvas.width - watermarkWidth - watermarkPadding).toFloat(),
                (canvas.height - watermarkHeight - watermarkPadding).toFloat()
            )

            watermark.setBounds(0, 0, watermarkWidth, watermarkHeight)
            watermark.draw(canvas)
        } else {
            nonWatermarkUri = null
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = buildImageContentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$folderName")
            // IS_PENDING hides the new entry from other apps until it is cleared below.
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            //RELATIVE_PATH and IS_PENDING are introduced in API 29.

            val uri = getAppContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            // A null insert result skips the write and falls through to return null.
            if (uri != null) {
                val stream = getAppContext().contentResolver.openOutputStream(uri)
                if (stream != null) {
                    try {
                        check(bitmap.compress(CompressFormat.JPEG, 90, stream))
                        stream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runCatching { stream.close() }
                        // A failed write leaves no empty entry behind and saves nothing.
                        getAppContext().contentResolver.delete(uri, null, null)
                        if (applyWatermark) bitmap.recycle()
                        return null
                    }
                }

                // IS_PENDING is cleared even when no stream could be opened, so the entry can
                // become visible with no image data.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                getAppContext().contentResolver.update(uri, values, null, null)

                // Only the watermarked copy is recycled, never the caller's bitmap.
                if (applyWatermark) bitmap.recycle()
                fileUri = uri
                return SaveResult(fileUri, nonWatermarkUri ?: fileUri)
            }
            if (applyWatermark) bitmap.recycle()
        } else {
            val directory = File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)

            if (!directory.exists()) {
                directory.mkdirs()
            }

            // The name is a millisecond timestamp, so two saves within the same millisecond would
            // use the same file.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(directory, fileName)
            try {
                // FileOutputStream reports a missing or unwritable path as FileNotFoundException,
                // which is an IOException, so it is caught here.
                outputStream = FileOutputStream(file)
            } catch (e: IOException) {
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
                return null
            }
            try {
                check(bitmap.compress(CompressFormat.JPEG, 90, outputStream))
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                runCatching { outputStream.close() }
                file.delete()
                if (applyWatermark) bitmap.recycle()
                return null
            }
            try {
                if (file.absolutePath != null) {
                    val values = buildImageContentValues()
                    // Registering the absolute path in the DATA column makes the file visible to
                    // the media index on older versions.
                    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                    getAppContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
                if (applyWatermark) bitmap.recycle()
                fileUri = getFileUri(getAppContext(), file)
                return SaveResult(fileUri, nonWatermarkUri ?: fileUri)
            } catch (e: IOException) {
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
                return null
            }
        }

        // Reached only on API 29+ when the MediaStore insert returned null.
        return null
    }
}
