/*
 * Routes one-argument callbacks by a fixed case index, so one class serves several roles: feature
 * and unit settings writers, Koin module registrations, string and query builders, small mappers
 * and binding teardown steps. Each instance keeps only its caseIndex. invoke casts p1 to the type
 * that case expects, so an argument of the wrong type fails with a cast exception. The settings
 * cases write through AppPreferences.defaultPreferences, and the feature case also updates
 * FeatureFlags.activeFeatures. The module cases add mappings to the Module passed in, all in the
 * root scope, and any index outside 0 to 17 falls into the sponsor-list teardown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings2

import app.ui.photo.ImageViewModel as AccountViewModel

import androidx.core.content.edit

import app.auth.AuthViewModel

import callback.Callback

import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding as FindParticipantsBinding
import app.databinding.ParticipantDetailDuringBinding
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding as SearchParticipantsBinding
import nu.veldezo.event_core.databinding.FragmentSponsorListBottomSheetBinding as SponsorListBottomSheetBinding

import di.NodeChain

import encoding.EncodedString
import encoding.UriEncoder

import features.FeatureFlags

import app.display.FeatureType
import app.display.ParticipantSplits
import app.display.SelectableRace

import com.squareup.moshi.Moshi as SportIdClient

import retrofit2.Retrofit as NodeMeasureState

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature
import nu.veldezo.sportid.data.db.SportIdDatabase

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import app.prefs.AppPreferences

import app.auth2.LocationImageApi as AccountRepository
import app.auth3.AuthRepository

import di.DependencyContainer as SportIdDao

/**
 * ExperimentalStdlibApi is opted into for the HexFormat-based toHexString that case 6 uses.
 */
