package album;

import ch.AlbumModel;

/** The album row model under the name the enhance screen's album click callback casts to (same row as ch.AlbumModel). */
public class AlbumItemModel extends AlbumModel {
}
