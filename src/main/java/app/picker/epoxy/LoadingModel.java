package app.picker.epoxy;

import ixvelio.app.remove.R;

/** A grid cell whose picture has not been paged in yet. */
public class LoadingModel extends PickerModel<PickerModel.Holder> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_loading;
    }

    @Override
    protected PickerModel.Holder createNewHolder(android.view.ViewParent parent) {
        // The base holder is enough, because this cell binds nothing except the click listener.
        return new PickerModel.Holder();
    }
}
