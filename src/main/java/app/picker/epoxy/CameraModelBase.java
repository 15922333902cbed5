package app.picker.epoxy;

import ixvelio.app.remove.R;

/** The camera cell in front of the gallery (removal only). */
public abstract class CameraModelBase extends PickerModel<CameraModelBase.Holder> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_camera;
    }

    @Override
    protected Holder createNewHolder(android.view.ViewParent parent) {
        // This holder looks up no child views, so a click on the cell goes to the root's listener.
        return new Holder();
    }

    public static class Holder extends PickerModel.Holder {
    }
}
