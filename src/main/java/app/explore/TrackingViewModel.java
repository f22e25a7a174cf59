/*
 * Holds the suspended state of WeatherViewModel.refreshNotifications; result and label carry the
 * resumed value and the resume point between suspensions.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingViewModel extends ContinuationImpl {

    public Object result;
    public int label;
    public final WeatherViewModel viewModel;


    public TrackingViewModel(WeatherViewModel weatherViewModel, ContinuationImpl continuationImpl) {

        this.viewModel = weatherViewModel;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the top bit of label marks this frame as being resumed before
        // refreshNotifications is entered again with it.
        this.label |= Integer.MIN_VALUE;
        return WeatherViewModel.refreshNotifications(this.viewModel, this);
    }
}
