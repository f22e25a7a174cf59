// Stand-in for a library-internal state that app/di/factories/LambdaProvider.kt (else kind) hands to
// the range and collector it builds; it carries nothing the callers read.
package tracking

class TimelineState
