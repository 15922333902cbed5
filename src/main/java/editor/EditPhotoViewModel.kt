/*
 * Drives the photo editor screen: it loads the picked photo, asks the server to detect objects,
 * sends erase requests and saves the result to the gallery. Each erase response is pushed onto
 * editHistory, and the top of that stack is the picture being shown. Undo and redo move entries
 * between editHistory and redoStack, and showHistoryTop then rebuilds the shown bitmap and the set
 * of removed ids from what remains. sessionId ties the calls together: while it is empty, a scan
 * or erase uploads the temp image, and after that only the id is sent. loadInitialBitmap is
 * expected to run first, because it fills originalBitmap, maxDimension and imageQualities, which
 * later calls read.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.util.Base64
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.remove.base.BaseViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ui.UiEvent
import ext.toBitmap
import app.save.SaveResult
import image.AppConfig
import image.ImageStorage
import image.SubscriptionRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.Stack
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.ApiService
import app.network.safeApiCallRetriable
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.network.model.LargeImageResponse
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.network.model.SaveLargeImageModel
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.repository.AdsService
import app.events.ScreenState
import timber.log.Timber
import app.service.isTrue
import util.isNetworkAvailable

class EditPhotoViewModel(
    override val bitmapHandler: ImageStorage,
    override val subscriptionRepository: SubscriptionRepository,
    override val context: Context,
    override val call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Tracks whether FIRST_TIME_PROCESSED_IMAGE has been sent; it is changed only through
     * setProcessedLogged.
     */
    private var processedLogged = false

    fun setProcessedLogged(value: Boolean) {
        // The event is logged only on a change from false to true, so repeated true calls log
        // once, and setting false arms it again.
        if (!processedLogged && value) {
            Firebase.analytics.logEvent(
                "FIRST_TIME_PROCESSED_IMAGE",
                Bundle().apply {
                    putString("session_id", sessionId)
                }
            )
        }
        processedLogged = value
    }

    private var clickSaveLogged = false

    fun setClickSaveLogged(value: Boolean) {
        // Same once-only rule as setProcessedLogged, here for the first save tap.
        if (!clickSaveLogged && value) {
            Firebase.analytics.logEvent(
                "FIRST_TIME_CLICK_SAVE",
                Bundle().apply {
                    putString("session_id", sessionId)
                }
            )
        }
        clickSaveLogged = value
    }

    /** Whether FIRST_TIME_CLICK_SAVE was logged. */
    fun isClickSaveLogged(): Boolean = clickSaveLogged

    private var savedLogged = false

    fun setSavedLogged(value: Boolean) {
        // Same once-only rule, for the first successful gallery save; all three save paths call
        // it.
        if (!savedLogged && value) {
            Firebase.analytics.logEvent(
                "FIRST_TIME_SAVED_SUCCESSFULLY",
                Bundle().apply {
                    putString("session_id", sessionId)
                }
            )
        }
        savedLogged = value
    }

    /**
     * One-off UI events passed to emitError; SaveImage carries the quality that the failed save
     * used.
     */
    sealed class EditAction : UiEvent {
        object ScanError : EditAction()
        data class SaveImage(val quality: ImageQuality) : EditAction()
        object NetworkError : EditAction()
    }

    /**
     * Gallery result of the last save; it stays null when a save fails.
     */
    var savedImage: SaveResult? = null

    /**
     * Ids of every removed object in editHistory; updateEraseRespond appends to it after an erase,
     * and showHistoryTop rebuilds it after undo, redo and revert.
     */
    private val removedIds = mutableListOf<String>()

    /**
     * Stack of erase responses; the top holds the current edited image and its mask, and the next
     * erase sends that mask as its mask base.
     */
    private val editHistory = Stack<EraseObjectResponseV5>()
    /**
     * Holds responses popped by undo; revert and every successful erase clear it, so redo only
     * works right after undo.
     */
    private val redoStack = Stack<EraseObjectResponseV5>()
    /**
     * Created with no replay, so a state emitted while nothing collects is dropped rather than
     * kept.
     */
    private val _screenState = MutableSharedFlow<ScreenState>()
    val screenState: SharedFlow<ScreenState> = _screenState.asSharedFlow()

    /**
     * Null until the first successful scan; after that it holds the server's objects sorted by box
     * area, each with a cropped JPEG preview.
     */
    private val _detectedObjects = MutableStateFlow<List<DetectObjectModel>?>(null)
    val detectedObjects: StateFlow<List<DetectObjectModel>?> = _detectedObjects

    private val _removedIds = MutableSharedFlow<Set<String>>()
    val removedIdsFlow: SharedFlow<Set<String>> = _removedIds.asSharedFlow()

    /**
     * Bitmap shown in the editor: the original after loading or revert, otherwise the result of
     * the latest erase still in history.
     */
    private val _editedImage = MutableStateFlow<Bitmap?>(null)
    val editedImage: StateFlow<Bitmap?> = _editedImage.asStateFlow()
    /**
     * Kept equal to whether editHistory is non-empty.
     */
    private val _eraseDone = MutableStateFlow(false)
    val eraseDone: StateFlow<Boolean> = _eraseDone.asStateFlow()

    /**
     * Set after the first successful server save; later server saves then send no original image.
     */
    private var largeImageSaved = false

    private var originalBitmap: Bitmap? = null

    private var resultBitmap: Bitmap? = null

    /**
     * Longer side of the large temp image; it decides which qualities are offered.
     */
    private var maxDimension = 0

    /**
     * Set by a successful scan and never reset here.
     */
    @JvmField
    var aiScanDone = false
    /**
     * True after any erase that has not been undone or reverted.
     */
    fun hasHistory(): Boolean = editHistory.isNotEmpty()

    /** Whether an undone erase can be re-applied. */
    fun canRedo(): Boolean = redoStack.isNotEmpty()

    /** The photo as loaded, before any erase. */
    val originalImage: Bitmap? get() = originalBitmap

    /** Forgets the server session, so the next erase uploads the photo again. */
    fun clearSession() {
        sessionId = ""
    }

    /** Steps back one erase: the last result moves to the redo stack and the one before it shows. */
    suspend fun undo() {
        // With an empty history the call returns without emitting UndoDone.
        if (editHistory.isEmpty()) return
        redoStack.push(editHistory.pop())
        showHistoryTop()
        emitScreenState(ScreenState.UndoDone)
    }

    /** Re-applies the last undone erase. */
    suspend fun redo() {
        if (redoStack.isEmpty()) return
        editHistory.push(redoStack.pop())
        showHistoryTop()
        emitScreenState(ScreenState.RedoDone)
    }

    /** Drops every erase and shows the original photo again. */
    suspend fun revert() {
        // Both stacks are cleared, so redo cannot bring erases back after a revert.
        editHistory.clear()
        redoStack.clear()
        showHistoryTop()
        emitScreenState(ScreenState.ResetDone)
    }

    private suspend fun showHistoryTop() {
        // When the history is empty, the original photo is shown.
        val top = if (editHistory.isEmpty()) null else editHistory.peek()
        _editedImage.emit(top?.editedImage?.image?.toBitmap(context) ?: originalBitmap)
        _eraseDone.value = editHistory.isNotEmpty()
        // Rebuilt from scratch because undo drops a whole response whose ids must leave the set;
        // updateEraseRespond filled each response's deletedIds.
        removedIds.clear()
        editHistory.forEach { removedIds.addAll(it.deletedIds) }
        _removedIds.emit(removedIds.toSet())
    }

    /**
     * Set by successful saves, cleared by each new erase, and read by canSave.
     */
    var saved = false
        private set

    private val TAG = "EditPhotoViewModel"
    suspend fun emitScreenState(state: ScreenState) {
        Timber.tag(TAG).d("emitScreenState state ${state.name}")
        _screenState.emit(state)
    }

    /**
     * Filled by the coroutine in loadInitialBitmap; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageQualities: List<ImageQuality>

    /**
     * Saving needs at least one erase in history and no save since the last erase; undo does not
     * reset saved.
     */
    fun canSave(): Boolean {
        return editHistory.isNotEmpty() && !saved
    }

    /**
     * Empty means the next scan or erase uploads the temp image file; every successful scan and
     * erase updates it.
     */
    @JvmField
    var sessionId = ""

    /**
     * The first scan sets it from the session id, and each erase replaces it with the edited image
     * id; analytics events send it.
     */
    @JvmField
    var imageId = ""

    fun loadInitialBitmap() {
        Firebase.analytics.logEvent(
            "EDITOR_LOAD_IMAGE",
            Bundle()
        )
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; originalBitmap stays null until this line finishes.
            originalBitmap = bitmapHandler.loadBitmap(bitmapHandler.tempImagePath)
            val (w, h) = bitmapHandler.largeTempImageSize
            maxDimension = max(w, h)
            // NORMAL is always offered. A longest side above BEST's threshold adds HIGH and BEST;
            // one above HIGH's threshold but not BEST's adds only HIGH.
            val availableQuality = mutableListOf(ImageQuality.NORMAL)
            if (maxDimension > ImageQuality.BEST.threshold) {
                availableQuality.addAll(
                    listOf(
                        ImageQuality.HIGH,
                        ImageQuality.BEST
                    )
                )
            } else if (maxDimension > ImageQuality.HIGH.threshold) {
                availableQuality.add(ImageQuality.HIGH)
            }

            imageQualities = availableQuality
            // imageQualities is assigned before this emit, so collectors of editedImage already
            // find it set.
            _editedImage.emit(originalBitmap)
        }
    }

    fun startAIScan() {
        // Taken before the coroutine starts, so the logged duration includes the network check and
        // the request.
        val startTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                emitScreenState(ScreenState.InternetError)
                return@launch
            }

            val request = ScanObjectModel()

            // The first scan uploads the preview image file; later scans reuse the server session.
            if (sessionId.isEmpty()) {
                request.setOriginalPreviewImage(bitmapHandler.tempImageFile)
            } else {
                request.setSessionId(sessionId)
            }

            val result = safeApiCallRetriable {
                call.aiDetection(
                    Locale.getDefault().language,
                    request.sessionId,
                    request.originalPreviewImage
                )
            }

            when (result) {
                is CustomResult.Success -> {
                    aiScanDone = true
                    if (!processedLogged) {
                        setProcessedLogged(true)
                    }
                    sessionId = result.data.sessionId
                    // imageId keeps its value if an earlier scan or erase already set it.
                    if (imageId.isEmpty()) {
                        imageId = sessionId
                    }
                    // Boxes are read as left, top, right, bottom and sorted by ascending area. For
                    // example, [10, 20, 110, 70] has area 100 × 50 = 5000 and comes before larger
                    // boxes.
                    val detectedObjects = result.data.objects.sortedBy { (it.box[2] - it.box[0]) * (it.box[3] - it.box[1]) }
                    detectedObjects.forEach { obj ->
                        originalBitmap?.let { bitmap ->
                            // Crop the object's bounding box and keep it as a JPEG preview
                            val box = RectF(
                                obj.box[0],
                                obj.box[1],
                                obj.box[2],
                                obj.box[3]
                            )
                            // The float box is cut to whole pixels and cropped from
                            // originalBitmap, so box coordinates are taken in that bitmap's pixel
                            // space.
                            val cropped = Bitmap.createBitmap(
                                bitmap,
                                box.left.toInt(),
                                box.top.toInt(),
                                box.width().toInt(),
                                box.height().toInt()
                            )
                            val stream = ByteArrayOutputStream()
                            cropped?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            // Stored on the model object, so the emitted list carries the preview.
                            obj.maskImageBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                        }
                    }
                    _detectedObjects.emit(detectedObjects)
                    // An empty list is still emitted, followed by NoObjectDetected.
                    emitScreenState(if (detectedObjects.isEmpty()) ScreenState.NoObjectDetected else ScreenState.DetectedObject)
                }

                is CustomResult.Error -> {
                    // Errors return early, so only successful scans log EDITOR_SCAN_OBJECTS.
                    emitError(result.errorCode, EditAction.ScanError)
                    return@launch
                }
            }

            val endTime = System.currentTimeMillis()
            // For example, 2345 ms becomes 2.345 s and is logged as 2.3.
            val durationSec = (endTime - startTime).toDouble() / 1000

            val formattedDuration = String.format("%.1f", durationSec)
            Firebase.analytics.logEvent(
                "EDITOR_SCAN_OBJECTS",
                Bundle().apply {
                    putString("session_id", sessionId)
                    putString("duration", formattedDuration)
                }
            )
        }
    }

    fun erase(selectedIds: List<String>, selectedObjects: List<String>, maskBitmap: Bitmap?) {
        Timber.tag(TAG).d("erase $selectedIds $selectedObjects $maskBitmap")
        Firebase.analytics.logEvent(
            "EDITOR_CLICK_REMOVE",
            Bundle().apply {
                putString("session_id", sessionId)
                putString("image_id", imageId)
                // Mode is Brush whenever a mask bitmap is passed, even if objects are selected
                // too.
                putString("mode", if (maskBitmap != null) "Brush" else "AutoAI")
                // Object types are joined with commas and cut to 100 characters.
                putString(
                    "removed_object_types",
                    selectedObjects.joinToString(",").take(100)
                )
            }
        )
        viewModelScope.launch(Dispatchers.IO) {
            // Without a connection the erase stops before any request is built.
            if (!isNetworkAvailable(context)) {
                emitError(1600, EditAction.NetworkError)
                return@launch
            }

            val request = EraseObjectModel()

            // Set before the empty check, so the request always carries the current id.
            request.setSessionId(sessionId)

            val lastImage = if (editHistory.isNotEmpty()) editHistory.peek() else null

            if (sessionId.isEmpty()) {
                request.setOriginalPreviewImage(bitmapHandler.tempImageFile)
            }

            // The previous result's mask is written to a file and sent as the mask base, which
            // brings the earlier erases into this request.
            lastImage?.editedImage?.mask?.let {
                request.setMaskBase(bitmapHandler.saveBase64Image(
                    base64Image = lastImage.editedImage?.mask ?: "",
                    fileNamePrefix = "mask_base"
                ))
            }

            // The brush mask is saved as PNG, which is lossless.
            maskBitmap?.let {
                request.setMaskBrush(bitmapHandler.saveBitmapToFile(
                    it,
                    "mask_brush",
                    Bitmap.CompressFormat.PNG
                ))
            }

            if (selectedIds.isNotEmpty()) {
                // Only objects from the latest scan whose maskId was selected are sent; selected
                // ids with no matching object are dropped.
                val filteredShapes = (
                        _detectedObjects.value ?: emptyList()
                        ).filter { it.maskId in selectedIds }

                // Float box values are truncated to ints, so 12.9 becomes 12.
                request.setMaskObjects(filteredShapes.map { shape ->
                    MaskObject(
                        box = shape.box.toList().map { it.toInt() },
                        mask = shape.mask
                    )
                })
            }

            val result = safeApiCallRetriable {
                call.eraseObjectV6(
                    request.sessionId,
                    request.originalImage,
                    request.maskBase,
                    request.maskBrush,
                    request.maskObjects
                )
            }

            when (result) {
                is CustomResult.Success -> {
                    if (!processedLogged) {
                        setProcessedLogged(true)
                    }
                    // A null session id becomes empty, so the next scan or erase uploads the photo
                    // again.
                    sessionId = result.data.sessionId ?: ""
                    imageId = result.data.editedImage?.imageId ?: ""
                    // A response with no edited image leaves editedImage unchanged but is still
                    // pushed onto history.
                    result.data.editedImage?.let { edited ->
                        _editedImage.emit(edited.image?.toBitmap(context))
                    }
                    updateEraseRespond(result.data, selectedIds)

                    emitScreenState(ScreenState.DeleteObjectSuccess)

                    // Counts successful removals in AdsService; the interstitial rule below reads
                    // this count.
                    AdsService.removalCount++

                    saved = false

                    // A new erase starts a new branch, so anything undone can no longer be redone.
                    redoStack.clear()

                    // Interstitial is shown once, right after the configured number of removals
                    if (AdsService.removalCount == (AppConfig.interstitialAdsConfig?.afterRemoveTimes
                            ?: Int.MAX_VALUE) + 1 && AppConfig.interstitialAdsConfig?.enable.isTrue()
                    ) {
                        // Waits half a second after DeleteObjectSuccess before asking for the ad.
                        delay(500)
                        emitScreenState(ScreenState.ShowInterstitialAds)
                    }
                }

                is CustomResult.Error -> {
                    // Every erase error code is reported with NetworkError.
                    emitError(result.errorCode, EditAction.NetworkError)
                }
            }
            Timber.tag(TAG).d("Erase done")
        }
    }

    private suspend fun updateEraseRespond(response: EraseObjectResponseV5, removeIds: List<String>) {
        // The response is changed in place: its imageId is copied to the ViewModel, and the
        // removed ids are added to deletedIds, which showHistoryTop reads later.
        editHistory.push(response.apply {
            editedImage?.imageId?.let { id -> this@EditPhotoViewModel.imageId = id }
            deletedIds += removeIds
        })

        _eraseDone.value = true
        Timber.tag(TAG).d("updateEraseRespond done")

        Timber.tag(TAG).d("removeIds $removedIds $removeIds")
        // Appended rather than rebuilt, because a new erase only adds ids.
        removedIds.addAll(removeIds)

        Timber.tag(TAG).d("removeIds emit ${removedIds.toSet()}")
        _removedIds.emit(removedIds.toSet())
    }

    fun saveImageToGallery() {
        Firebase.analytics.logEvent(
            "EDITOR_CLICK_SAVE",
            Bundle().apply {
                putString("session_id", sessionId)
                putString("image_id", imageId)
            }
        )
        viewModelScope.launch(Dispatchers.IO) {
            emitScreenState(ScreenState.SavingImage)
            // Null when history is empty; otherwise the base64 image of the top result.
            val currentEdit = editHistory.isNotEmpty().let {
                if (!it) null else editHistory.peek().editedImage?.image
            }.takeIf { editHistory.isNotEmpty() }
            // With no erase the original is saved; a top entry without an image leaves
            // resultBitmap null, and the save then fails with 1400.
            resultBitmap = if (editHistory.isEmpty()) {
                originalBitmap
            } else {
                currentEdit?.toBitmap(context)
            }
            // Cleared first, so a failed save leaves savedImage null rather than the previous
            // result.
            savedImage = null
            resultBitmap?.let {
                savedImage = bitmapHandler.saveBitmapToGallery(
                    bitmap = it,
                    folderName = context.getString(R.string.app_name)
                )
            }
            if (savedImage == null) {
                emitError(1400, EditAction.SaveImage(ImageQuality.NORMAL))
                return@launch
            }
            saved = true
            emitScreenState(ScreenState.HideSavingImage)
            emitScreenState(ScreenState.SaveDone)
            // Read and write are separate steps that raise SAVED_IMAGE_COUNT by one per successful
            // save; apply writes in the background.
            val currentCount =
                IxveLioApplication.instance.getSharedPreferences(
                    "snap_edit",
                    Context.MODE_PRIVATE
                ).getInt("SAVED_IMAGE_COUNT", 0)
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit()
                .putInt("SAVED_IMAGE_COUNT", currentCount + 1)
                .apply()

            if (!savedLogged) {
                setSavedLogged(true)
            }
        }
    }

    fun saveLargeImageToGallery(imageQuality: ImageQuality, isImageViewShowing: Boolean = false) {
        Firebase.analytics.logEvent(
            "EDITOR_CLICK_SAVE",
            Bundle().apply {
                putString("session_id", sessionId)
                putString("image_id", imageId)
            }
        )

        viewModelScope.launch(Dispatchers.IO) {
            // When the image view is on screen, waits a short time before the saving state shows.
            if (isImageViewShowing) {
                delay(100)
            }

            emitScreenState(ScreenState.SavingImage)
            // The config flag picks local compositing or the server path; the server path falls
            // back to local on failure.
            if (AppConfig.removeObjectConfig.saveImageLocalEnable) {
                saveImageFromLocal(imageQuality)
            } else {
                saveLargeImage(imageQuality)
            }
        }
    }

    suspend fun saveImageFromLocal(imageQuality: ImageQuality) {
        // Mask of the latest erase; null when nothing was erased.
        val base64EditImage = if (editHistory.isEmpty()) null else editHistory.peek().editedImage?.mask
        // Only HIGH caps the size; other qualities keep the large image at full size.
        val maxSize = if (imageQuality == ImageQuality.HIGH) imageQuality.size else Integer.MAX_VALUE
        val (largeWidth, largeHeight) = bitmapHandler.largeTempImageSize
        // Landscape 4000 × 2000 with a cap of 1000 gives ratio 2.0, width 1000 and height 500;
        // portrait 2000 × 4000 gives height 1000 and width 500.
        val ratio = largeWidth.toFloat() / largeHeight
        val bitmapWidth: Int
        val bitmapHeight: Int

        if (ratio > 1f) { // Landscape
            bitmapWidth = min(largeWidth, maxSize)
            bitmapHeight = (bitmapWidth / ratio).toInt()
        } else { // Portrait or square
            bitmapHeight = min(largeHeight, maxSize)
            bitmapWidth = (bitmapHeight * ratio).toInt()
        }

        // The original is loaded from the large temp file and scaled with the same cap, then drawn
        // at the origin beneath the edit.
        val scaledOriginal = bitmapHandler.scaleBitmap(
            bitmap = bitmapHandler.loadBitmap(bitmapHandler.largeTempImagePath),
            size = maxSize
        )
        // Canvas needs a mutable bitmap, so the edit is copied as mutable ARGB_8888; with no
        // edited image the save reports 1400 and returns.
        val bitmap = _editedImage.value?.copy(Bitmap.Config.ARGB_8888, true)?.let {
            Bitmap.createScaledBitmap(it, bitmapWidth, bitmapHeight, true)
        } ?: return emitError(1400, EditAction.SaveImage(imageQuality))

        // Keep the edited pixels only inside the mask, then fill the rest from the original image
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // DST_IN keeps the edit only where the mask has alpha, scaled by that alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        val maskBitmap = Bitmap.createScaledBitmap(
            (base64EditImage ?: "").toBitmap(context),
            bitmapWidth,
            bitmapHeight,
            true
        )
        canvas.drawBitmap(maskBitmap, 0f, 0f, paint)
        // DST_OVER paints the original behind the kept pixels, so it shows wherever the previous
        // step left transparency.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        canvas.drawBitmap(scaledOriginal!!, 0f, 0f, paint)

        // resultBitmap is set before the gallery save, even if that save then fails.
        resultBitmap = bitmap
        savedImage = bitmapHandler.saveBitmapToGallery(
            bitmap = bitmap,
            folderName = context.getString(R.string.app_name)
        )
        // A failed save reports its error and stops here.
        if (savedImage == null) {
            emitError(1400, EditAction.SaveImage(imageQuality))
            return
        }
        // Unlike the other two save paths, this one leaves SAVED_IMAGE_COUNT unchanged.
        emitScreenState(ScreenState.HideSavingImage)
        emitScreenState(ScreenState.SaveDone)
        saved = true

        if (!savedLogged) {
            setSavedLogged(true)
        }
    }

    private suspend fun saveLargeImage(imageQuality: ImageQuality) {
        val requestData = SaveLargeImageModel()

        // The current preview bitmap is always sent as a JPEG file.
        requestData.setPreviewImageFile(bitmapHandler.saveBitmapToFile(editedImage.value!!,"preview_image_to_save",Bitmap.CompressFormat.JPEG))

        // Save the original image, if needed
        if (!largeImageSaved) {
            // HIGH sends the large image scaled to its size as a quality-90 JPEG; other qualities
            // send the large temp file unchanged.
            if (imageQuality == ImageQuality.HIGH) {
                val scaledBitmap = bitmapHandler.scaleBitmap(
                    bitmap = bitmapHandler.loadBitmap(bitmapHandler.largeTempImagePath),
                    size = imageQuality.size
                )
                val scaledBase64 = ByteArrayOutputStream().apply {
                    scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, this)
                }.toByteArray().let {
                    Base64.encodeToString(it, Base64.DEFAULT)
                }
                requestData.setOriginalImageFile(bitmapHandler.saveBase64Image(
                    base64Image = scaledBase64, fileNamePrefix = "HIGH_QUALITY_IMAGE"
                ))
            } else {
                requestData.setOriginalImageFile(File(bitmapHandler.largeTempImagePath))
            }
        }

        // Save the mask image, if available
        val lastEdit = if (editHistory.isNotEmpty()) editHistory.peek() else null
        // The latest erase's mask is sent as the preview mask; with no erase, none is sent.
        if (lastEdit?.editedImage?.mask != null) {
            requestData.setPreviewMask(bitmapHandler.saveBase64Image(
                base64Image = lastEdit.editedImage?.mask ?: "", fileNamePrefix = "preview_mask_to_save"
            ))
        }

        requestData.setSessionId(sessionId)

        when (val apiResult = safeApiCallRetriable {
            call.saveLargeImage(
                requestData.sessionId,
                requestData.originalImage,
                requestData.previewImage,
                requestData.maskBase
            )
        }) {
            is CustomResult.Success -> {
                // The success payload is cast to LargeImageResponse.
                val saveLargeImageResult = apiResult.data as LargeImageResponse
                val currentCount =
                    IxveLioApplication.instance.getSharedPreferences(
                        "snap_edit",
                        Context.MODE_PRIVATE
                    ).getInt("SAVED_IMAGE_COUNT", 0)

                IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit {
                    putInt("SAVED_IMAGE_COUNT", currentCount + 1)
                }
                // Set before decoding, so even after a fallback to local saving, later server
                // saves do not upload the original again.
                largeImageSaved = true
                val largeBitmap = saveLargeImageResult.largeImageToSave?.toBitmap(context)
                // When no large bitmap comes back, the image is composited locally at the same
                // quality.
                if (largeBitmap == null) {
                    saveImageFromLocal(imageQuality)
                    return
                }
                resultBitmap = largeBitmap
                savedImage = bitmapHandler.saveBitmapToGallery(
                    bitmap = largeBitmap,
                    folderName = context.getString(R.string.app_name)
                )
                if (savedImage == null) {
                    emitError(1400, EditAction.SaveImage(imageQuality))
                    return
                }
                emitScreenState(ScreenState.HideSavingImage)
                emitScreenState(ScreenState.SaveDone)
                saved = true

                if (!savedLogged) {
                    setSavedLogged(true)
                }
            }

            is CustomResult.Error -> {
                // On a server failure the local path runs instead and reports its own errors.
                saveImageFromLocal(imageQuality)
                return
            }
        }
    }
}
