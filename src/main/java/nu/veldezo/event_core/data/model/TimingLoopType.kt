package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class TimingLoopType(val icon: Icon) {
    @Json(name = "start")
    START(Icon.START),
    @Json(name = "finish")
    FINISH(Icon.FINISH),
    @Json(name = "split")
    SPLIT(Icon.CLOCK);

    /** Every timing loop type sits at a point on the course. */
    val hasCoordinates: Boolean get() = true
}
