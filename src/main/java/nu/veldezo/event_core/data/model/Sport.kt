/*
 * Describes each sport the app knows. Every constant fixes a key string, drawable, display string
 * and color resource ids, and an isMellaRel flag. Moshi maps JSON sport strings onto constants
 * through their @Json names. getColor turns colorRes into a color int through a Context, and
 * speedDifferenceThreshold gives a per-sport Double, with 4.0 for constants not listed.
 * SportCount, SportSplits and SportTransitionHeader each hold a Sport field, so their adapters
 * parse and write sports through these names.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

import android.content.Context

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class Sport(val key: String, val iconRes: Int, val nameRes: Int, val colorRes: Int, val isMellaRel: Boolean) {
    @Json(name = "running")           RUNNING               ("running",         R.drawable.ic_running,            R.string.sport_running,            R.color.running,                    isMellaRel = false),
    @Json(name = "cycling")           CYCLING               ("cycling",         R.drawable.ic_cycling,            R.string.sport_cycling,            R.color.cycling,                    isMellaRel = false),
    @Json(name = "swimming")          SWIMMING              ("swimming",        R.drawable.ic_swimming,           R.string.sport_swimming,           R.color.swimming,                   isMellaRel = false),
    @Json(name = "walking")           WALKING               ("walking",         R.drawable.ic_walking,            R.string.sport_walking,            R.color.walking,                    isMellaRel = false),
    @Json(name = "triathlon")         TRIATHLON             ("triathlon",       R.drawable.ic_triathlon,          R.string.sport_triathlon,          R.color.triathlon,                  isMellaRel = true),
    @Json(name = "inline_skating")    INLINE_SKATING        ("inline_skating",  R.drawable.ic_inline_skating,     R.string.sport_inline_skating,     R.color.inline_skating,             isMellaRel = false),
    @Json(name = "ice_skating")       ICE_SKATING           ("ice_skating",     R.drawable.ic_ice_skating,        R.string.sport_ice_skating,        R.color.ice_skating,                isMellaRel = false),
    @Json(name = "obstacle_run")      OBSTACLE_RUN          ("obstacle_run",    R.drawable.ic_obstacle_run,       R.string.sport_obstacle_run,       R.color.obstacle_run,               isMellaRel = false),
    @Json(name = "duathlon")          DUATHLON              ("biathlon",        R.drawable.ic_biathlon,           R.string.sport_duathlon,           R.color.duathlon,                   isMellaRel = true),
    @Json(name = "handcycle_race")    HANDCYCLE_RACE        ("handcycle_race",  R.drawable.ic_handcycle,          R.string.sport_handcycle,          R.color.handcycle_race,             isMellaRel = false),
    @Json(name = "wheelchair_race")   WHEELCHAIR_RACE       ("wheelchair_race", R.drawable.ic_wheelchair_race,    R.string.sport_wheelchair,         R.color.wheelchair_race,            isMellaRel = false),
    @Json(name = "motorsport")        MOTOR_SPORTS          ("motorsport",      R.drawable.ic_motorsports,        R.string.motorsport,               R.color.motor_sports,               isMellaRel = false),
    @Json(name = "mountain_biking")   MOUNTAIN_BIKE         ("mountain_bike",   R.drawable.ic_mountain_bike,      R.string.mountain_biking,          R.color.mountain_biking,            isMellaRel = false),
    @Json(name = "cross_country_skiing_biathlon")
    CROSS_COUNTRY_SKIING_BIATHLON                           ("cross_country_skiing_biathlon", R.drawable.ic_cross_country_skiing, R.string.cross_country_skiing_biathlon, R.color.cross_country_skiing_biathlon, isMellaRel = false),
    @Json(name = "horse_racing")      HORSE_RACING          ("horse_riding",    R.drawable.ic_horseriding,        R.string.horse_racing,             R.color.horse_racing,               isMellaRel = false),
    @Json(name = "alpine_skiing_snowboard")
    ALPINE_SKIING_SNOWBOARD                                 ("alpine_skiing_snowboard", R.drawable.ic_alpine_skiing, R.string.alpine_skiing_snowboard, R.color.alpine_skiing_snowboard, isMellaRel = false),
    @Json(name = "canoe_kayak")       CANOE_KAYAK           ("canoe_kayak",     R.drawable.ic_kayaking,           R.string.canoe_kayak,              R.color.canoe_kayak,                isMellaRel = false),
    @Json(name = "rowing")            ROWING                ("rowing",          R.drawable.ic_rowing,             R.string.rowing,                   R.color.rowing,                     isMellaRel = false),
    @Json(name = "snowboarding")      SNOWBOARDING          ("snowboard",       R.drawable.ic_snowboarding,       R.string.snowboarding,             R.color.snowboarding,               isMellaRel = false),
    @Json(name = "other")             OTHER_SPORTS          ("other",           R.drawable.ic_other_sports,       R.string.other_sports,             R.color.other_sports,               isMellaRel = false),
    /**
     * This reuses the triathlon icon and is the third constant with isMellaRel set to true.
     */
    @Json(name = "mellarel")        MELLAREL            ("mellarel",      R.drawable.ic_triathlon,          R.string.sport_mellarel,         R.color.mellarel,                 isMellaRel = true),

    UNKNOWN("unknown", R.drawable.ic_question_circle, R.string.event_type_unknown, R.color.unknown, isMellaRel = false);

    /**
     * Resolves colorRes through Context.getColor, so the int follows that context's theme and
     * configuration. The method needs API level 23 or higher.
     */
    fun getColor(context: Context) = context.getColor(colorRes)

    /**
     * Speed difference threshold for this sport; sports without a specific value use 4.0.
     */
    val speedDifferenceThreshold: Double
        get() = when (this) {
            // Sports missing from this list, such as TRIATHLON, MELLAREL and UNKNOWN, fall
            // through to the 4.0 default. CYCLING and ICE_SKATING share 16.7.
            RUNNING -> 4.2
            CYCLING -> 16.7
            ICE_SKATING -> 16.7
            WALKING -> 2.8
            OBSTACLE_RUN -> 2.8
            // SWIMMING has the smallest value in this table and MOTOR_SPORTS, at 50.0, the
            // largest.
            SWIMMING -> 0.6
            INLINE_SKATING -> 11.1
            DUATHLON -> 11.1
            MOUNTAIN_BIKE -> 15.0
            ALPINE_SKIING_SNOWBOARD -> 20.0
            SNOWBOARDING -> 20.0
            HORSE_RACING -> 8.0
            MOTOR_SPORTS -> 50.0
            // OTHER_SPORTS gets its own 10.0 rather than the default. HANDCYCLE_RACE,
            // WHEELCHAIR_RACE, CROSS_COUNTRY_SKIING_BIATHLON, CANOE_KAYAK and ROWING have no entry
            // and also get 4.0. Because of the else branch, a newly added constant compiles
            // without a case here and silently takes 4.0.
            OTHER_SPORTS -> 10.0
            else -> 4.0
        }
}
