/* Stand-in name: context.ContextElement = kotlin.coroutines.CoroutineContext.Element. */
package context

typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
