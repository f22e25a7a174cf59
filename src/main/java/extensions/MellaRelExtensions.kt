package extensions

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * Helpers of the multi-sport stats list (mellarel.MellaRelStatsAdapter).
 */

/** A distance in metres in the user's unit, with the unit's name when [withUnit], to [decimals] places. */
fun Double.formatDistance(context: Context, withUnit: Boolean, decimals: Int): String =
    b_2.z(this, context, withUnit, decimals, 0)

/**
 * Runs [block] in the owner's lifecycle scope while its lifecycle is at least [state] (restarted
 * each time it comes back to it); the job ends with the owner.
 */
fun LifecycleOwner.launchWhenStateAtLeast(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(state, block) }
