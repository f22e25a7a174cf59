/*
 * Runs one of many no-argument bodies chosen by the integer a, with b and c as the two captured
 * values that the chosen body casts to the types it needs. Most branches resolve a
 * ViewModelProvider.Factory for a fragment from a lazily resolved store owner. Another group
 * passes a fragment's activity and a back-stack entry's args to b_2.r. Branch 0 runs a multi-pass
 * walk over a node's children around a call to owner.s0().c(), and the remaining branches each set
 * a field, add an observer, forward a value or return a directory. No state is kept between calls
 * except what the bodies write into the objects held in b and c.
 */
package androidx.compose.ui.node

import actions.ActionHandler
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import observers.LifecycleObserverList
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import app.dispatch5.DispatchingAdapter
import state.FragmentState

/** Several merged no-argument lambdas; [a] selects the body that [invoke] runs. */
class M_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each call casts b and c again for the branch that a selects, so a value of the wrong type
     * fails with ClassCastException only when invoke runs, not when the object is built.
     * Side-effect branches return Unit, while the others return the factory, list, File or b_2.r
     * result they produce.
     */
    override fun invoke(): Any? {
        when (a) {
            // Resets each child's index, runs owner.s0().c() with the coordinator's h value pushed
            // to every node from o(), and then calls b0(true) on children whose index was not
            // given a new value during that run.
            0 -> {
                val thiz = b as O_2
                val owner = c as K
                // chain.a is read through thiz.f; it supplies both the child list from z() and the
                // node list from o() used below.
                val chain = thiz.f
                chain.h = 0
                val children = chain.a.z()
                var i = 0
                var size = children.size
                // Each loop sits behind a size > 0 check because its do-while body would otherwise
                // index an empty array; with no children the loops are skipped.
                if (size > 0) {
                    val array = children.content
                    do {
                        // The !! throws NullPointerException if a child's E.q is unset, so every
                        // child must have one before this branch runs.
                        val it = (array[i] as C_2).E.q!!
                        // h keeps the index from before this pass. For example, a child whose i
                        // was 3 ends up with h = 3 and i = Int.MAX_VALUE, and the check near the
                        // end compares the two.
                        it.h = it.i
                        // Int.MAX_VALUE marks that no index has been given in this pass; any child
                        // still holding it after owner.s0().c() is treated as not given one.
                        it.i = Int.MAX_VALUE
                        // Only InLayoutBlock is downgraded to NotUsed; any other usage value is
                        // left unchanged.
                        if (it.j === LayoutNodeUsageByParent.InLayoutBlock) {
                            it.j = LayoutNodeUsageByParent.NotUsed
                        }
                        i++
                    } while (i < size)
                }
                // owner1 and owner2 both refer to chain.a, so every later z() and o() call asks
                // the same object for a fresh list.
                val owner1 = chain.a
                val owner2 = chain.a
                val children1 = owner1.z()
                i = 0
                size = children1.size
                if (size > 0) {
                    val array = children1.content
                    do {
                        // A child whose q is null stops the branch with NullPointerException here,
                        // before any h flag is set or owner.s0().c() is called.
                        val it = (array[i] as C_2).E.q!!
                        // presence check only
                        it.q!!
                        i++
                    } while (i < size)
                }
                // The h flag is pushed to the nodes only when thiz.e() has a non-null L.
                val nodeCoordinator = thiz.e().L
                if (nodeCoordinator != null) {
                    // The coordinator's h value is copied to each node's H0() result; nodes where
                    // H0() is null are skipped by the safe call.
                    val layer = nodeCoordinator.h
                    val nodes = owner2.o()
                    i = 0
                    val size1 = nodes.size
                    if (size1 > 0) {
                        do {
                            ((nodes[i] as C_2).D.d as f0_2).H0()?.h = layer
                            i++
                        } while (i < size1)
                    }
                }
                // Every index change tested below has to happen inside this call, because the
                // resets above come before it and the check that reads them comes after it.
                owner.s0().c()
                // L is read again after the call. If it became null during owner.s0().c(), the
                // flags set earlier stay as they were instead of being cleared to false.
                if (thiz.e().L != null) {
                    // The node list is fetched again, so nodes added or removed during
                    // owner.s0().c() are the ones cleared.
                    val nodes = owner2.o()
                    i = 0
                    val size1 = nodes.size
                    if (size1 > 0) {
                        do {
                            ((nodes[i] as C_2).D.d as f0_2).H0()?.h = false
                            i++
                        } while (i < size1)
                    }
                }
                val children2 = owner2.z()
                i = 0
                size = children2.size
                if (size > 0) {
                    val array = children2.content
                    do {
                        val it = (array[i] as C_2).E.q!!
                        // Both conditions must hold. A child whose i was 5 and still reads
                        // Int.MAX_VALUE gets b0(true). A child that was already Int.MAX_VALUE
                        // before the pass has h equal to i and is skipped. A child given any new
                        // index is skipped as well.
                        if (it.h != it.i && it.i == Int.MAX_VALUE) {
                            it.b0(true)
                        }
                        i++
                    } while (i < size)
                }
                // q.c is cleared only after the b0 pass, so b0 sees the value it held before this
                // final loop.
                val children3 = owner2.z()
                i = 0
                size = children3.size
                if (size > 0) {
                    val array = children3.content
                    do {
                        val it = (array[i] as C_2).E.q!!
                        it.q.c = false
                        i++
                    } while (i < size)
                }
                return Unit
            }

            // Adds c to the observer list and returns the list itself rather than Unit, so the
            // caller gets back the same container.
            1 -> {
                val thiz = b as LifecycleObserverList
                val observer = c as SavedStateHandle
                thiz.observers.add(observer)
                return thiz
            }

            // Each call overwrites thiz.a with the state's current value at the time invoke runs,
            // so the stored value is a snapshot and does not track later changes.
            2 -> {
                val thiz = b as kotlin.jvm.internal.y_2
                val it = c as FragmentState
                thiz.a = it.currentValue()
                return Unit
            }

            // Reading value on c forces the Lazy to initialize on its first use here. If the
            // resolved owner implements HasDefaultViewModelProviderFactory, its default factory is
            // returned. If as? yields null because the owner lacks that interface, the fragment's
            // own default factory is returned instead.
            3 -> {
                val thiz = b as ExploreFragment
                // The Lazy's value must be a ViewModelStoreOwner, or this cast throws
                // ClassCastException before any factory is chosen.
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // Uses the same owner-then-fragment factory fallback as branch 3, with a
            // RouteMapFragment as the fallback.
            4 -> {
                val thiz = b as RouteMapFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // Uses the same fallback as branch 3, with the FollowersFragment's own factory as the
            // last resort.
            5 -> {
                val thiz = b as FollowersFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            6 -> {
                val thiz = b as SavedEventsFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // Uses the same fallback as branch 3 for FollowingFragment.
            7 -> {
                val thiz = b as FollowingFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            8 -> {
                val thiz = b as SelfieFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // Uses the same fallback as branch 3 for the bottom sheet fragment held in b.
            9 -> {
                val thiz = b as ZenmeVexBottomSheetFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // The delegate cast runs first, so a delegate of another type aborts the branch before
            // the context is read.
            10 -> {
                val adapter = b as DispatchingAdapter
                // presence check only
                adapter.delegate as com.bugsnag.android.s_2
                val context = c as Context
                // Returns the Context's cache directory File and does not create or clear anything
                // in it.
                return context.cacheDir
            }

            // Uses the same fallback as branch 3 for SettingsFragment.
            11 -> {
                val thiz = b as SettingsFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            12 -> {
                val thiz = b as SettingsAppearanceFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            13 -> {
                val thiz = b as NewsletterBottomSheetFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this branch may only run while the fragment has an activity. The back-stack entry is
            // resolved from the Lazy on first use, and its args are passed with the activity to
            // b_2.r, whose result is returned as is.
            14 -> {
                val fragment = b as SettingsEditProfileFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            15 -> {
                val thiz = b as NotificationsFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // Takes the same activity-and-args path as branch 14, for the country editing
            // fragment.
            16 -> {
                val fragment = b as SettingsEditProfileCountryFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            17 -> {
                val fragment = b as SettingsEditProfileDateOfBirthFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            // Takes the same path as branch 14, for the email editing fragment.
            18 -> {
                val fragment = b as SettingsEditProfileEmailFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            // Uses the same fallback as branch 3 for the onboarding profile fragment.
            19 -> {
                val thiz = b as OnboardingCreateProfileFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            20 -> {
                val fragment = b as SettingsEditProfileGenderFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            21 -> {
                val thiz = b as OnboardingAnonymousNameFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // Takes the same path as branch 14, for the name editing fragment.
            22 -> {
                val fragment = b as SettingsEditProfileNameFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            // c is passed through uncast and may be null, so handle receives whatever was
            // captured.
            23 -> {
                val thiz = b as ActionHandler
                thiz.handle(c)
                return Unit
            }

            // Uses the same fallback as branch 3 for OnboardingRoleFragment.
            24 -> {
                val thiz = b as OnboardingRoleFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }

            // Takes the same path as branch 14, for the password editing fragment.
            25 -> {
                val fragment = b as SettingsEditProfilePasswordFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            26 -> {
                val thiz = b as q0.q_2
                val shape = thiz.r
                val owner = c as E_2
                // The outline is rebuilt from thiz.r on each call, using owner.a.h() and owner's
                // layout direction, with owner passed as the third argument. The result replaces
                // whatever thiz.w held before.
                thiz.w = shape.createOutline(owner.a.h(), owner.layoutDirection, owner)
                return Unit
            }

            // thiz.a is replaced with the result of f_2.i, which is given the owner node and the
            // P_2.a key.
            27 -> {
                val thiz = b as kotlin.jvm.internal.y_2
                val owner = c as ModifierLocalModifierNode
                thiz.a = f_2.i(
                    owner,
                    androidx.compose.ui.layout.P_2.a
                )
                return Unit
            }

            // Takes the same path as branch 14, for the role editing fragment.
            28 -> {
                val fragment = b as SettingsEditProfileRoleFragment
                val activity = fragment.requireActivity()
                val navBackStackEntry = android.support.v4.media.session.b_2.r(
                    activity,
                    ((c as Lazy<*>).value as NavBackStackEntry).args
                )
                return navBackStackEntry
            }

            else -> {
                // Every value of a not matched above, including negative values and values over
                // 28, ends up here and uses the branch 3 fallback for
                // ParticipantDetailAfterFragment.
                val thiz = b as ParticipantDetailAfterFragment
                val owner = (c as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                var factory: ViewModelProvider.Factory
                if (factoryOwner != null) {
                    factory = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                factory = thiz.defaultViewModelProviderFactory
                return factory
            }
        }
    }
}
