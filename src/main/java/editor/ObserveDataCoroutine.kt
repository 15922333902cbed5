/*
 * Keeps the photo editor screen in step with its view model. While the activity is at least
 * CREATED, five coroutines each collect one view model flow and push its values into the views.
 * ObserveDataCoroutine starts the set through repeatOnLifecycle, and ObserveDataScopeBlock
 * launches one child per launcher. Each launcher hands its flow a FlowCollector that does the UI
 * work, and all of them share the activity's binding and view model. Screen states drive progress,
 * toolbar, popups and ads; detected objects fill the drawing view and the object list; removed ids
 * sync masks and selection; bitmaps and the erase flag update the image and the enhance button.
 */
package editor

import analytics.AnalyticsHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.popup.TooltipManager
import preference.PreferenceHelper
import service.showNoNetwork
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.ObjectType
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import app.events.ScreenState

class ObserveDataCoroutine(private val activity: EditPhotoActivity) {

    /**
     * Suspends inside repeatOnLifecycle, so callers should launch it from a coroutine tied to the
     * activity's lifetime.
     */
    suspend fun run() {
        // Below CREATED only happens at DESTROYED, so collection starts once and keeps running
        // while the activity is stopped in the background; UI updates can arrive when the screen
        // is not visible.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The block's own scope is passed in, so all five collectors become its children and
            // are cancelled together when the lifecycle drops below CREATED.
            ObserveDataScopeBlock(activity).run(this)
        }
    }

    class ObserveDataScopeBlock(private val activity: EditPhotoActivity) {

        /**
         * Each launch returns at once, so this method finishes right after starting five
         * concurrent children, and no order between their emissions is set here.
         */
        suspend fun run(scope: CoroutineScope) {
            scope.launch { ScreenStateLauncher(activity).run() }
            scope.launch { DetectedObjectsLauncher(activity).run() }
            scope.launch { BitmapLauncher(activity).run() }
            scope.launch { MaskDeleteIdsLauncher(activity).run() }
            scope.launch { ButtonEnabledLauncher(activity).run() }
        }

        class ScreenStateLauncher(private val activity: EditPhotoActivity) {

            suspend fun run() {
                LogService.log("LogService", "Observing EditPhoto's Screen State")
                // Collect suspends until the flow completes or the scope is cancelled, so this
                // coroutine serves the whole screen session.
                activity.viewModel.screenState.collect(ScreenStateCollector(activity))
            }

            class ScreenStateCollector(private val activity: EditPhotoActivity) :
                FlowCollector<ScreenState?> {
                /**
                 * A null state is skipped. Each state runs one fixed set of UI steps, and any
                 * state not listed falls into the empty else branch.
                 */
                override suspend fun emit(screenState: ScreenState?) {
                    screenState?.let {
                        LogService.log(activity.TAG, "handleScreenState $it")
                        when (it) {
                            ScreenState.SUCCESS -> {
                                activity.hideProgress()
                            }

                            // Unlike InternetError below, this also resets the edit pad and
                            // refreshes the toolbar before the no-network message.
                            ScreenState.NO_INTERNET -> {
                                activity.hideProgress()
                                activity.binding.editPad.reset()
                                activity.updateToolbar()
                                showNoNetwork(activity)
                            }

                            ScreenState.LOADED_PHOTO,
                            ScreenState.DETECT_ERROR,
                            ScreenState.REMOVE_ERROR -> {
                                activity.hideProgress()
                                activity.updateToolbar()
                            }

                            // Same steps as NO_INTERNET without the network message, plus clearing
                            // the drawn bounding box.
                            ScreenState.CLEARING_OBJECT -> {
                                activity.hideProgress()
                                activity.binding.editPad.reset()
                                activity.updateToolbar()
                                activity.binding.editPad.clearBoundingBox()
                            }

                            // The loading popup stays up until a later state calls hideProgress.
                            ScreenState.DETECTING -> {
                                activity.showLoading(activity.getString(R.string.popup_loading_scan_objects))
                            }

                            // Drops all detection results from the pad, the tools and the list,
                            // and the list is hidden with INVISIBLE, so it keeps its layout space.
                            // The view model session is cleared last.
                            ScreenState.REMOVING -> {
                                activity.hideProgress()
                                activity.binding.editPad.clearDetectObj()
                                activity.binding.editTools.resetAiDetect()
                                activity.binding.detectedObjects.clearObjects()
                                activity.binding.detectedObjects.visibility = View.INVISIBLE
                                activity.updateToolbar()
                                activity.viewModel.clearSession()
                            }

                            ScreenState.BUY_PREMIUM -> {
                                activity.showPaywall()
                            }

                            ScreenState.SHOW_ADS -> {
                                // The actionNoAds callback is empty, so nothing follows when no ad
                                // is shown.
                                AdsService.instance.showInterstitialAd(
                                    activity = activity,
                                    on = AdsService.AdsPosition.ON_REMOVE,
                                    actionNoAds = {}
                                )
                            }

                            ScreenState.FINISH -> {
                                activity.finishEditing()
                            }

                            ScreenState.INTENT_ERROR ->
                                activity.showError()

                            ScreenState.SHOW_POPUP_ERROR -> {
                                // A null session id is logged as an empty string, so the event
                                // always carries the session_id key.
                                val sessionId = activity.sessionId
                                Bundle().apply {
                                    putString("session_id", sessionId ?: "")
                                }.also {
                                    AnalyticsHolder.get(AppContext.appContext)
                                        .logEvent(
                                            "POPUP_SOMEWTHING_WRONG_LAUNCH",
                                            it
                                        )
                                }
                                activity.showErrorPopup()
                            }

                            // The states EditPhotoViewModel emits.
                            ScreenState.NoObjectDetected -> {
                                // The object list is made visible even though no objects were
                                // found.
                                activity.hideProgress()
                                activity.binding.detectedObjects.visibility = View.VISIBLE
                                activity.updateToolbar()
                            }

                            ScreenState.DetectedObject,
                            ScreenState.UndoDone,
                            ScreenState.RedoDone,
                            ScreenState.ResetDone -> {
                                activity.hideProgress()
                                activity.updateToolbar()
                            }

                            ScreenState.DeleteObjectSuccess -> {
                                activity.hideProgress()
                                // The erased strokes and objects are gone from the photo now.
                                activity.binding.editPad.reset()
                                activity.updateToolbar()
                            }

                            ScreenState.InternetError -> {
                                activity.hideProgress()
                                showNoNetwork(activity)
                            }

                            ScreenState.APIError -> {
                                activity.hideProgress()
                                activity.showErrorPopup()
                            }

                            ScreenState.ShowInterstitialAds -> {
                                // Same ad call as SHOW_ADS.
                                AdsService.instance.showInterstitialAd(
                                    activity = activity,
                                    on = AdsService.AdsPosition.ON_REMOVE,
                                    actionNoAds = {}
                                )
                            }

                            ScreenState.SavingImage ->
                                activity.showLoading(activity.getString(R.string.popup_loading_save_image))

                            ScreenState.HideSavingImage -> activity.hideProgress()

                            ScreenState.SaveDone -> {
                                val viewModel = activity.viewModel
                                // The session id here comes from the view model, unlike
                                // SHOW_POPUP_ERROR, which reads it from the activity.
                                activity.showSavedImageDialog(viewModel.savedImage, viewModel.sessionId, viewModel.imageId)
                            }

                            else -> {}
                        }
                    }
                }

            }
        }

        class DetectedObjectsLauncher(private val activity: EditPhotoActivity) {

            suspend fun run() {
                activity.viewModel.detectedObjects.collect(DetectedObjectsCollector(activity))
            }

            class DetectedObjectsCollector(private val activity: EditPhotoActivity) :
                FlowCollector<List<DetectObjectModel>?> {
                /**
                 * A null list is skipped, while an empty list still clears the drawing view's
                 * objects, sets the counts to zero and can trigger the tooltip.
                 */
                override suspend fun emit(value: List<DetectObjectModel>?) {
                    value?.let {
                        // apply returns the drawing view, so invalidate redraws once after the
                        // loop rather than once per object.
                        activity.binding.editPad.binding.drawingView.apply {
                            detectedObjects.clear()

                            // Each box is read as left, top, right, bottom and mapped in place by
                            // drawMatrix. For example, a scale of 0.5 with an x shift of 20 turns
                            // box [100, 40, 300, 200] into the rect (70, 20, 170, 100).
                            value.forEach { detectedObj ->
                                val rect = detectedObj.box.let { box ->
                                    RectF(
                                        box[0],
                                        box[1],
                                        box[2],
                                        box[3]
                                    )
                                }
                                drawMatrix.mapRect(rect)
                                detectedObjects.add(
                                    detectedObj.apply {
                                        rectF = rect
                                    }
                                )
                                // Keyed by maskId, so a later object with the same maskId replaces
                                // the earlier pair.
                                masks[detectedObj.maskId] =
                                    Pair(detectedObj.mask, rect)
                            }
                        }.invalidate()

                        activity.binding.detectedObjects.apply {
                            detectedObjects.clear()
                            // The list gets the same instances as the drawing view, not copies.
                            detectedObjects.addAll(value)
                            updateCountText(value.size)
                            val personCount = value.count {
                                // Compares the type string against the enum constant's name.
                                it.type == ObjectType.person.name
                            }
                            val nonPersonCount = value.size - personCount

                            // The type switches to other only when there is no person and at least
                            // one other object. Three cars give other, while two people and a car,
                            // or an empty list, keep the previous objectType.
                            if (personCount == 0 && nonPersonCount > 0) {
                                objectType = ObjectType.other
                            }
                            selectType(objectType)
                        }

                        activity.binding.editTools.updateDetectedCount(value.size)

                        val prefs =
                            IxveLioApplication.instance
                                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        // Defaults to false, so the tooltip shows on the first non-null emission
                        // after install or after the preferences are cleared.
                        val hasSeenAutoTooltip = prefs.getBoolean("auto_ai", false)

                        // The AI tooltip is shown only once
                        if (!hasSeenAutoTooltip) {
                            TooltipManager.showTooltip(
                                activity,
                                activity.binding.aiToolTipAnchor,
                                2,
                                Gravity.TOP
                            )
                            // Written right after showing the tooltip, so later emissions in this
                            // or later sessions skip it.
                            PreferenceHelper.saveBoolean(
                                context = IxveLioApplication.instance,
                                name = "snap_edit", mode = Context.MODE_PRIVATE,
                                key = "auto_ai",
                                value = true
                            )
                        }
                    }
                }

            }
        }

        class BitmapLauncher(private val activity: EditPhotoActivity) {

            suspend fun run() {
                LogService.log(activity.TAG, "observeData bitmapEditingFlow")
                activity.viewModel.editedImage.collect(BitmapCollector(activity))
            }

            class BitmapCollector(private val activity: EditPhotoActivity) :
                FlowCollector<Bitmap?> {
                /**
                 * A null bitmap is ignored, and the pad keeps the image it last showed.
                 */
                override suspend fun emit(value: Bitmap?) {
                    value?.let {
                        activity.binding.editPad.setImageBitmap(value)
                    }
                }
            }
        }

        class MaskDeleteIdsLauncher(private val activity: EditPhotoActivity) {

            suspend fun run() {
                activity.viewModel.removedIdsFlow.collect(MaskDeleteIdsCollector(activity))
            }

            class MaskDeleteIdsCollector(private val activity: EditPhotoActivity) :
                FlowCollector<Set<String>> {
                /**
                 * The incoming set replaces the drawing view's removed ids as a whole, and drawn
                 * paths are dropped. An empty set therefore clears every removed id and every
                 * stroke.
                 */
                override suspend fun emit(value: Set<String>) {
                    LogService.log(activity.TAG, "maskDeleteIdsFow $value")

                    activity.binding.editPad.binding.drawingView.apply {
                        maskDeleteIds.clear()
                        maskDeleteIds.addAll(value)
                        paths.clear()
                    }.invalidate()

                    activity.binding.detectedObjects.apply {
                        // Selection in the list is made to mirror the removed ids exactly.
                        val selectedIds = objectAdapter.selectedIds
                        selectedIds.clear()
                        selectedIds.addAll(value)

                        // The filter is applied and hidden ids are reset before updateSelectedState,
                        // and a full notifyDataSetChanged follows, because the filtering can
                        // change which rows exist.
                        objectAdapter.applyFilter()
                        objectAdapter.hiddenIds.clear()
                        objectAdapter.updateSelectedState()
                        objectAdapter.notifyDataSetChanged()
                    }
                }

            }
        }

        class ButtonEnabledLauncher(private val activity: EditPhotoActivity) {

            suspend fun run() {
                activity.viewModel.eraseDone.collect(ButtonEnabledCollector(activity))
            }

            class ButtonEnabledCollector(private val activity: EditPhotoActivity) :
                FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // The enhance button follows eraseDone directly: enabled on true, disabled on
                    // false.
                    activity.binding.enhanceButton.isEnabled = value
                }
            }
        }
    }
}
