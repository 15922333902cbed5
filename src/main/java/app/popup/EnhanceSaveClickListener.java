/*
 * Routes a click by the type code given at construction, casting target to the class that code
 * expects. Code 0 dismisses a PopupWindow, 1 runs the enhance editor's save flow, and every other
 * value hides the album in an ImagePickerActivity. The save flow preloads the on-save native ad,
 * logs a click event, and logs a second event built from the editor state. It then either saves at
 * once for premium users or shows EnhanceSelectionDialog with pro and free actions. Analytics come
 * from AnalyticsHolder, which is created lazily under its lock.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import enhance.viewmodel.DownloadPopupAction;
import enhance.viewmodel.EnhanceImageViewModel;
import enhance.viewmodel.ShowOnSaveAdAction;
import com.google.firebase.FirebaseApp;
import format.FaceModelFormatter;
import subscription.PremiumStatus;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import analytics.AnalyticsHolder;

import java.util.ArrayList;
import java.util.List;

public final class EnhanceSaveClickListener implements View.OnClickListener {

	/**
	 * Picks the branch in onClick; a target of a different class than that branch expects throws
	 * ClassCastException.
	 */
	public final int type;
	public final Object target;

	public EnhanceSaveClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {

			case 0: {
				PopupWindow popupWindow = (PopupWindow) this.target;
				popupWindow.dismiss();
				return;
			}

			case 1: {
				EnhanceImageActivity activity = (EnhanceImageActivity) this.target;

				// The ad load starts before the premium check, so it runs for premium users too.
				AdsService.INSTANCE.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null);
				Bundle bundle = new Bundle();
				// Double-checked creation: only the first caller inside the lock builds the
				// FirebaseAnalytics instance, and later clicks reuse it. The same pattern repeats
				// before each event below.
				if (AnalyticsHolder.instance == null) {
					synchronized (AnalyticsHolder.lock) {
						if (AnalyticsHolder.instance == null) {
							FirebaseApp app = FirebaseApp.getInstance();
							AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
						}
					}
				}
				FirebaseAnalytics analytics = AnalyticsHolder.instance;
				analytics.logEvent("EDITOR_ENHANCE_CLICK_SAVE", bundle);

				EnhanceImageViewModel.EditorState editorState = activity.getViewModel().editorState;
				// Idle logs every face whose selectable flag is true, paired with the current
				// modelIndex. For faces 3 and 5 with modelIndex 2, the pairs are (3,2) and (5,2),
				// each rendered by FaceModelFormatter, then joined with commas inside brackets.
				// Limit -1 means no truncation, and no selectable faces gives "[]".
				if (editorState instanceof EnhanceImageViewModel.EditorState.Idle) {
					Iterable<EnhanceImageViewModel.Face> faces = activity.getViewModel().additionalFacesFlow.getValue().faces;
					ArrayList<EnhanceImageViewModel.Face> selectedFaces = new ArrayList<>();
					for (EnhanceImageViewModel.Face face : faces) {
						if (face.selectable) {
							selectedFaces.add(face);
						}
					}
					// The capacity equals the filtered list size, because selectedFaces is a
					// collection.
					ArrayList<Pair<Integer, Integer>> faceModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedFaces, 10));
					for (EnhanceImageViewModel.Face face : selectedFaces) {
						Integer id = face.id;
						Integer model = activity.getViewModel().modelIndex;
						faceModels.add(new Pair<>(id, model));
					}
					List faceModelList = CollectionsKt.toList(faceModels);

					Bundle faceModelsParams = new Bundle();

					Pair[] pairs = new Pair[1];

					String faceModelsText = CollectionsKt.joinToString(faceModelList, ",", "[", "]", -1, "...", FaceModelFormatter.INSTANCE);

					pairs[0] = new Pair<>("face_models", faceModelsText);

					faceModelsParams.putAll(BundleKt.bundleOf(pairs));

					if (AnalyticsHolder.instance == null) {
						synchronized (AnalyticsHolder.lock) {
							if (AnalyticsHolder.instance == null) {
								FirebaseApp app = FirebaseApp.getInstance();
								AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
							}
						}
					}
					FirebaseAnalytics faceModelsAnalytics = AnalyticsHolder.instance;
					faceModelsAnalytics.logEvent("EDITOR_ENHANCE_SAVE_IMAGE", faceModelsParams);
				} else if (editorState instanceof EnhanceImageViewModel.EditorState.FaceSelected) {
					int faceId = ((EnhanceImageViewModel.EditorState.FaceSelected) editorState).faceId;
					int modelIndex = activity.getViewModel().modelIndex;

					Bundle faceParams = new Bundle();

					Pair[] pairs = new Pair[2];
					pairs[0] = new Pair<>("face_id", Integer.valueOf(faceId));
					pairs[1] = new Pair<>("model", Integer.valueOf(modelIndex));

					faceParams.putAll(BundleKt.bundleOf(pairs));

					if (AnalyticsHolder.instance == null) {
						synchronized (AnalyticsHolder.lock) {
							if (AnalyticsHolder.instance == null) {
								FirebaseApp app = FirebaseApp.getInstance();
								AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
							}
						}
					}
					FirebaseAnalytics faceAnalytics = AnalyticsHolder.instance;
					faceAnalytics.logEvent("EDITOR_ENHANCE_SAVE_FACE", faceParams);
				}

				// Premium users save straight to the gallery and skip the selection dialog.
				boolean saveDirectly = PremiumStatus.INSTANCE.isPremium();

				if (saveDirectly) {
					activity.getViewModel().saveImageToGallery();
					return;
				}

				Bundle extras = new Bundle();

				// Gets an empty arguments bundle; both actions are set as fields on the dialog and
				// bound to this activity.
				EnhanceSelectionDialog fragment = new EnhanceSelectionDialog();
				fragment.setArguments(extras);
				fragment.onProSelected = new DownloadPopupAction(activity);
				fragment.onFreeSelected = new ShowOnSaveAdAction(activity);
				fragment.show(activity.getSupportFragmentManager(), "DownloadImageSelectionFragment");

				return;
			}

			// Any type other than 0 or 1 lands here.
			default: {
				ImagePickerActivity activity = (ImagePickerActivity) this.target;

				activity.setAlbumVisible(false);
				return;
			}
		}
	}
}
