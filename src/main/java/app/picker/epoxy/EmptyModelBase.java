package app.picker.epoxy;

import ixvelio.app.remove.R;

/** The full-row cell shown when the album has no pictures; a tap opens the camera. */
public abstract class EmptyModelBase extends PickerModel<EmptyModelBase.Holder> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_empty_image;
    }

    @Override
    protected Holder createNewHolder(android.view.ViewParent parent) {
        // No child views are looked up, and the whole cell receives the click listener.
        return new Holder();
    }

    public static class Holder extends PickerModel.Holder {
    }
}
