/*
 * Builds a fresh paging source for one album each time the pager asks for one. invoke reads the
 * repository from the captured view model and wraps an AlbumImagesSource for the captured album
 * string in an AlbumPagingSource.
 */
package app.picker;

import java.util.Objects;

import image.AlbumImagesSource;
import image.AlbumPagingSource;
import image.ImageRepository;

public final class AlbumImagesLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $album;
    public final ImagePickerViewModel $parent;

    public AlbumImagesLoader(ImagePickerViewModel imagePickerViewModel, String str) {
        super(0);
        this.$parent = imagePickerViewModel;
        this.$album = str;
    }

    @Override
    public final Object invoke() {
        final ImagePickerViewModel imagePickerViewModel = this.$parent;
        final String s = this.$album;
        final ImageRepository imageRepository = imagePickerViewModel.imageRepository;
        // If the view model holds no repository, this throws NullPointerException before any
        // source is built.
        Objects.requireNonNull(imageRepository);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "album");
        return new AlbumPagingSource(new AlbumImagesSource(imageRepository, s));
    }
}
