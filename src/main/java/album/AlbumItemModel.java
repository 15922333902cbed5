package album;

import app.picker.epoxy.AlbumModel;

/** The album row model under the name the enhance screen's album click callback casts to (same row as app.picker.epoxy.AlbumModel). */
public class AlbumItemModel extends AlbumModel {
}
