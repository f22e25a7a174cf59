// Stand-in for the library-internal collector that app/di/factories/LambdaProvider.kt (else kind)
// builds from a source, its state and the range made of both.
package tracking

import timeline.TimelineRange

class TimelineCollector(val source: TrackingDataSource, val state: TimelineState, val range: TimelineRange)
