package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkUpdatedLambda extends Lambda implements Function0 {
    public final HomeViewModel viewModel;

    public MarkUpdatedLambda(HomeViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    /**
     * contentPending is set before the check, so checkAndShowNextContent sees the updated flag.
     */
    @Override
    public Object invoke() {
        HomeViewModel viewModel = this.viewModel;
        viewModel.contentPending = true;
        viewModel.checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
