/*
 * Handles a tap on one enhancement model option. It marks the tapped view as the selected option,
 * logs the choice and passes the model number to both the view model and the faces controller.
 */
package enhance.viewmodel;

import analytics.AnalyticsHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.AppContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class ModelClickListener implements View.OnClickListener {
    public final EnhanceImageActivity activity;
    public final int model;

    public ModelClickListener(EnhanceImageActivity enhanceImageActivity, int model) {
        this.activity = enhanceImageActivity;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        EnhanceImageActivity activity = this.activity;
        int model = this.model;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Taps are ignored while there are no additional faces or while loading is in progress,
        // and the current selection stays as it is.
        if (activity.getViewModel().additionalFacesFlow.getValue().faces.isEmpty() || activity.getViewModel().loadingFlow.getValue().booleanValue()) {
            return;
        }
        // Re-enabling every option and then disabling the tapped one leaves the disabled view as
        // the single selected option.
        Iterator<? extends TextView> it = activity.optionViews.iterator();
        while (it.hasNext()) {
            it.next().setEnabled(true);
        }
        view.setEnabled(false);
        Bundle imageProcessingParams = new Bundle();
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("model", Integer.valueOf(model));
        imageProcessingParams.putAll(BundleKt.bundleOf(pairs));
        AnalyticsHolder.get(AppContext.INSTANCE.getAppContext()).logEvent("EDITOR_ENHANCE_CLICK_MODEL", imageProcessingParams);
        activity.getViewModel().selectModel(model);
        FacesController controller = activity.faceController;
        // The controller is updated last, so if faceController was never assigned, the analytics
        // event and the view model change have already happened before the exception is thrown.
        if (controller != null) {
            controller.setSelectedModel(model);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("faceController");
            throw null;
        }
    }
}
