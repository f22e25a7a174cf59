/*
 * Acts as a single function object whose behaviour is picked by the integer kind fixed at
 * construction. invoke casts the untyped input to whatever that kind expects and returns either a
 * value or Unit, for kinds that only act or do nothing. The kinds cover detaching list adapters,
 * logging, chart padding, serial descriptor building, small lookups that turn null into empty
 * defaults and, for kind 24, building the settings screen list. Any kind not matched falls to the
 * else branch, which logs the input as an error. If the input has the wrong type for its kind, the
 * cast fails with ClassCastException.
 */
package app.ranking

import app.chart.ChartNoPadding
import app.chart.ChartPadding
import app.chartdata.ValueSeries
import app.display.ButtonItem
import app.display.ChartItem
import app.display.EventSettingsData
import app.display.GpsLiveTrackingSession
import app.display.HeaderItem
import app.display.ListItem
import app.display.ListShortcutsCache
import app.display.PoiData
import app.display.StartRacePreviewAction
import app.display.SwitchNotification
import app.display.SwitchRemote
import app.display.WeatherDay
import app.filter.FilterItemData
import app.logging.AppLogger
import kotlinx.serialization.json.JsonObject
import app.settings.SettingsViewModel
import app.theme.ThemeColors
import app.util.MathUtils
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garvizo.close.channel.sdk.CloseChannelError
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import app.databinding.EventListBinding
import nu.veldezo.event_core.databinding.FollowersBinding
import app.databinding.FragmentSearchRankingsBinding
import nu.veldezo.event_core.global.Feature

class ResultMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Building from a SettingsViewModel always selects kind 24, the settings list builder,
     * whatever view model instance is passed.
     */
    constructor(viewModel: SettingsViewModel) : this(24)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 22, 18, 17, 25, 4 and 21 ignore their input and return Unit.
            22 -> {
                Unit
            }
            // Kinds 19, 1 and 14 set the given binding's list or recycler adapter to null, and
            // return Unit.
            19 -> {
                (input as EventListBinding).listView.adapter = null
                Unit
            }
            28 -> {
                // The input is logged as-is, so a null input appears as "null" in the message.
                AppLogger.log("register push - isPushEnabled:$input")
                Unit
            }
            18 -> {
                Unit
            }
            17 -> {
                Unit
            }
            25 -> {
                Unit
            }
            23 -> {
                ChartNoPadding()
            }
            4 -> {
                Unit
            }
            3 -> {
                // The two elements are added in this order, so phx_ref comes before state among
                // the elements this call adds to the descriptor.
                val builder = input as ClassSerialDescriptorBuilder
                builder.element("phx_ref", String.serializer().descriptor)
                builder.element("state", JsonObject.serializer().descriptor)
                Unit
            }
            15 -> {
                ChartPadding(0f, 0f, 0f, 0f)
            }
            16 -> {
                val props = input as ValueSeries
                // The series' entry values are folded pairwise with MathUtils.add. An empty series
                // yields 1.0, not 0, so for example entries 2.0 and 3.0 give whatever add(2.0,
                // 3.0) returns, while no entries gives 1.0.
                props.entries.map { it.value }.reduceOrNull { acc, c -> MathUtils.add(acc, c) } ?: 1.0
            }
            0 -> {
                // Returns true only when a participant is present and the PROFILE feature is
                // enabled. A null participant always gives false.
                input as Participant? != null && Feature.PROFILE.isEnabled()
            }
            8 -> {
                val race = input as Race?
                race?.name
            }
            6 -> (input as WeatherDay).date
            7 -> {
                // A null cache, or a cache with null items, yields an empty list.
                val cache = input as ListShortcutsCache?
                cache?.items.orEmpty()
            }
            21 -> {
                Unit
            }
            20 -> {
                (input as HttpClient).defaultTransformers()
                Unit
            }
            12 -> {
                // A null item is not a StartRacePreviewAction, so with WEATHER enabled null yields
                // true.
                val chartItem = input as ChartItem?
                Feature.WEATHER.isEnabled() && chartItem !is StartRacePreviewAction
            }
            27 -> {
                val gpsLiveTrackingSession = input as GpsLiveTrackingSession?
                gpsLiveTrackingSession?.state == GpsSessionState.Started
            }
            5 -> {
                val pair = input as Pair<List<FilterOption>?, Map<String, String>?>
                // Each filter option is paired with its selected value, looked up by option.key. A
                // missing map or key gives a null value, and a null option list gives an empty
                // result.
                pair.first?.map { option ->
                    FilterItemData(option, pair.second?.get(option.key))
                }.orEmpty()
            }
            9 -> {
                // Hidden timelines are dropped before mapping, order is kept, and a null race
                // gives an empty list.
                val race = input as Race?

                race?.timelines.orEmpty().filterNot { it.is_hidden }.map { it.asListItem() }
            }
            10 -> {
                val mustNever = input as Pair<List<Any?>?, List<Any?>?>
                // The second list comes first. For example, first [a] and second [b, c] give [b,
                // c, a], and either list may be null.
                buildList {
                    addAll(mustNever.second.orEmpty())
                    addAll(mustNever.first.orEmpty())
                }
            }
            11 -> {
                val p = input as Triple<Boolean?, List<Poi>?, Poi?>
                // A null flag becomes false and a null list becomes empty, while a null selected
                // POI passes through unchanged.
                PoiData(p.first ?: false, p.second.orEmpty(), p.third)
            }
            13 -> {
                val cache = input as PoiCache?
                cache?.pois.orEmpty()
            }
            1 -> {
                input as FragmentSearchRankingsBinding
                input.recyclerView.adapter = null
                Unit
            }
            14 -> {
                input as FollowersBinding
                input.recyclerView.adapter = null
                Unit
            }
            26 -> {
                val error = input as CloseChannelError

                AppLogger.log("Close Channel SDK registering properties failed:$error")
                Unit
            }
            2 -> {
                // This uses Kotlin's nullable toString, so a null input yields the string "null"
                // instead of throwing.
                input.toString()
            }
            24 -> {
                val pair = input as Pair<Profile?, EventSettingsData?>
                val profile = pair.first

                // In event mode nothing is listed until a profile or event settings are known
                if (profile == null && pair.second == null && ThemeColors.isEventMode()) {
                    // The early return skips every section, including about and privacy, so the
                    // screen shows nothing in this case.
                    return emptyList<ListItem>()
                }

                val eventMode = ThemeColors.isEventMode()

                // The account section is empty when PROFILE is disabled, offers register and log
                // in without a profile, and offers edit and log out with one.
                val accountItems: List<ListItem> = if (!Feature.PROFILE.isEnabled()) {
                    emptyList()
                } else if (profile == null) {
                    listOf(ButtonItem(R.drawable.ic_profile, SettingsButtonAction.REGISTER), ButtonItem(R.drawable.ic_login, SettingsButtonAction.LOG_IN))
                } else {
                    listOf(ButtonItem(R.drawable.ic_profile, SettingsButtonAction.EDIT_PROFILE), ButtonItem(R.drawable.ic_logout, SettingsButtonAction.LOG_OUT))
                }

                val preferenceItems = buildList<ListItem> {
                    add(HeaderItem(R.string.settings_preferences))
                    add(ButtonItem(R.drawable.ic_phone, SettingsButtonAction.APPEARANCE))
                    add(ButtonItem(R.drawable.ic_units, SettingsButtonAction.UNITS))

                    // The newsletter switch appears only when a profile exists. In event mode its
                    // value comes from the profile's event settings, defaulting to false, and
                    // otherwise from the profile itself.
                    profile?.let { profile ->
                        add(
                            SwitchRemote(
                                R.drawable.ic_newsletter,
                                if (ThemeColors.isEventMode()) {
                                    profile.eventSettings?.newsletter ?: false
                                } else {
                                    profile.newsletter
                                },
                                SettingsSwitchAction.NEWSLETTER
                            )
                        )
                    }
                }

                // The profile's event settings take precedence over the loaded ones
                val eventSettings = profile?.eventSettings ?: pair.second?.settings

                // Notifications are only available when using the app in an event
                val notificationItems: List<ListItem> = if (!eventMode) {
                    emptyList()
                } else {
                    buildList {
                        add(HeaderItem(R.string.settings_notifications))

                        // The general updates switch is always shown in event mode, and it reads
                        // false when no event settings are known.
                        add(
                            SwitchNotification(
                                notificationChannelId = "general",
                                currentValue = eventSettings?.generalUpdates ?: false,
                                action = SettingsSwitchAction.GENERAL_UPDATES,
                            )
                        )

                        // The live tracking switch is added only when that feature is enabled, so
                        // it always follows the general switch.
                        Feature.LIVE_TRACKING.applyIfEnabled {
                            add(
                                SwitchNotification(
                                    notificationChannelId = "live_tracking",
                                    currentValue = eventSettings?.notifyLiveTracking ?: false,
                                    action = SettingsSwitchAction.LIVE_TRACKING_UPDATES,
                                )
                            )
                        }
                    }
                }

                val privacyItems = buildList<ListItem> {
                    add(HeaderItem(R.string.settings_privacy))

                    // The private account switch needs a profile, while the privacy policy button
                    // below is always present.
                    profile?.let {
                        add(
                            SwitchRemote(
                                R.drawable.ic_private_eye,
                                it.isPrivate,
                                SettingsSwitchAction.PRIVATE_ACCOUNT
                            )
                        )
                    }

                    add(ButtonItem(R.drawable.ic_information, SettingsButtonAction.PRIVACY_POLICY))
                }

                val otherItems = emptyList<ListItem>()

                val aboutItems = listOf(
                    HeaderItem(R.string.settings_about_this_app),
                    ButtonItem(null, SettingsButtonAction.FEEDBACK),
                    ButtonItem(null, SettingsButtonAction.TERMS_OF_USE),
                    ButtonItem(null, SettingsButtonAction.ABOUT),
                )

                // Sections are concatenated in a fixed order: account, preferences, notifications,
                // privacy, other, then about. For example, outside event mode with PROFILE enabled
                // and no profile, this gives 2 + 3 + 0 + 2 + 0 + 4 = 11 items.
                buildList<ListItem> {
                    addAll(accountItems)
                    addAll(preferenceItems)
                    addAll(notificationItems)
                    addAll(privacyItems)
                    addAll(otherItems)
                    addAll(aboutItems)
                }
            }
            else -> {
                // Every unlisted kind ends up here, so its input must be this error type or the
                // cast throws.
                val error = input as CloseChannelError
                AppLogger.log("Close Channel SDK Error:$error")
                Unit
            }
        }
    }
}
