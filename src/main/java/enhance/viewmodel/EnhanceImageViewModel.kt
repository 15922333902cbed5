package enhance.viewmodel

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.network.ApiService
import app.network.RequestCallbacks
import app.network.safeApiCallRetriable
import app.remove.base.BaseViewModel
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.OriginalSize
import events.EnhanceEvent
import events.Event
import image.ImageStorage
import image.SubscriptionRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import subscription.PremiumStatus
import ui.ErrorType
import ui.UiState

/**
 * The enhance screen. The picked image (ImageStorage's temp file) goes to api/v2/enhance, or to
 * api/v2/pro/enhance for premium users, with the chosen face model and zoom; the answer's first
 * output image is the enhanced picture and its faces are listed per model. Answers are cached per
 * (model, zoom), 4x zoom is for premium users, and the result can be saved to the gallery.
 */
class EnhanceImageViewModel(
    bitmapHandler: ImageStorage,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    private val imageLoader: ImageLoader
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    /** A face the server found: its box and its crop (base64 png) for each face model. */
    data class Face(@JvmField val id: Int, val box: List<Int>, val images: List<String>, @JvmField val selectable: Boolean)

    data class AdditionalFaceState(val modelCount: Int, @JvmField val faces: List<Face>)

    sealed class EditorState {
        object Idle : EditorState()
        data class FaceSelected(@JvmField val faceId: Int) : EditorState()
    }

    /** Processing while enhancing, with the upload's progress, then Ready, or Error with a retry. */
    @JvmField
    val uiState = MutableStateFlow<UiState>(UiState.Ready)
    /**
     * Sends wait only when the buffer is full. Through receiveAsFlow, each event reaches just one
     * collector.
     */
    private val enhanceEvents = Channel<EnhanceEvent>(Channel.BUFFERED)
    val enhanceEventFlow: Flow<EnhanceEvent> = enhanceEvents.receiveAsFlow()
    @JvmField
    val eventChannel = Channel<Event>(Channel.BUFFERED)

    /** Answers by (model, zoom) for the current image. */
    val responseCache = mutableMapOf<Pair<Int, Int>, EnhanceImageResponse>()
    var adShown = false
    var enhanceAdShown = false
    var isUnsaved = false
    @JvmField
    var savedImageUri: Uri? = null
    @JvmField
    var editorState: EditorState = EditorState.Idle
    var zoomFactor = 1
    @JvmField
    var modelIndex = 0
    var currentImagePath: String? = null
    var currentImageUri: Uri? = null

    /**
     * The state starts at 3 models and no faces until the first answer replaces it.
     */
    val additionalFacesState = MutableStateFlow(AdditionalFaceState(3, emptyList()))
    @JvmField
    val additionalFacesFlow: StateFlow<AdditionalFaceState> = additionalFacesState.asStateFlow()
    val originalPathState = MutableStateFlow<String?>(null)
    val originalPathFlow: StateFlow<String?> = originalPathState.asStateFlow()
    val resultPathState = MutableStateFlow<String?>(null)
    val resultPathFlow: StateFlow<String?> = resultPathState.asStateFlow()
    val processedPathState = MutableStateFlow<String?>(null)
    val processedPathFlow: StateFlow<String?> = processedPathState.asStateFlow()
    private val loading = MutableStateFlow(false)
    private var uploadTicker: Job? = null
    @JvmField
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    /** Shows the picked image and enhances it; with no picked image there is nothing to show. */
    fun loadInitialBitmap() {
        val path = bitmapHandler.tempImagePath
        // A missing temp file means no picked image: Error is sent and nothing is enhanced.
        if (!File(path).exists()) {
            enhanceEvents.trySend(EnhanceEvent.Error)
            return
        }
        currentImagePath = path
        originalPathState.value = path
        enhanceImage(zoomFactor, false)
    }

    /** Enhances the image at [factor] with the current model; [force] asks the server again instead of the cache. */
    fun enhanceImage(factor: Int, force: Boolean) {
        // Falls back to the temp file when loadInitialBitmap has not set a path.
        val path = currentImagePath ?: bitmapHandler.tempImagePath
        // The key uses the model index at call time; selectModel sets it before calling here.
        val key = modelIndex to factor
        // The factor is set before the answer arrives, so a failed call still leaves the new
        // factor chosen.
        zoomFactor = factor
        viewModelScope.launch {
            loading.value = true
            enhanceEvents.send(EnhanceEvent.Loading)
            uiState.value = UiState.Processing
            // force skips reading the cache, but a successful new answer still replaces the cached
            // one.
            val cached = if (force) null else responseCache[key]
            // A cached answer skips the upload on IO, so no progress ticker starts.
            val result = cached?.let { CustomResult.Success(it) } ?: withContext(Dispatchers.IO) { upload(File(path), key) }
            // Stops the creeping progress once the call has returned, whatever the result.
            uploadTicker?.cancel()
            // A success that has no output image is handled as a failure.
            val output = (result as? CustomResult.Success)?.data?.outputImages?.firstOrNull()
            if (output == null) {
                val error = result as? CustomResult.Error
                // 1500 maps to outage and 1600 to network. Any other code, or a success without an
                // image, counts as an API error.
                val errorType = when (error?.errorCode) {
                    1500 -> ErrorType.SERVER_OUTAGE
                    1600 -> ErrorType.NETWORK
                    else -> ErrorType.API
                }
                // For a success with no image, the message is the response's own error field.
                val message = if (error != null) error.exception.message else (result as CustomResult.Success).data.error
                // Retry asks the server again at the same factor, bypassing the cache.
                uiState.value = UiState.Error(errorType, message) { enhanceImage(factor, true) }
                enhanceEvents.send(EnhanceEvent.ShowRetry)
            } else {
                val response = (result as CustomResult.Success).data
                responseCache[key] = response
                // There is one file per (model, zoom); for example, model 1 at 2x writes
                // enhanced_1_2.jpg. Showing the same pair again overwrites it.
                val enhanced = withContext(Dispatchers.IO) { bitmapHandler.saveBase64Image(output, "enhanced_${key.first}_${key.second}.jpg") }
                val faces = response.additionalFaces.orEmpty().mapIndexed { index, face ->
                    Face(face.faceId ?: index, face.box.orEmpty(), face.faces.orEmpty(), !face.faces.isNullOrEmpty())
                }
                editorState = EditorState.Idle
                isUnsaved = true
                // The result path is the input image; the processed path is the enhanced one.
                resultPathState.value = path
                processedPathState.value = enhanced.path
                // A missing numOfModels gives 0.
                additionalFacesState.value = AdditionalFaceState(response.numOfModels ?: 0, faces)
                uiState.value = UiState.Ready
                enhanceEvents.send(EnhanceEvent.Loaded)
                // Sent only for a fresh answer, so showing a cached result does not report the
                // missing faces again.
                if (cached == null && faces.isEmpty()) enhanceEvents.send(EnhanceEvent.NoFaceDetected)
            }
            loading.value = false
        }
    }

    /**
     * Posts the image with its model and zoom. The server tells no progress, so the upload's creeps
     * up while the call runs and is complete once the answer starts.
     */
    private suspend fun upload(file: File, key: Pair<Int, Int>): CustomResult<EnhanceImageResponse> {
        // A shared counter, so the callbacks and the ticker step the same value.
        val progress = Ref.IntRef()
        val callbacks = object : RequestCallbacks {
            override fun onStart() = progressTo(progress, 0)
            override fun onFinish() = progressTo(progress, 100)
        }
        val image = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        // JSON in a form field, for example {"model":1,"zoom_factor":2}.
        val requestData = MultipartBody.Part.createFormData("request_data", "{\"model\":${key.first},\"zoom_factor\":${key.second}}")
        return safeApiCallRetriable {
            if (PremiumStatus.isPremium()) call.enhanceImageV2(image, requestData, callbacks) else call.enhanceImage(image, requestData, callbacks)
        }
    }

    /** Sets the upload's progress on the main thread; below 100 it then creeps up 5% each 200 ms, up to 95%. */
    private fun progressTo(progress: Ref.IntRef, percent: Int) {
        viewModelScope.launch {
            // Cancels any running ticker so that two never step the same counter.
            uploadTicker?.cancel()
            progress.element = percent
            updateUploadProgress(progress)
            // From 0, nineteen steps of 5 reach 95 after about 3.8 s. Only onFinish sets 100.
            if (percent < 100) uploadTicker = viewModelScope.launch {
                while (progress.element < 95) {
                    delay(200)
                    progress.element += 5
                    updateUploadProgress(progress)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateUploadProgress(progress: Ref.IntRef) {
        viewModelScope.launch(block = UpdateUploadProgressCoroutine(this, progress, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Picks face model [index]; an enhanced image is enhanced again with it. */
    @JvmOverloads
    fun selectModel(index: Int, force: Boolean = false) {
        modelIndex = index
        // Before the first result only the index changes, and the next enhance uses it.
        if (processedPathState.value != null) enhanceImage(zoomFactor, force)
    }

    /** Picks the zoom, 2x or 4x; 4x is for premium users only, for others nothing changes. */
    @JvmOverloads
    fun selectZoomFactor(factor: Int, force: Boolean = false) {
        // For example, 4 from a free user returns with the zoom unchanged.
        if (factor > 2 && !PremiumStatus.isPremium()) return
        // The same factor again enhances only when forced.
        if (factor != zoomFactor || force) enhanceImage(factor, force)
    }

    /** A new image was picked on this screen: the old image's state is dropped, then the screen reloads (ResetFaces). */
    fun pickupNewImage() {
        viewModelScope.launch {
            // The old state is dropped first; ResetFaces is sent only after that.
            PickupNewImageCoroutine.run(this@EnhanceImageViewModel)
            enhanceEvents.send(EnhanceEvent.ResetFaces)
        }
    }

    /** Saves the enhanced picture, at its own size, to the gallery in the app's folder; Saved comes with [savedImageUri]. */
    fun saveImageToGallery() {
        // With nothing enhanced yet there is nothing to save, and no event is sent.
        val path = processedPathState.value ?: return
        viewModelScope.launch {
            enhanceEvents.send(EnhanceEvent.Saving)
            // OriginalSize keeps the full resolution. allowHardware(false) gives a bitmap whose
            // pixels can be read back.
            val request = ImageRequest.Builder(context).data(File(path)).size(OriginalSize).allowHardware(false).build()
            // Anything other than a BitmapDrawable ends as SaveError.
            val bitmap = (imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
            val saved = bitmap?.let { withContext(Dispatchers.IO) { bitmapHandler.saveBitmapToGallery(it, context.getString(R.string.app_name)) } }
            if (saved == null) {
                enhanceEvents.send(EnhanceEvent.SaveError)
                return@launch
            }
            savedImageUri = saved.savedImage
            // Only a successful save clears isUnsaved.
            isUnsaved = false
            enhanceEvents.send(EnhanceEvent.Saved)
        }
    }
}
