/*
 * Handles three kinds of click with one listener, chosen by the actionId given at construction: 0
 * sets a rating dialog to three stars, 1 runs the save flow of the photo editor, and any other
 * value opens the premium plan screen from home. The target is cast to the type each case expects.
 * In the save flow, premium users save at once. Other users see a quality dialog whose choices map
 * to separate activity actions, or else an interstitial ad.
 */
package app.popup

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.service.isTrue
import billing.PremiumState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import editor.PremiumDialogAction
import editor.SaveImageClickAction
import editor.SaveImageWithPopupAction
import editor.ShowSaveAdsAction
import image.AppConfig
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * The target must be the type that actionId's branch casts to, or the cast throws
 * ClassCastException.
 */
class EditorSaveClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val fragment = target as RatingDialogFragment
                fragment.updateStars(3)
            }

            1 -> {
                val activity = target as EditPhotoActivity

                // The ON_SAVE native ad is requested before the premium check, so it is loaded for
                // premium and free users alike.
                AdsService.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null)

                val viewModel = activity.viewModel
                // The flag is only switched from false to true, so later clicks leave it as it is.
                if (!viewModel.isClickSaveLogged()) {
                    viewModel.setClickSaveLogged(true)
                }
                if (PremiumState.isPremium()) {
                    val viewModel1 = activity.viewModel
                    val imageQualities = viewModel1.imageQualities
                    // With several qualities the last list entry is saved, e.g. with three entries
                    // the third; a single quality takes the plain gallery save.
                    if (imageQualities.size > 1) {
                        viewModel1.saveLargeImageToGallery(viewModel1.imageQualities.last(), false)
                    } else {
                        viewModel1.saveImageToGallery()
                    }
                } else {
                    val imageQualities = activity.viewModel.imageQualities
                    // The dialog needs more than one quality and at least one of the pro or high
                    // tiers enabled in config; otherwise the interstitial path runs.
                    if (imageQualities.size > 1 && (isTrue(AppConfig.availableTiersConfig.pro) || isTrue(AppConfig.availableTiersConfig.high))) {
                        val session = activity.sessionId
                        val imageId = activity.imageId
                        Firebase.analytics.logEvent("POPUP_SELECT_TIER_LAUNCH") {
                            // A null session id is logged as an empty string.
                            param("session_id", session ?: "")
                            param("image_id", imageId)
                        }
                        val imageQualities = activity.viewModel.imageQualities
                        val sessionId = activity.sessionId
                        val dialog = QualitySelectDialog()
                        dialog.arguments = Bundle().apply {
                            this.putStringArray(
                                "ARG_IMAGE_QUALITIES",
                                imageQualities.map { c -> c.name }.toTypedArray()
                            )
                            this@apply.putSerializable("ARG_SESSION_ID", sessionId)
                        }
                        // Each dialog outcome maps to its own activity action: the high tier shows
                        // the save ad, the standard tier saves with a popup, the pro tier opens premium.
                        dialog.onHighTierSelected = ShowSaveAdsAction(activity)
                        dialog.onStandardTierSelected = SaveImageWithPopupAction(activity)
                        dialog.onTierSelected = PremiumDialogAction(activity)
                        dialog.show(activity.supportFragmentManager, "DownloadImageSelectionFragment")
                    } else {
                        // The save action is handed to the interstitial call along with the
                        // ON_SAVE position.
                        AdsService.showInterstitialAd(activity, AdsService.AdsPosition.ON_SAVE, SaveImageClickAction(activity))
                    }
                }
            }

            else -> {
                // Every actionId other than 0 and 1 lands here.
                val activity = target as HomeActivity
                activity.startActivity(Intent(activity, PremiumPlanActivity::class.java).apply {
                    putExtra("source", "home_banner")
                })
            }
        }
    }
}
