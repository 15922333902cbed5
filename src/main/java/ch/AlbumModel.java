package ch;

/** The album row as the album controller builds it. */
public class AlbumModel extends AlbumModelBase {
}
