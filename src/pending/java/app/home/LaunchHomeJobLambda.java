package app.home;

import app.service.CoroutineBuildersKt;
import app.service.ViewModelScopes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class LaunchHomeJobLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public LaunchHomeJobLambda(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Starts the background job in the view model's scope, then requests storage permission with
     * code 2, which leads to the enhance flow once granted.
     */
    @Override
    public Object invoke() {
        HomeViewModel homeVM = this.activity.getViewModel();

        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(homeVM), null, 0, new HomeViewModel.BackgroundJob(homeVM, null), 3, null);
        this.activity.requestStoragePermission(2);
        return Unit.INSTANCE;
    }
}
