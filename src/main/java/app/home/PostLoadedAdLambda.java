/*
 * One-argument callback that forwards a loaded ad to the view model's adLoadEvents.
 */
package app.home;

import ads.LoadedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostLoadedAdLambda extends Lambda implements Function1 {
    public final HomeViewModel viewModel;

    public PostLoadedAdLambda(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to LoadedAd, so any other non-null type throws ClassCastException.
        LoadedAd state = (LoadedAd) obj;

        // Null results are dropped, so adLoadEvents only ever receives a non-null ad.
        if(state != null) {
            this.viewModel.adLoadEvents.post(state);
        }

        return Unit.INSTANCE;
    }
}
