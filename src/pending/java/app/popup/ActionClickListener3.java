package app.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.service.BundleKt;
import app.service.CoroutineBuildersKt;
import collections.CollectionUtils;
import collections.ListUtils;
import core.Pair2;
import enhance.viewmodel.DownloadPopupAction;
import enhance.viewmodel.EnhanceImageViewModel;
import enhance.viewmodel.ShowOnSaveAdAction;
import firebase.FirebaseApp;
import format.FaceModelFormatter;
import premium.PremiumStatus;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import tracking.AnalyticsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * type 0 closes a PopupWindow, 1 runs the enhance save flow, and any other value hides the picker
 * album. The target must match the type.
 */
public final class ActionClickListener3 implements View.OnClickListener {

	public final int type;
	public final Object target;

	public ActionClickListener3(Object target, int type) {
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

				// The ON_SAVE native ad is requested on every save click, before the premium
				// check.
				AdsService.instance.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null);
				Bundle bundle = new Bundle();
				if (AnalyticsHolder.instance == null) {
					synchronized (AnalyticsHolder.lock) {
						if (AnalyticsHolder.instance == null) {
							FirebaseApp app = FirebaseApp.getInstance();
							app.checkNotDeleted();
							AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
						}
					}
				}
				FirebaseAnalytics analytics = AnalyticsHolder.instance;
				analytics.a.c(null, "EDITOR_ENHANCE_CLICK_SAVE", bundle, false, true, null);

				// Idle logs all selectable faces. FaceSelected logs the one chosen face. Other
				// states log only the click event.
				EnhanceImageViewModel.EditorState editorState = activity.getViewModel().editorState;
				if (editorState instanceof EnhanceImageViewModel.EditorState.Idle) {
					Iterable<EnhanceImageViewModel.Face> faces = activity.getViewModel().additionalFacesFlow.getValue().faces;
					ArrayList<EnhanceImageViewModel.Face> selectedFaces = new ArrayList<>();
					for (EnhanceImageViewModel.Face face : faces) {
						if (face.selectable) {
							selectedFaces.add(face);
						}
					}
					// The list is sized from the filtered faces, not all faces.
					ArrayList<Pair2<Integer, Integer>> faceModels = new ArrayList<>(CollectionUtils.sizeOrDefault(selectedFaces, 10));
					for (EnhanceImageViewModel.Face face : selectedFaces) {
						Integer id = face.id;
						// Every pair gets the same current model index.
						Integer num = activity.getViewModel().modelIndex;
						faceModels.add(new Pair2<>(id, num));
					}
					List list = ListUtils.toList(faceModels);

					Bundle bundle2 = new Bundle();

					Pair2[] pairs = new Pair2[1];

					// Pairs are joined with "," inside "[" and "]", each formatted by
					// FaceModelFormatter.
					String str = ListUtils.joinToString(list, ",", "[", "]", 0, null, FaceModelFormatter.INSTANCE, 24);

					pairs[0] = new Pair2<>("face_models", str);

					bundle2.putAll(BundleKt.bundleOf(pairs));

					// The instance was set above, but the same guarded initialization is repeated
					// before each use.
					if (AnalyticsHolder.instance == null) {
						synchronized (AnalyticsHolder.lock) {
							if (AnalyticsHolder.instance == null) {
								FirebaseApp app = FirebaseApp.getInstance();
								app.checkNotDeleted();
								AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
							}
						}
					}
					FirebaseAnalytics analytics2 = AnalyticsHolder.instance;
					analytics2.a.c(null, "EDITOR_ENHANCE_SAVE_IMAGE", bundle2, false, true, null);
				} else if (editorState instanceof EnhanceImageViewModel.EditorState.FaceSelected) {
					int i = ((EnhanceImageViewModel.EditorState.FaceSelected) editorState).faceId;
					int i2 = activity.getViewModel().modelIndex;

					Bundle bundle3 = new Bundle();

					Pair2[] pairs = new Pair2[2];
					pairs[0] = new Pair2<>("face_id", Integer.valueOf(i));
					pairs[1] = new Pair2<>("model", Integer.valueOf(i2));

					bundle3.putAll(BundleKt.bundleOf(pairs));

					if (AnalyticsHolder.instance == null) {
						synchronized (AnalyticsHolder.lock) {
							if (AnalyticsHolder.instance == null) {
								FirebaseApp app = FirebaseApp.getInstance();
								app.checkNotDeleted();
								AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
							}
						}
					}
					FirebaseAnalytics analytics3 = AnalyticsHolder.instance;
					analytics3.a.c(null, "EDITOR_ENHANCE_SAVE_FACE", bundle3, false, true, null);
				}

				// Blocks the calling thread until the premium check returns.
				boolean saveDirectly = (Boolean) CoroutineBuildersKt.runBlocking(null, new PremiumStatus.CheckBlock(null), 1, null);

				// True saves straight to the gallery and skips the selection dialog.
				if (saveDirectly) {
					activity.getViewModel().saveImageToGallery();
					return;
				}

				Bundle extras = new Bundle();

				// Otherwise the user picks the pro or free path; the free path goes through the
				// on-save ad action.
				EnhanceSelectionDialog fragment = new EnhanceSelectionDialog();
				fragment.setArguments(extras);
				fragment.onProSelected = new DownloadPopupAction(activity);
				fragment.onFreeSelected = new ShowOnSaveAdAction(activity);
				fragment.show(activity.getSupportFragmentManager(), "DownloadImageSelectionFragment");

				return;
			}

			default: {
				ImagePickerActivity activity = (ImagePickerActivity) this.target;

				activity.setAlbumVisible(false);
				return;
			}
		}
	}
}
