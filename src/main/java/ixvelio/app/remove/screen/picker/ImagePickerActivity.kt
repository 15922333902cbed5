/*
 * Lets the user pick an image from device albums or take one with the camera, then either returns
 * it to the caller or hands it to the view model for processing. onCreate wires an image grid and
 * an album list to two controllers and starts collecting the album flow. Each album emission
 * selects the first album and starts a paged image load for it. A picked image may first wait
 * behind an interstitial ad, then goes through deliverImage, and the view model's onProcessing,
 * onProcessSuccess and onProcessError callbacks drive the loading indicator and navigation. The
 * binding exists only between onCreate and onDestroy, and most methods assume they run in that
 * window.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import app.popup.PermissionDialogFragment
import app.remove.base.BaseActivity
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.R
import image.AppConfig
import app.picker.ImagePickerPermissionListener
import app.picker.ImagePickerViewModel
import model.Album
import databinding.ActivityImagePickerBinding
import app.service.getFileUri
import app.service.orFalse

class ImagePickerActivity : BaseActivity(),
    ImagePickerController.ImagePickerListener,
    AlbumPickerController.AlbumSelectionListener {

    /**
     * Cleared in onDestroy, so each binding!! below must run while the activity is alive;
     * bindNativeAd checks for null instead, so an ad callback arriving after destroy does nothing.
     */
    private var binding: ActivityImagePickerBinding? = null
    override val viewModel: ImagePickerViewModel by viewModel()

    /** The screen's binding (null once destroyed), for the listeners that hide the album list. */
    fun getBinding(): ActivityImagePickerBinding? = binding

    /**
     * Assigned in onCreate before setupLoader, whose album collector writes into it.
     */
    lateinit var imagePickerController: ImagePickerController
    private lateinit var albumPickerController: AlbumPickerController

    /**
     * Kept so that choosing another album can cancel the previous image collector, and so that
     * setupLoader can tell whether an album collector already exists.
     */
    private var imageLoadJob: Job? = null
    private var albumLoadJob: Job? = null
    private var constraintSet: ConstraintSet? = null

    /**
     * Lazy, so the intent is read only when first used; a missing extra means "REMOVAL", and only
     * "ENHANCE" or "REMOVAL" change behaviour below.
     */
    private val imagePickerType by lazy {
        intent.getStringExtra("FEATURE") ?: "REMOVAL"
    }

    @JvmField
    var permissionDialog: PermissionDialogFragment? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. Any result other than RESULT_OK, such as a cancelled camera,
     * runs the normal back handling.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A camera capture written to EXTRA_OUTPUT may return no data URI: the photo is then in
            // the temp file that onCameraClick kept on the view model.
            if (result.data != null && result.data?.data != null) {
                val uri = result.data!!.data!!
                deliverImage(uri)
            } else {
                // If neither a data URI nor a temp file is available, the picker goes back instead
                // of delivering anything.
                viewModel.imageFile?.let { deliverImage(getFileUri(this, it)) } ?: onBackPressedDispatcher.onBackPressed()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onProcessSuccess() {
        hideLoading()
        navigateToEditor()
    }

    override fun onProcessError() {
        super.onProcessError()
        hideLoading()
        showErrorDialog()
    }

    override fun onProcessing() {
        showLoading()
    }

    /** The picked image is processed: opens the editor (REMOVAL) or the enhance screen (ENHANCE) and leaves the picker. */
    private fun navigateToEditor() {
        if (imagePickerType == "ENHANCE") launchEnhanceActivity() else launchEditor()
        finish()
    }

    /**
     * Rotates the toggle arrow 0 to -180 degrees when opening and -180 to 0 when closing, pivoting
     * on its centre; fillAfter keeps the end angle, so the arrow stays flipped while the list is
     * open.
     */
    fun setAlbumVisible(visible: Boolean) {
        binding!!.layoutAlbum.isVisible = visible
        val from = if (visible) 0f else -180f
        val to = if (visible) -180f else 0f
        val rotateAnimation = RotateAnimation(
            from,
            to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 200
        rotateAnimation.fillAfter = true

        binding!!.ivToggle.startAnimation(rotateAnimation)
    }

    fun setupLoader() {
        if (albumLoadJob != null && albumLoadJob!!.isCancelled) {
            albumLoadJob?.cancel()
        }
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the activity stops and runs it again on
            // the next start, which cancels the child albumLoadJob along with it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Start the existing loader if it is still pending instead of launching a new one
                if (albumLoadJob != null && !albumLoadJob?.isCancelled.orFalse()) {
                    if (!albumLoadJob?.isActive.orFalse()) {
                        albumLoadJob?.start()
                        return@repeatOnLifecycle
                    }
                }
                albumLoadJob = launch {
                    // Every emission rebuilds the album list and reselects the first album, which
                    // restarts its image load.
                    viewModel.albumFlow().collect { albums ->
                        albumPickerController.setAlbum(albums)
                        albumPickerController.requestModelBuild()

                        // Select the first album by default
                        val firstAlbum = albums.firstOrNull()
                        if (firstAlbum != null) {
                            startLoadImages(firstAlbum)
                            imagePickerController.setAlbum(firstAlbum)
                        }
                    }
                }
            }
        }

        // With picker ads enabled, an ad AdsService already holds is shown at once and a further
        // load is requested without a listener. Otherwise the load's listener binds the ad when it
        // arrives. A null config reads as disabled.
        val nativeAdsConfig = AppConfig.nativeAdsConfig
        if (nativeAdsConfig?.imagePickerEnabled.orFalse()) {
            AdsService.apply {
                if (nativeAdSecondary != null) {
                    bindNativeAd(nativeAdSecondary!!)
                    loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER, null)
                } else {
                    loadNativeAd(
                        AdsService.AdsPosition.IMAGE_PICKER,
                        object : AdsService.NativeAdListener {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                bindNativeAd(nativeAd)
                            }

                        },
                    )
                }
            }
        }
    }

    /**
     * Assigns the asset views before filling them and calls setNativeAd last, so the native ad
     * view knows which views hold the headline, body, button and icon. A missing icon leaves the
     * image empty.
     */
    fun bindNativeAd(nativeAd: NativeAd) {
        val binding = binding ?: return
        val ad = binding.adView.root
        ad.headlineView = binding.adView.tvHeadline
        ad.bodyView = binding.adView.tvBody
        ad.callToActionView = binding.adView.btnAction
        ad.iconView = binding.adView.imvIcon

        binding.adView.groupContent.isVisible = true

        (ad.headlineView as TextView).text = nativeAd.headline
        (ad.bodyView as TextView).text = nativeAd.body
        (ad.callToActionView as Button).text = nativeAd.callToAction

        (ad.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)

        ad.setNativeAd(nativeAd)
    }

    private fun startLoadImages(album: Album) {
        // The previous album's job is cancelled first; cancelling this outer job also ends its
        // repeatOnLifecycle block and the inner collector.
        if (imageLoadJob != null && !imageLoadJob!!.isCancelled) {
            imageLoadJob?.cancel()
        }
        imageLoadJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The earlier album's collector, repeat included, was cancelled above, so only
                // this album feeds submitData.
                launch {
                    viewModel.loadImages(album.album).collect {
                        imagePickerController.submitData(it)
                    }
                }
            }
        }
    }

    /**
     * Hides the list, records the album on the grid controller and the title, then starts the
     * album's image load.
     */
    override fun onAlbumSelected(album: Album) {
        setAlbumVisible(false)
        imagePickerController.setAlbum(album)
        binding!!.tvTitle.text = album.title
        startLoadImages(album)
    }

    private fun deliverImage(imageUri: Uri) {
        // With SHOULD_SEND_RESULT the picker only chooses: the URI goes back as result data and
        // nothing is processed here.
        if (intent.getBooleanExtra("SHOULD_SEND_RESULT", false)) {
            val result = Intent().apply {
                data = imageUri
            }
            setResult(RESULT_OK, result)
            this.finish()
            return
        }

        // Processing results come back through onProcessing, onProcessSuccess or onProcessError.
        if (imagePickerType == "ENHANCE") {
            viewModel.handleImageForEnhance(imageUri)
        } else {
            viewModel.handleImageForRemoveObject(imageUri)
        }
    }

    override fun onImageSelected(imageUri: Uri) {
        val remoteConfig = AppConfig
        // An interstitial is considered only for REMOVAL when the ads config enables it.
        if (remoteConfig.getAdsConfig().interstitialAdsSelectRemoveObjectImageEnabled &&
            imagePickerType == "REMOVAL"
        ) {
            val sessionCount = IxveLioApplication.instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getInt("HIDE_REFERRER_ADS_AFTER_SESSION", 0)
            val hideAdsSession = remoteConfig.getAdsConfig().hideAdsAfterSession
            // A null hideAdsAfterSession counts as 3. Example: a stored count of 2 gives 2 < 3, so
            // the ad shows and delivery waits for its callback; a count of 3 skips the ad and
            // delivers directly.
            if (sessionCount < (hideAdsSession ?: 3)) {
                AdsService.showInterstitialAd(
                    this,
                    AdsService.AdsPosition.ON_REMOVE,
                ) {
                    deliverImage(imageUri)
                }
                // Returning here keeps the image from being delivered twice, once now and once
                // after the ad.
                return
            }
        }
        deliverImage(imageUri)
    }

    override fun onCameraClick() {
        AdsService.appOpenLoading = true
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens if no app can handle the capture intent or if the temp file cannot be
        // created.
        if (intent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null

            try {
                // Goes into the app's external Pictures directory; a null suffix makes
                // File.createTempFile use ".tmp".
                photoFile = File.createTempFile(
                    /* prefix = */ "snap_edit_camera",
                    /* suffix = */ null,
                    /* directory = */ applicationContext
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )

                // Kept on the view model so the result callback can find the photo when the camera
                // returns no data URI.
                viewModel.imageFile = photoFile
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Timber.tag("LogService").e(ex, "Unable to create camera temp file")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI = getFileUri(this, photoFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                pickImageLauncher.launch(intent)
            }
        }
    }

    override fun onBackPressed() {
        // The first back press only closes an open album list. Otherwise a back event is logged
        // and the activity leaves.
        if (binding!!.layoutAlbum.isVisible) {
            setAlbumVisible(false)
            return
        }
        val param = Bundle()
        Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", param)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityImagePickerBinding.inflate(layoutInflater)
        binding = viewBinding
        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)

        constraintSet = ConstraintSet()
        constraintSet!!.clone(binding!!.root)

        // Both controllers must exist before setupLoader, because its collector calls them.
        imagePickerController = ImagePickerController(imagePickerType, applicationContext, this)

        albumPickerController = AlbumPickerController()
        albumPickerController.listener = this

        binding!!.rvGallery.apply {
            setController(imagePickerController)
            setItemSpacingRes(R.dimen.space_tiny)
            // A three-column grid.
            layoutManager = GridLayoutManager(this@ImagePickerActivity, 3)
        }

        binding!!.rvAlbum.apply {
            layoutManager = LinearLayoutManager(this@ImagePickerActivity, LinearLayoutManager.VERTICAL, false)
            setController(albumPickerController)
        }
        binding!!.layoutSelectedAlbum.setOnClickListener {
            setAlbumVisible(!binding!!.layoutAlbum.isVisible)
        }
        binding!!.layoutAlbum.setOnClickListener {
            setAlbumVisible(false)
        }
        binding!!.ibBack.setOnClickListener { onBackPressed() }

        // Shows the loading indicator while a paging refresh is in progress and hides it in every
        // other state.
        imagePickerController.addLoadStateListener {
            if (it.source.refresh is LoadState.Loading) showLoading() else hideLoading()
        }
        val nativeAdsConfig = AppConfig.nativeAdsConfig
        // The ad container is visible only when picker native ads are enabled; a null config hides
        // it.
        binding!!.adView.root.isVisible = nativeAdsConfig?.imagePickerEnabled.orFalse()
        setupLoader()

        // Asks through Dexter only when write storage is not already granted.
        // ImagePickerPermissionListener handles the outcome.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter
                .withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(ImagePickerPermissionListener(this))
                .check()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is dropped after super.onDestroy, and the null checks in bindNativeAd rely
        // on it.
        binding = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
