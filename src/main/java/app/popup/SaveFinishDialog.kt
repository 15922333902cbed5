/*
 * Shows a full-height bottom sheet after an image is saved. It holds a preview, the pixel
 * dimensions and byte size, the share, new-image and cross-feature actions, a premium banner and
 * an optional native ad. The host must set the callback and image fields before the view is
 * created, because onViewCreated reads them once. Most taps only forward to callbacks; the close
 * button and onCancel both call onDismissCallback, but only the close button also calls dismiss.
 * The byte size comes from getUriSize and is formatted by toSizeDisplay.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import image.AppConfig
import databinding.DialogSaveFinishBinding
import extensions.hide
import extensions.show
import java.io.FileNotFoundException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import subscription.PremiumStatus
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

class SaveFinishDialog : BottomSheetDialogFragment() {

    /** The cross-feature button (enhance this result / remove objects from it). */
    @JvmField
    var onOtherFeatureCallback: (() -> Unit)? = null
    /** Share. */
    @JvmField
    var onShareCallback: (() -> Unit)? = null
    /** Closed without moving on (close button, back or outside tap). */
    @JvmField
    var onDismissCallback: (() -> Unit)? = null
    /** New image: the picker again. */
    @JvmField
    var onNewImageCallback: (() -> Unit)? = null
    /**
     * When null, a banner tap opens PremiumPlanActivity with the "download_image_banner" source
     * instead.
     */
    var onUnlockProCallback: (() -> Unit)? = null

    var imageUri: Uri? = null
    var imageDescription: String? = null
    /**
     * Width and height for the output label; when the pair is missing, the label shows 0x0.
     */
    var imageSize: Pair<Int, Int>? = null
    /**
     * Drawable resource for the cross-feature button's icon.
     */
    var imageResource: Int? = null

    /**
     * Inflated on first access and reused afterwards, so onCreateView and onViewCreated work on
     * the same views.
     */
    val binding by lazy {
        DialogSaveFinishBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener { onDismissCallback?.invoke(); dismiss() }
        binding.vNew.setOnClickListener {
            onNewImageCallback?.invoke()
        }
        binding.tvShare.setOnClickListener {
            onShareCallback?.invoke()
        }
        binding.vAction.setOnClickListener {
            onOtherFeatureCallback?.invoke()
        }
        binding.ivUnlockProBanner.root.setOnClickListener {
            (onUnlockProCallback ?: { startActivity(PremiumPlanActivity.newIntent(requireContext(), "download_image_banner")) }).invoke()
        }

        imageDescription?.let {
            binding.tvAction.text = it
        }

        // The preview and the size label are filled only when imageUri is set.
        imageUri?.let { uri ->
            binding.imgResult.load(uri)
            binding.tvOutputSize.text = resources.getString(
                R.string.popup_saved_image_output_format,
                "%dx%d".format(imageSize?.first ?: 0, imageSize?.second ?: 0),
                getUriSize(requireContext(), uri).toSizeDisplay()
            )
        }

        imageResource?.let {
            binding.ivAction.setImageResource(it)
        }

        // The ad slot starts hidden. It is shown only when the config enables it and AdsService
        // holds a loaded ad.
        binding.miniNativeAd.hide()

        binding.ivUnlockProBanner.root.isVisible = !PremiumStatus.isPremium()

        val config = AppConfig.nativeAdsConfig
        if (config?.savedImagePopupEnabled == true) {
            AdsService.nativeAd?.let { nativeAd ->
                val adView = binding.miniNativeAd.binding.adView
                (adView.headlineView as TextView).text = nativeAd.headline
                (adView.bodyView as TextView).text = nativeAd.body
                (adView.callToActionView as Button).text = nativeAd.callToAction
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.setNativeAd(nativeAd)
                binding.miniNativeAd.show()
                // Clearing the shared ad means each loaded ad fills one popup only; a later popup
                // shows no ad until AdsService holds another.
                AdsService.nativeAd = null
            }
        }
    }

    // Uses the file descriptor length, falling back to the provider's "_size" column for content URIs.
    private fun getUriSize(context: Context, uri: Uri): Long {
        val contentResolver = context.contentResolver
        val descriptor = try {
            contentResolver.openAssetFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            null
        }
        // use closes the descriptor. A missing file or an unknown length both give -1 here, which
        // sends the lookup to the query below.
        val length = descriptor?.use { it.length } ?: -1L
        if (length != -1L) return length
        if (!uri.scheme.equals("content", ignoreCase = false)) return -1L
        val cursor = contentResolver.query(uri, arrayOf("_size"), null, null, null) ?: return -1L
        return cursor.use {
            val columnIndex = it.getColumnIndex("_size")
            // A provider without a _size column gives -1. A failed read, such as one from an empty
            // cursor, also gives -1 through the catch.
            if (columnIndex == -1) return -1L
            it.moveToFirst()
            try {
                it.getLong(columnIndex)
            } catch (e: Throwable) {
                -1L
            }
        }
    }

    /**
     * Picks the power of 1024 from a base-1024 logarithm. For example, 1,572,864 bytes gives a
     * ratio of about 2.06, so digitGroups is 2 and the result is "1.5 MB". 500 bytes gives 0 and
     * "500 B". Zero and the -1 failure value both show as "0".
     */
    private fun Long.toSizeDisplay(): String {
        if (this <= 0L) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val size = toDouble()
        val digitGroups = (log10(size) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
    }

    /**
     * Runs on back press or an outside tap. It reports the dismissal without calling dismiss,
     * because the sheet is already closing.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissCallback?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
        val behavior = dialog.behavior
        // The sheet opens fully expanded. The peek height is set to the full display height, so
        // the collapsed state is no shorter than the screen.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        return dialog
    }
}
