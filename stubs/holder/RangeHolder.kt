/* Stand-in for the holder of a chart's model store (store) as app.coroutine.ViewActionHandler (kind 6) reads it. */
package holder

import store.RangeStore

class RangeHolder(@JvmField var store: Any? = RangeStore())
