package targets

import routes.Destination

/** The event's timeline (also the fallback for an unknown or invalid target). */
object TimelineTarget : Destination

/** One article; [articleId] is 0 when the target named none. */
data class ArticleTarget(val articleId: Long) : Destination

/** A ranking: [primaryId] is the ranking, [secondaryId] its race (null when not given). */
data class RankingTarget(val primaryId: Long, val secondaryId: Long?) : Destination

/** The explore tab. */
object ExploreTarget : Destination

/** Live tracking. */
object LiveTrackingTarget : Destination
