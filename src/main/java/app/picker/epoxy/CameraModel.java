package app.picker.epoxy;

/** The camera cell as the picker builds it. */
public class CameraModel extends CameraModelBase {
}
