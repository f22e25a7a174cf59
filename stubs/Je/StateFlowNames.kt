/*
 * Stand-in name: kotlinx.coroutines' MutableStateFlow (StateFlowImpl) under the short (minified)
 * name a0_2 the code names it by (Kotlin and Java callers): a state flow holding [value], handing
 * on to a served MutableStateFlow.
 */
package Je

import kotlinx.coroutines.flow.MutableStateFlow

open class a0_2<T>(flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initial: T) : this(MutableStateFlow(initial))
}
