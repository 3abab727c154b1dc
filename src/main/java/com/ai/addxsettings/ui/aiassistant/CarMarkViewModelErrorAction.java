/*
 * Routes an Rx error to one of two static CarMarkViewModel handlers, passing that view model
 * along. Type 0 goes to the load-error handler and any other type to the update-error handler. The
 * value must be a Throwable.
 */
package com.ai.addxsettings.ui.aiassistant;

import rx.functions.Action1;

public final class CarMarkViewModelErrorAction implements Action1 {
    public final int type;
    public final CarMarkViewModel viewModel;

    public CarMarkViewModelErrorAction(CarMarkViewModel carMarkViewModel, int i) {
        this.type = i;
        this.viewModel = carMarkViewModel;
    }

    @Override
    public final void call(Object obj) {
        switch (this.type) {
            case 0:
                CarMarkViewModel.handleLoadError(this.viewModel, (Throwable) obj);
                return;
            default:
                CarMarkViewModel.handleUpdateError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
