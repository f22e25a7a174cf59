/*
 * Holds the suspended state of WeatherViewModel.updateShortcuts; result and label carry the
 * resumed value and the resume point between suspensions.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutNode extends ContinuationImpl {

    public Object result;
    public int label;
    public final WeatherViewModel viewModel;


    public LayoutNode(WeatherViewModel weatherViewModel, ContinuationImpl continuationImpl) {

        super(continuationImpl);
        this.viewModel = weatherViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the top bit of label marks this frame as being resumed before updateShortcuts is
        // entered again with it.
        this.label |= Integer.MIN_VALUE;
        return WeatherViewModel.updateShortcuts(this.viewModel, this);
    }
}
