package app.home;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Function of no arguments run when the user tries enhance from home.
 */
public final class TryEnhanceLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public TryEnhanceLambda(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Starts the announcement's dismissal job in the view model's scope, then requests storage
     * permission with code 2, which leads to the enhance flow once granted.
     */
    @Override
    public Object invoke() {
        HomeViewModel viewModel = this.activity.getViewModel();

        // launch returns at once. The dismissal runs in the view model's scope, is cancelled with
        // it, and is not awaited before the permission request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel.DismissAnnouncementJob(viewModel, null));
        this.activity.requestStoragePermission(2);
        return Unit.INSTANCE;
    }
}
