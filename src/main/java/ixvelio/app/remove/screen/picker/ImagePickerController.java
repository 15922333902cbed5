/*
 * Builds the image picker grid from paged gallery images and puts fixed rows in front of the
 * pages. Each time Paging hands over a batch of models, addModels first adds an optional
 * suggested-images section with bundled sample images. It then adds a header naming the selected
 * album or all photos, followed by either an empty-state tile or, for the removal type, a camera
 * tile, and finally the paged images. buildItemModel turns each paged item into an image tile or a
 * loading tile. Taps go to the ImagePickerListener, and image-tile taps are also logged to
 * Firebase Analytics through a lazily created shared instance.
 */
package ixvelio.app.remove.screen.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.picker.epoxy.CameraModel;
import app.picker.epoxy.CameraModelBase;
import app.picker.epoxy.EmptyImageModel;
import app.picker.epoxy.EmptyModelBase;
import app.picker.epoxy.HeaderModel;
import app.picker.epoxy.LoadingModel;
import app.picker.epoxy.SnapImageModel;
import app.picker.epoxy.SnapImageModelBase;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import app.picker.epoxy.PickerModel;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.collections.CollectionsKt;

import androidx.paging.PagingData;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import model.Album;
import model.ImageItem;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import com.google.firebase.FirebaseApp;
import analytics.AnalyticsHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import image.AppConfig;

