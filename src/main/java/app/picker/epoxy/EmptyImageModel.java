package app.picker.epoxy;

/** The empty-album cell as the picker builds it. */
public class EmptyImageModel extends EmptyModelBase {
}
