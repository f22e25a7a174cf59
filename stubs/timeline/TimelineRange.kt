// Stand-in for the library-internal range that app/di/factories/LambdaProvider.kt (else kind) builds
// from the current tickets and state.
package timeline

import tracking.TimelineState
import ud.j_2

class TimelineRange(val tickets: j_2, val state: TimelineState)
