/*
 * Zero-argument callback that marks the held HomeViewModel as having its content ready and then
 * asks it to show the next content.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentReadyLambda extends Lambda implements Function0 {
    /**
     * The view model whose flag and display check invoke drives.
     */
    public final HomeViewModel viewModel;

    public ContentReadyLambda(HomeViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    /**
     * contentReady is set before the check, so checkAndShowNextContent sees the updated flag.
     */
    @Override
    public Object invoke() {
        HomeViewModel viewModel = this.viewModel;
        viewModel.contentReady = true;
        viewModel.checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
