/*
 * Stand-ins for a media player's internals (ExoPlayer/Media3 is not served) under the names the
 * merged runnable androidx.camera.core.I_2 (its player kinds 18-20, 26, 27) uses: Timeline (empty,
 * a period by uid), PlaylistTimeline (its child timelines), Period (its start in the window),
 * MediaPeriodId (uid, ad), PlaybackInfo (timeline, period, position, discontinuity start),
 * PlaybackInfoUpdate (acks, discontinuity and play-when-ready reasons), MediaSourceHolderSnapshot
 * (its timeline), PlaybackController (the player's pending state; updatePlaybackInfo applies one),
 * PlayerImpl (video size, listeners, analytics, video output), PlayerComponentListener,
 * AnalyticsCollector, VideoSizeChangedEvent. No media is played: the app has no video screen
 * that reaches them.
 */
package player

import android.view.Surface

open class Timeline {
    open fun isEmpty(): Boolean = true

    open fun getPeriodByUid(uid: Any?, period: Period): Period = period
}

class PlaylistTimeline(@JvmField val timelines: Array<Timeline>) : Timeline() {
    override fun isEmpty(): Boolean = timelines.all { it.isEmpty() }
}

class Period {
    @JvmField
    var positionInWindowUs: Long = 0L
}

data class MediaPeriodId(@JvmField val periodUid: Any?, @JvmField val adGroupIndex: Int = -1) {
    fun isAd(): Boolean = adGroupIndex != -1
}

class PlaybackInfo(
    @JvmField val timeline: Timeline = Timeline(),
    @JvmField val periodId: MediaPeriodId = MediaPeriodId(null),
    @JvmField val positionUs: Long = 0L,
    @JvmField val discontinuityStartPositionUs: Long = 0L,
)

class PlaybackInfoUpdate(@JvmField var playbackInfo: PlaybackInfo) {
    @JvmField
    var operationAcks: Int = 0

    @JvmField
    var positionDiscontinuity: Boolean = false

    @JvmField
    var discontinuityReason: Int = 0

    @JvmField
    var hasPlayWhenReadyChangeReason: Boolean = false

    @JvmField
    var playWhenReadyChangeReason: Int = 0
}

class MediaSourceHolderSnapshot(@JvmField var timeline: Timeline)

open class PlaybackController {
    @JvmField
    var pendingOperationAcks: Int = 0

    @JvmField
    var pendingDiscontinuityReason: Int = 0

    @JvmField
    var pendingDiscontinuity: Boolean = false

    @JvmField
    var pendingPlayWhenReadyChangeReason: Int = 0

    @JvmField
    var playbackInfo: PlaybackInfo = PlaybackInfo()

    @JvmField
    var maskingWindowIndex: Int = -1

    @JvmField
    var maskingWindowPositionMs: Long = 0L

    @JvmField
    val mediaSourceHolderSnapshots: MutableList<Any?> = ArrayList()

    @JvmField
    val period: Period = Period()

    open fun updatePlaybackInfo(
        playbackInfo: PlaybackInfo,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        seekProcessed: Boolean,
        positionDiscontinuity: Boolean,
        positionDiscontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        ignored: Int,
        repeatCurrentMediaItem: Boolean,
    ) {
        this.playbackInfo = playbackInfo
    }
}

class AnalyticsCollector {
    class PeriodTracker {
        @JvmField
        var readingPeriod: Any? = null
    }

    @JvmField
    val periodTracker = PeriodTracker()

    fun generateEventTime(period: source.SourcePeriodId?): shared.EventCollector = shared.EventCollector()

    fun sendEvent(eventTime: Any?, eventFlag: Int, event: Any?) {}
}

class VideoSizeChangedEvent(@JvmField val videoSize: video.VideoSize)

open class PlayerImpl {
    @JvmField
    var videoSize: video.VideoSize = video.VideoSize(0, 0)

    @JvmField
    val listeners: ListenerSet = ListenerSet()

    @JvmField
    val analyticsCollector: AnalyticsCollector = AnalyticsCollector()

    @JvmField
    var videoOutput: Surface? = null

    fun setVideoOutput(surface: Surface?) {
        videoOutput = surface
    }
}

class ListenerSet {
    @JvmField
    val listeners: MutableList<(Int, Any?) -> Unit> = ArrayList()

    fun sendEvent(eventFlag: Int, event: Any?) {
        listeners.forEach { it(eventFlag, event) }
    }
}

class PlayerComponentListener(@JvmField val player: PlayerImpl)