public final class ImagePickerController extends PagingDataEpoxyController<ImageItem> {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    private static final int DEFAULT_ADS_ROW_COUNT = 4;
    private static final int FULL_ROW_SPAN_COUNT = 3;
    public static final Companion Companion = new Companion(null);
    /**
     * Bundled raw resources offered as suggestions when type is "REMOVAL"; enhanceSample is used
     * for any other type.
     */
    private static final List<Integer> sampleImages = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.raw.ixvelio_demo_1), Integer.valueOf(R.raw.ixvelio_demo_2), Integer.valueOf(R.raw.ixvelio_demo_3)});
    private static final List<Integer> enhanceSample = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.raw.ixvelio_enhance_demo_1), Integer.valueOf(R.raw.ixvelio_enhance_demo_2), Integer.valueOf(R.raw.ixvelio_enhance_demo_3)});
    /**
     * Compared against "REMOVAL" to choose the sample images, the saved-count key, and whether a
     * camera tile is shown.
     */
    private final String type;
    private final Context context;
    private final ImagePickerListener listener;

    /**
     * Null means no album is chosen; the header then shows the all-photos title with an empty
     * subtitle.
     */
    private Album album;
    private List<? extends NativeAd> nativeAds;
    private int itemCount;


    // Callbacks for a picked image and for the camera entry.
    public interface ImagePickerListener {
        void onImageSelected(Uri uri);

        void onCameraClick();
    }
    public ImagePickerController(
            String type,
            Context context,
            ImagePickerListener listener) {
        this.type = type;
        this.context = context;
        this.listener = listener;
        nativeAds = EmptyList.INSTANCE;
    }


    @Override
    public void addModels(List<? extends EpoxyModel<?>> models) {

        // Records only the paged models, before the fixed rows are added, so getItemCount excludes
        // headers, suggestions and the camera tile.
        itemCount = models.size();

        List<EpoxyModel<?>> list = new ArrayList<>();
        boolean isRemoval = Intrinsics.areEqual(type, "REMOVAL");
        int imageCount;
        // Removal and enhance keep separate saved-image counts in the "snap_edit" preferences, and
        // both read as 0 when never written.
        if (isRemoval) {
            imageCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_IMAGE_COUNT", 0);
        } else {
            imageCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0);
        }

        Integer hideSuggestion = AppConfig.INSTANCE.getFetchConfig().getHideSuggestionImagesAfterSaved();
        // A missing config value falls back to 3; with that threshold, a saved count of 2 still
        // shows the suggestions and a count of 3 hides them.
        int hideSuggestionThreshold = hideSuggestion != null ? hideSuggestion.intValue() : 3;

        // sample images are offered until the user has saved enough images
        if (imageCount < hideSuggestionThreshold) {
            HeaderModel headerModel = new HeaderModel();
            headerModel.id("SUGGESTION_IMAGE_ID");
            String title = context.getString(R.string.image_picker_section_suggested_images);
            headerModel.notifyMutation();
            headerModel.title = title;
            headerModel.notifyMutation();
            headerModel.iconRes = R.drawable.ic_star_24dp;
            headerModel.notifyMutation();
            headerModel.subtitle = "";
            headerModel.spanSizeOverride(ImagePickerController::headerSpan);
            list.add(headerModel);

            List<Integer> samples;
            if (Intrinsics.areEqual(type, "REMOVAL")) {
                samples = sampleImages;
            } else {
                samples = enhanceSample;
            }

            // Builds android.resource URIs with the resource id as the path, so a sample reaches
            // onImageSelected as a URI just like a gallery image.
            List<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samples, 10));
            for (int item : samples) {
                Uri uri =  new Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority("ixvelio.app.remove")
                        .appendEncodedPath(String.valueOf(item))
                        .build();

                uris.add(uri);
            }

            int position = 0;
            for (Object item : uris) {
                // Copied to a final local so each tile's click handler logs its own index (0, 1 or
                // 2) as the position parameter.
                final int currentPosition = position;
                position += 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE, which ends the build
                // with an exception.
                if (currentPosition < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Uri uri = (Uri) item;
                SnapImageModel snapImageModel = new SnapImageModel();
                snapImageModel.id("SnapImageModelView", uri.toString());
                snapImageModel.notifyMutation();
                snapImageModel.imageUri = uri;
                snapImageModel.notifyMutation();
                snapImageModel.clickListener = new WrappedEpoxyModelClickListener<>(
                        (OnModelClickListener<SnapImageModel, SnapImageModelBase.Holder>) (model, holder, view, pos) -> {
                            ImagePickerController.this.listener.onImageSelected(model.imageUri);

                            // ANALYTICS
                            Bundle eventParams = new Bundle();
                            eventParams.putAll(BundleKt.bundleOf(new Pair[]{
                                    new Pair<>("position", String.valueOf(currentPosition))
                            }));
                            // Double-checked creation of the shared analytics instance under
                            // AnalyticsHolder.lock, so simultaneous first taps create it only
                            // once.
                            if (AnalyticsHolder.instance == null) {
                                synchronized (AnalyticsHolder.lock) {
                                    if (AnalyticsHolder.instance == null) {
                                        FirebaseApp app = FirebaseApp.getInstance();
                                        AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                                    }
                                }
                            }
                            FirebaseAnalytics analytics = AnalyticsHolder.instance;
                            analytics.logEvent("IMAGE_PICKER_SUGGESTED_IMAGE", eventParams);
                        });
                list.add(snapImageModel);
            }
        }
        
        HeaderModel headerModel = new HeaderModel();
        headerModel.id("SELECTED_ALBUM_IMAGE_ID");
        // With an album, the header shows its name and uses its count as the subtitle; without
        // one, it shows the localized all-photos title and an empty subtitle.
        String title = album == null ? null : album.name;
        if (title == null) {
            title = context.getString(R.string.image_picker_section_all_photos);
        }
        headerModel.notifyMutation();
        headerModel.title = title;
        headerModel.notifyMutation();
        headerModel.iconRes = -1;
        String count = album != null ? Integer.valueOf(album.count).toString() : null;
        String subtitle = count != null ? count : "";
        headerModel.notifyMutation();
        headerModel.subtitle = subtitle;
        headerModel.spanSizeOverride(ImagePickerController::albumHeaderSpan);
        list.add(headerModel);

        // When no paged models arrived, an empty-state tile takes the place of the camera tile;
        // otherwise only the removal type gets a camera tile.
        if (models.isEmpty()) {
            EmptyImageModel model = new EmptyImageModel();
            model.id("EmptyImageEpoxyModel");
            model.spanSizeOverride(ImagePickerController::emptyStateSpan);
            model.notifyMutation();
            model.clickListener = new WrappedEpoxyModelClickListener<>(
                    (OnModelClickListener<EmptyImageModel, EmptyModelBase.Holder>) (clickedModel, holder, view, position) ->
                            handleEmptyStateClick(this, clickedModel, holder, view, position));
            list.add(model);
        } else if (Intrinsics.areEqual(type, "REMOVAL")) {
            CameraModel cameraModel = new CameraModel();
            cameraModel.id("CameraModelView");
            cameraModel.notifyMutation();
            cameraModel.clickListener = new WrappedEpoxyModelClickListener<>(
                    (OnModelClickListener<CameraModel, CameraModelBase.Holder>) (model, holder, view, pos) -> {
                        ImagePickerController.this.listener.onCameraClick();
                    });

            list.add(cameraModel);
        }

        // Paged models go last so the fixed rows stay at the top of the grid; super.addModels then
        // hands the combined list to Epoxy.
        list.addAll(models);

        super.addModels(list);
    }

    @Override
    public EpoxyModel<?> buildItemModel(int currentPosition, ImageItem item) {
        PickerModel<?> model;
        // Paging passes null for a placeholder that is not yet loaded, and it becomes a loading
        // tile; all such tiles share one fixed id.
        if (item != null) {
            SnapImageModel snapImageModel = new SnapImageModel();
            model = snapImageModel;
            Uri uri = item.uri;
            model.notifyMutation();
            snapImageModel.imageUri = uri;
            // model id: 64-bit hash of the item id
            Number[] ids = new Number[]{item.id};
            long hash = 0L;
            for (Number id : ids) {
                long value = id == null ? 0L : id.hashCode();
                value ^= value << 21;
                value ^= value >>> 35;
                value ^= value << 4;
                hash = hash * 31L + value;
            }
            snapImageModel.id(hash);
            model.notifyMutation();
            snapImageModel.clickListener = new WrappedEpoxyModelClickListener<>(
                    (OnModelClickListener<SnapImageModel, SnapImageModelBase.Holder>) (clickedModel, holder, view, pos) -> {
                        ImagePickerController.this.listener.onImageSelected(clickedModel.imageUri);
                        // ANALYTICS
                        Bundle eventParams = new Bundle();
                        // Gallery taps log IMAGE_PICKER_GALLERY with an empty bundle, unlike
                        // suggested-image taps, which carry a position.
                        if (AnalyticsHolder.instance == null) {
                            synchronized (AnalyticsHolder.lock) {
                                if (AnalyticsHolder.instance == null) {
                                    FirebaseApp app = FirebaseApp.getInstance();
                                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
                                }
                            }
                        }
                        FirebaseAnalytics analytics = AnalyticsHolder.instance;
                        analytics.logEvent("IMAGE_PICKER_GALLERY", eventParams);
                    });
        } else {
            model = new LoadingModel();
            model.id("LoadingEpoxyModel");
        }

        return model;
    }

    // headers and the empty state span the full row
    private static int headerSpan(int totalSpanCount, int position, int itemCount) {
        // Returns 3 whatever totalSpanCount is, so these rows fill the width only when the grid
        // has three columns.
        return FULL_ROW_SPAN_COUNT;
    }

    private static int albumHeaderSpan(int totalSpanCount, int position, int itemCount) {
        return FULL_ROW_SPAN_COUNT;
    }

    private static int emptyStateSpan(int totalSpanCount, int position, int itemCount) {
        return FULL_ROW_SPAN_COUNT;
    }

    public final Album getAlbum() {
        return album;
    }

    /**
     * Count of paged models from the latest addModels call, or 0 before the first call.
     */
    public final int getItemCount() {
        return itemCount;
    }

    public final List<NativeAd> getNativeAds() {
        return (List<NativeAd>) nativeAds;
    }

    public final void setAlbum(Album album) {
        this.album = album;
        // The header shows the album, so a grid built before the album was set is built again
        requestModelBuild();
    }

    /**
     * Empty-state taps reach the same onCameraClick callback as the camera tile.
     */
    private static final void handleEmptyStateClick(ImagePickerController controller, EmptyImageModel emptyImageModel, EmptyModelBase.Holder holder, View view, int position) {
        controller.listener.onCameraClick();
    }
    public final void setNativeAds(List<? extends NativeAd> value) {
        // Null is rejected with an exception before the field changes, and every accepted list
        // triggers a rebuild.
        Intrinsics.checkNotNullParameter(value, "value");
        nativeAds = value;
        requestModelBuild();
    }

    @Override
    public Object submitData(PagingData<ImageItem> pagingData, Continuation<? super Unit> continuation) {
        Object submitData = super.submitData(pagingData, continuation);
        // Returns the suspension marker unchanged when the parent call suspends and Unit
        // otherwise, following the Kotlin coroutine calling convention for Java callers.
        return submitData == CoroutineSingletons.COROUTINE_SUSPENDED ? submitData : Unit.INSTANCE;
    }
}
