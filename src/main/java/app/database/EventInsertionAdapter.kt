/*
 * Binds one Event to a 37-placeholder insert statement for the `event` table. c picks the SQL text
 * by mode. m fills placeholders 1 to 37 in the same order as the column list, so the SQL strings
 * and m must change together. Absent nullable values go to V with only the index, and present ones
 * go to n, z or U. Dates, sports, features, application and selfie overlay type become strings
 * through `this$0` and its lazyEventDao value, and booleans are stored as 1 or 0.
 */
package app.database

import X2.k_2
import X2.w_2
import d3.j_2
import country.Country
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState

// Mode 0 replaces an existing row; any other mode does a plain insert.
class EventInsertionAdapter(
    __db: w_2,
    val `this$0`: OverlayTypeDao,
    val mode: Int,
) : k_2<Event>(__db, 0) {
    /**
     * Both strings name the same 37 columns with 37 placeholders and differ only in the conflict
     * clause, so a column change must be copied into both strings and into m.
     */
    override fun c(): String = when (mode) {
        0 -> "INSERT OR REPLACE INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`date_to`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`date_to`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Each index equals the column's position in the list from c, counting from 1. id and name are
     * passed with no null check, while the other nullable fields send V(index) when they have no
     * value.
     */
    public override fun m(statement: j_2, value: Event) {
        statement.z(1, value.id)
        statement.n(2, value.name)
        if (value.imageUrl == null) {
            statement.V(3)
        } else {
            statement.n(3, value.imageUrl!!)
        }
        if (value.logoUrl == null) {
            statement.V(4)
        } else {
            statement.n(4, value.logoUrl!!)
        }
        if (value.timelineWelcomeImageUrl == null) {
            statement.V(5)
        } else {
            statement.n(5, value.timelineWelcomeImageUrl!!)
        }
        if (value.timelineWelcomeTitle == null) {
            statement.V(6)
        } else {
            statement.n(6, value.timelineWelcomeTitle!!)
        }
        if (value.timelineWelcomeText == null) {
            statement.V(7)
        } else {
            statement.n(7, value.timelineWelcomeText!!)
        }
        if (value.trackingImageUrl == null) {
            statement.V(8)
        } else {
            statement.n(8, value.trackingImageUrl!!)
        }
        if (value.liveTrackingTitle == null) {
            statement.V(9)
        } else {
            statement.n(9, value.liveTrackingTitle!!)
        }
        if (value.liveTrackingText == null) {
            statement.V(10)
        } else {
            statement.n(10, value.liveTrackingText!!)
        }
        // The date goes through zonedDateTimeToString, and a null result leaves column 11 null
        // rather than failing the bind; dateTo at column 12 follows the same rule.
        val _tmpDateFrom: String? = `this$0`.lazyEventDao.value.zonedDateTimeToString(value.dateFrom)
        if (_tmpDateFrom == null) {
            statement.V(11)
        } else {
            statement.n(11, _tmpDateFrom)
        }
        val _tmpDateTo: String? = `this$0`.lazyEventDao.value.zonedDateTimeToString(value.dateTo)
        if (_tmpDateTo == null) {
            statement.V(12)
        } else {
            statement.n(12, _tmpDateTo)
        }
        if (value.colorPrimary == null) {
            statement.V(13)
        } else {
            statement.n(13, value.colorPrimary!!)
        }
        if (value.colorSecondary == null) {
            statement.V(14)
        } else {
            statement.n(14, value.colorSecondary!!)
        }
        if (value.colorPrimaryDark == null) {
            statement.V(15)
        } else {
            statement.n(15, value.colorPrimaryDark!!)
        }
        if (value.colorSecondaryDark == null) {
            statement.V(16)
        } else {
            statement.n(16, value.colorSecondaryDark!!)
        }
        if (value.city == null) {
            statement.V(17)
        } else {
            statement.n(17, value.city!!)
        }
        // Only the country's alpha2 code is stored, and an event with no country writes null to
        // column 18.
        val tmpCountry: Country? = value.country
        `this$0`.lazyOverlayDao.value
        val _tmpCountry: String? = if (tmpCountry != null) tmpCountry.alpha2 else null
        if (_tmpCountry == null) {
            statement.V(18)
        } else {
            statement.n(18, _tmpCountry)
        }
        // U takes the value first and the index second, the reverse of n and z, so keep that
        // argument order when editing the latitude and longitude bindings.
        if (value.latitude == null) {
            statement.V(19)
        } else {
            statement.U(value.latitude!!, 19)
        }
        if (value.longitude == null) {
            statement.V(20)
        } else {
            statement.U(value.longitude!!, 20)
        }
        if (value.description == null) {
            statement.V(21)
        } else {
            statement.n(21, value.description!!)
        }
        // The sports collection is turned into one string by sportsToString, and a null from it
        // makes column 22 null.
        val _tmpAllSports: String? = `this$0`.lazyEventDao.value.sportsToString(value.allSports)
        if (_tmpAllSports == null) {
            statement.V(22)
        } else {
            statement.n(22, _tmpAllSports)
        }
        // The state is stored by its enum constant name, so renaming a RaceState constant changes
        // the text written to column 23.
        val tmpState: RaceState? = value.state
        `this$0`.lazyEventDao.value
        val _tmpState: String? = if (tmpState != null) tmpState.name else null
        if (_tmpState == null) {
            statement.V(23)
        } else {
            statement.n(23, _tmpState)
        }
        if (value.registerUrl == null) {
            statement.V(24)
        } else {
            statement.n(24, value.registerUrl!!)
        }
        if (value.website == null) {
            statement.V(25)
        } else {
            statement.n(25, value.website!!)
        }
        // The runner count is widened to Long before z, so a count of 42 is written as 42L, and no
        // count gives null in column 26.
        if (value.activeRunnerCount == null) {
            statement.V(26)
        } else {
            statement.z(26, value.activeRunnerCount!!.toLong())
        }
        // The application is converted only when present: an adapter for Application::class.java
        // is taken from converters.moshi and its f result is stored in column 27. A missing
        // application skips the adapter entirely.
        val tmpApplication: Application? = value.application
        val converters = `this$0`.lazyEventDao.value
        val _tmpApplication: String?
        _tmpApplication = if (tmpApplication != null) {
            val _adapter = converters.moshi.a(Application::class.java)
            _adapter.f(tmpApplication)
        } else {
            null
        }
        if (_tmpApplication == null) {
            statement.V(27)
        } else {
            statement.n(27, _tmpApplication)
        }
        // Booleans map to integers, with true writing 1 and false writing 0. The same rule is used
        // for accessDenied and hideCountryOption at columns 34 and 35.
        val _tmp: Int = if (value.isFavorite) 1 else 0
        statement.z(28, _tmp.toLong())
        if (value.privacyPolicyUrl == null) {
            statement.V(29)
        } else {
            statement.n(29, value.privacyPolicyUrl!!)
        }
        if (value.termsConditionsUrl == null) {
            statement.V(30)
        } else {
            statement.n(30, value.termsConditionsUrl!!)
        }
        // The overlay type is checked for null before conversion, so toOverlayTypeString is only
        // ever called with a non-null value.
        val tmpSelfieOverlayType: DynamicOverlayType? = value.selfieOverlayType
        if (tmpSelfieOverlayType == null) {
            statement.V(31)
        } else {
            statement.n(31, `this$0`.toOverlayTypeString(tmpSelfieOverlayType))
        }
        if (value.resultsUrl == null) {
            statement.V(32)
        } else {
            statement.n(32, value.resultsUrl!!)
        }
        // Features are turned into a string by featuresToString, and a null result leaves column
        // 33 null.
        val _tmpFeatures: String? = `this$0`.lazyEventDao.value.featuresToString(value.features)
        if (_tmpFeatures == null) {
            statement.V(33)
        } else {
            statement.n(33, _tmpFeatures)
        }
        val _tmp_1: Int = if (value.accessDenied) 1 else 0
        statement.z(34, _tmp_1.toLong())
        val _tmp_2: Int = if (value.hideCountryOption) 1 else 0
        statement.z(35, _tmp_2.toLong())
        if (value.externalLink == null) {
            statement.V(36)
        } else {
            statement.n(36, value.externalLink!!)
        }
        // closeCode fills the last placeholder, 37, so a column appended to the SQL would bind at
        // 38 after it.
        if (value.closeCode == null) {
            statement.V(37)
        } else {
            statement.n(37, value.closeCode!!)
        }
    }
}
