package album;

import app.picker.epoxy.AlbumModelBase;

/** The album row view, under the name the enhance screen's album click callback uses for its holder. */
public final class AlbumItemView {
    /**
     * Only a namespace for Holder; the private constructor keeps it from being instantiated.
     */
    private AlbumItemView() {
    }

    /** The album row's views (cover, name, count). */
    public static class Holder extends AlbumModelBase.Holder {
    }
}
