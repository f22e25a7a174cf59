/*
 * Short name of Hilt's RetainedLifecycleImpl (served, hilt-android) as the view-model factory uses
 * it: the lifecycle of a view model's component; a() = dispatchOnCleared, when the view model is
 * cleared.
 */
package nb

import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

class h_2 private constructor(private val impl: RetainedLifecycleImpl) : ViewModelLifecycle by impl {
    constructor() : this(RetainedLifecycleImpl())

    fun a() = impl.dispatchOnCleared()
}
