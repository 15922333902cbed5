package app.picker.epoxy;

/** The picture cell as the picker builds it. */
public class SnapImageModel extends SnapImageModelBase {
}
