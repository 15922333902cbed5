package bh;

import g1.n;

import hd.k_2;

import sd.l_2;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickerModelRefresher extends td.i_2 implements l_2 {

    public final ImagePickerActivity activity;

    public ImagePickerModelRefresher(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object m(Object state) {
        n it = (n) state;
        i3.b_2.f(it, "it");

        // Models are rebuilt only when this flag of the incoming state is set. Otherwise the call
        // returns without touching the controller.
        if (it.c.a) {
            ImagePickerActivity activity = this.activity;
            com.airbnb.epoxy.n controller = activity.imagePickerController;
            if (controller != null) {
                controller.requestModelBuild();
            } else {
                // Reaching here means the controller was never assigned. It is reported by name
                // before failing.
                i3.b_2.n("imagePickerController");
                throw null;
            }
        }

        return k_2.a;
    }
}
