/*
 * Turns a list of albums into Epoxy rows, one per album, and passes a tapped row's album to an
 * optional selection listener. The album list is held in a field that buildModels reads. setAlbum
 * only replaces that list and does not request a build, so new albums appear on the next build the
 * caller triggers.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import app.picker.epoxy.AlbumModel;
import app.picker.epoxy.AlbumModelBase;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.collections.EmptyList;

import java.util.List;

import model.Album;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumPickerController extends EpoxyController {
    /**
     * Starts empty, so a build before setAlbum produces no rows.
     */
    private List<Album> album = EmptyList.INSTANCE;

    private AlbumSelectionListener listener;

    public interface AlbumSelectionListener {
        void onAlbumSelected(Album album);
    }

    public AlbumPickerController() {
    }

    public List<Album> getAlbum() {
        return album;
    }

    @Override
    public void buildModels() {
        for (Album albumItem : album) {
            AlbumModel albumModel = new AlbumModel();
            // The album id becomes the model id, which Epoxy uses to match rows between builds.
            albumModel.id(albumItem.id);
            albumModel.notifyMutation();
            albumModel.album = albumItem;
            // Set click listener
            albumModel.notifyMutation();
            // Each listener captures this controller, so the static handler reads whichever
            // listener is set at tap time rather than at build time.
            albumModel.clickListener = new WrappedEpoxyModelClickListener<>(
                    (OnModelClickListener<AlbumModel, AlbumModelBase.Holder>) (model, holder, view, position) ->
                            onAlbumClick(this, model, holder, view, position));
            add(albumModel);
            albumModel.checkAdded(this);
        }
    }


    public AlbumSelectionListener getListener() {
        return listener;
    }

    public void setAlbum(List<Album> album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    public void setListener(AlbumSelectionListener albumSelectionListener) {
        listener = albumSelectionListener;
    }

    /** The album click under the model and holder names of the enhance screen's callback (EnhanceResultHandler). */
    public static void onAlbumClick(AlbumPickerController controller, album.AlbumItemModel model, album.AlbumItemView.Holder holder, View view, int index) {
        // Casts to the picker's own model and holder types and delegates; a model of any other
        // type fails here with a ClassCastException.
        onAlbumClick(controller, (AlbumModel) model, (AlbumModelBase.Holder) holder, view, index);
    }

    private static final void onAlbumClick(AlbumPickerController controller, AlbumModel model, AlbumModelBase.Holder holder, View view, int index) {
        AlbumSelectionListener listener = controller.listener;
        // With no listener set, a tap is ignored.
        if (listener != null) {
            Album album = model.album;
            Intrinsics.checkNotNullExpressionValue(album, "model.album()");
            listener.onAlbumSelected(album);
        }
    }
}
