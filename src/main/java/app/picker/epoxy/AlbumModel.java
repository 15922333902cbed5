package app.picker.epoxy;

/** The album row as the album controller builds it. */
public class AlbumModel extends AlbumModelBase {
}