@OptIn(ExperimentalStdlibApi::class)
class CaseDispatchFunction(val caseIndex: Int) : Callback {
    /**
     * Side-effect cases return Unit and the mapping cases return a computed value, so callers must
     * pair caseIndex with the matching argument type.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            // Toggles the feature in the stored list of enabled features
            0 -> (p1 as Feature).let { feature ->
                val enabled = AppPreferences.enabledFeatures.toMutableList()
                // An enabled feature is switched off and a disabled one is switched on. The
                // in-memory FeatureFlags set is updated in both branches, even when the stored
                // list already matched.
                if (feature.isEnabled()) {
                    if (feature in enabled) {
                        enabled.remove(feature)
                        AppPreferences.defaultPreferences.edit {
                            putString(
                                "enabled_features",
                                enabled.joinToString(";")
                            )
                        }
                    }
                    FeatureFlags.activeFeatures.remove(feature)
                } else {
                    if (feature !in enabled) {
                        enabled.add(feature)
                        AppPreferences.defaultPreferences.edit {
                            putString(
                                "enabled_features",
                                enabled.joinToString(";")
                            )
                        }
                    }
                    FeatureFlags.activeFeatures.add(feature)
                }
                Unit
            }

            // Clearing both list adapters drops their references to the views so the binding can
            // be released without leaking.
            1 -> (p1 as ParticipantDetailDuringBinding).let { binding ->
                binding.vStats.adapter = null
                binding.vSplits.adapter = null
                Unit
            }

            // Registers two unqualified factories in the root scope, so each request builds a new
            // AuthViewModel or AccountViewModel from its NodeChain definition.
            2 -> (p1 as Module).let { module ->
                val definition = NodeChain(21, 0)
                val kind = Kind.Factory
                val primaryType = AuthViewModel::class
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val beanDefinition = BeanDefinition(scopeQualifier, primaryType, null, definition, kind)
                module.saveMapping(
                    indexKey(primaryType, null, scopeQualifier),
                    FactoryInstanceFactory(beanDefinition),
                )
                val definition2 = NodeChain(22, 0)
                val primaryType2 = AccountViewModel::class
                val beanDefinition2 = BeanDefinition(scopeQualifier, primaryType2, null, definition2, kind)
                module.saveMapping(
                    indexKey(primaryType2, null, scopeQualifier),
                    FactoryInstanceFactory(beanDefinition2),
                )
                Unit
            }

            // Same pattern for AuthRepository and AccountRepository: unqualified root-scope
            // factories, each keyed by indexKey of its type, a null qualifier and the scope.
            3 -> (p1 as Module).let { module ->
                val definition = NodeChain(19, 0)
                val kind = Kind.Factory
                val primaryType = AuthRepository::class
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val beanDefinition = BeanDefinition(scopeQualifier, primaryType, null, definition, kind)
                module.saveMapping(
                    indexKey(primaryType, null, scopeQualifier),
                    FactoryInstanceFactory(beanDefinition),
                )
                val definition2 = NodeChain(20, 0)
                val primaryType2 = AccountRepository::class
                val beanDefinition2 = BeanDefinition(scopeQualifier, primaryType2, null, definition2, kind)
                module.saveMapping(
                    indexKey(primaryType2, null, scopeQualifier),
                    FactoryInstanceFactory(beanDefinition2),
                )
                Unit
            }

            // Both entries carry the "sport_id" string qualifier, so they resolve only when
            // requested under that name. SportIdClient is a factory, while NodeMeasureState is a
            // singleton created once and then reused.
            4 -> (p1 as Module).let { module ->
                val qualifier = StringQualifier("sport_id")
                val definition = NodeChain(23, 0)
                val kind = Kind.Factory
                val primaryType = SportIdClient::class
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val beanDefinition = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind)
                module.saveMapping(
                    indexKey(primaryType, qualifier, scopeQualifier),
                    FactoryInstanceFactory(beanDefinition),
                )
                val qualifier2 = StringQualifier("sport_id")
                val definition2 = NodeChain(24, 0)
                val kind2 = Kind.Singleton
                val primaryType2 = NodeMeasureState::class
                val beanDefinition2 = BeanDefinition(scopeQualifier, primaryType2, qualifier2, definition2, kind2)
                module.saveMapping(
                    indexKey(primaryType2, qualifier2, scopeQualifier),
                    SingleInstanceFactory(beanDefinition2),
                )
                Unit
            }

            // Both SportIdDatabase and SportIdDao are singletons: the second definition reuses
            // kind, which is Kind.Singleton, and is also wrapped in SingleInstanceFactory.
            5 -> (p1 as Module).let { module ->
                val definition = NodeChain(15, 0)
                val kind = Kind.Singleton
                val primaryType = SportIdDatabase::class
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val beanDefinition = BeanDefinition(scopeQualifier, primaryType, null, definition, kind)
                module.saveMapping(
                    indexKey(primaryType, null, scopeQualifier),
                    SingleInstanceFactory(beanDefinition),
                )
                val definition2 = NodeChain(16, 0)
                val primaryType2 = SportIdDao::class
                val beanDefinition2 = BeanDefinition(scopeQualifier, primaryType2, null, definition2, kind)
                module.saveMapping(
                    indexKey(primaryType2, null, scopeQualifier),
                    SingleInstanceFactory(beanDefinition2),
                )
                Unit
            }

            // Always gives eight upper-case hex digits with leading zeros, e.g. 255 gives 000000FF
            // and -1 gives FFFFFFFF.
            6 -> (p1 as Int).toHexString(HexFormat.UpperCase)
            // Builds one query-string term with both key and value passed through
            // UriEncoder.encode. A null value yields only the encoded key, with no '='.
            7 -> (p1 as Pair<String, Any?>).let { (key, value) ->
                val encodedKey = UriEncoder.encode(key, true)
                if (value != null)
                    "$encodedKey=${UriEncoder.encode(value.toString(), true)}"
                else
                    encodedKey
            }

            // Builds the same term without encoding, e.g. ("page", 2) gives page=2 and ("flag",
            // null) gives flag.
            8 -> (p1 as Pair<String, Any?>).let { (key, value) ->
                if (value != null)
                    "$key=${value.toString()}"
                else
                    key
            }

            // Stores the unit's name under one key per unit family. A FeatureType of any other
            // kind matches no branch, and nothing is written.
            9 -> (p1 as FeatureType).let {
                when (it) {
                    is UnitSpeed -> {
                        AppPreferences.defaultPreferences.edit {
                            putString(
                                "unit_speed",
                                it.name
                            )
                        }
                    }

                    is UnitDistance -> {
                        AppPreferences.defaultPreferences.edit {
                            putString(
                                "unit_distance",
                                it.name
                            )
                        }
                    }

                    is UnitTemperature -> {
                        AppPreferences.defaultPreferences.edit {
                            putString(
                                "unit_temperature",
                                it.name
                            )
                        }
                    }
                }
                Unit
            }
            // Cases 10 and 11 return character counts; case 11 measures the wrapped value of the
            // EncodedString rather than the wrapper itself.
            10 -> (p1 as CharSequence).length
            11 -> (p1 as EncodedString).value.length
            // A null ParticipantSplits gives an empty list instead of null.
            12 -> (p1 as ParticipantSplits?)?.splits ?: emptyList<Any>()
            // A null shortcut passes through as a null name.
            13 -> (p1 as Shortcut?)?.name
            // Removes the scroll listener and both adapters before the binding is let go.
            14 -> (p1 as FindParticipantsBinding).let { binding ->
                binding.resultsList.setOnScrollChangeListener(null)
                binding.resultsList.adapter = null
                binding.racesList.adapter = null
                Unit
            }

            // Marks as selected each race whose id equals the chosen id: the given id, else the
            // first race's id, else -1. For example, ids [5, 7] with a null selection select 5,
            // and a null list gives an empty result.
            15 -> (p1 as Pair<List<Race>?, Long?>).let { (races, selectedRaceId) ->
                val selectedId = selectedRaceId ?: races?.firstOrNull()?.id ?: -1L
                races.orEmpty().map { SelectableRace(it, it.id == selectedId) }
            }

            // A no-op case that only returns Unit.
            16 -> Unit

            // Same teardown as case 14, for a binding that has no races list.
            17 -> (p1 as SearchParticipantsBinding).let { binding ->
                binding.resultsList.setOnScrollChangeListener(null)
                binding.resultsList.adapter = null
                Unit
            }

            else -> (p1 as SponsorListBottomSheetBinding).let {
                // Every unlisted index reaches this branch, including negative ones, so those
                // indices must be given a sponsor list binding.
                it.sponsors.adapter = null
            }
        }

    // The click forms the settings feature and unit rows call (eventfilter/FeatureToggleHandler
    // modes 2 and 3): the feature toggle of case 0 and the unit store of case 9.
    fun onFeatureClick(feature: Feature) {
        // Builds a fresh case-0 instance, so the outcome does not depend on this instance's
        // caseIndex.
        CaseDispatchFunction(0).invoke(feature)
    }

    fun onUnitClick(unit: Any?) {
        // Case 9 casts the argument to FeatureType, so null or any other type makes that cast
        // throw.
        CaseDispatchFunction(9).invoke(unit)
    }
}
