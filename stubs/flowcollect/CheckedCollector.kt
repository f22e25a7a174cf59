/*
 * Stand-in for the coroutines library's internal safe collector: the collector of a flow { }
 * with the context it collects in, which each emission's context is checked against.
 */
package flowcollect

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class CheckedCollector(val collector: FlowCollector<*>, val collectContext: CoroutineContext)
