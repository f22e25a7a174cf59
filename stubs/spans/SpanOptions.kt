// Stand-in for the emoji metadata handed to app/shared/ParamsHolder.handleSpan; flag 4 asks for
// the system's own rendering (no span).
package spans

class SpanOptions(val flags: Int = 0)
