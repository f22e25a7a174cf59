/*
 * Adapts a Kotlin function to a lifecycle Observer that passes each changed value to the wrapped
 * function. The kind number picks the named callback type that target is cast to, in both
 * onChanged and getFunctionDelegate. equals and hashCode are built from getFunctionDelegate, so
 * two adapters around the same function compare equal. The kind given to the constructor must
 * match the function's real type, otherwise the cast throws on the first value, comparison or
 * hash.
 */
package chat2

import androidx.compose.material3.U_2
import androidx.lifecycle.Observer
import app.compare.CallbackDispatcher
import counter.IntCallback
import kotlin.jvm.internal.FunctionAdapter
import layout.ContactCallback
import media.UriCallback
import chat2.ImageCallback
import app.program.ui.MultiActionLambda
import app.program.ui.ProgramObserver
import app.racelist.RaceListCallback
import app.ranking.SearchRankingCallback
import app.text.EventIdMatcher
import toggle.BooleanCallback
import tracking.LiveDataUpdater

// Observer that forwards each value to a wrapped function; kind tells which function type it holds.
class FunctionDelegate(
  function: Function1<*, *>,
  @JvmField val kind: Int
) : Observer<Any?>, FunctionAdapter {
  /**
   * Kept as Any so that each branch can cast it to its own type. It is set once from the
   * constructor's function and never changed.
   */
  @JvmField
  val target: Any = function

  /**
   * Several kinds map to the same type; for example, kinds 6 to 9 all cast to EventIdMatcher. Any
   * kind outside 0 to 28, including negative values, falls to LiveDataUpdater.
   */
  override fun getFunctionDelegate(): Function<*> =
    when (kind) {
      0 -> (target as ChatUpdateCallback)
      1 -> (target as CallbackDispatcher)
      2 -> (target as LiveDataUpdater)
      3 -> (target as IntCallback)
      4 -> (target as ChatUpdateCallback)
      5 -> (target as UriCallback)
      6 -> (target as EventIdMatcher)
      7 -> (target as EventIdMatcher)
      8 -> (target as EventIdMatcher)
      9 -> (target as EventIdMatcher)
      10 -> (target as LiveDataUpdater)
      11 -> (target as ProgramObserver)
      12 -> (target as MultiActionLambda)
      13 -> (target as MultiActionLambda)
      14 -> (target as RaceListCallback)
      15 -> (target as ContactCallback)
      16 -> (target as SearchRankingCallback)
      17 -> (target as LiveDataUpdater)
      18 -> (target as MultiActionLambda)
      19 -> (target as LiveDataUpdater)
      20 -> (target as U_2)
      21 -> (target as LiveDataUpdater)
      // Kind 22 has no named type, so it returns target as a plain Function.
      22 -> getTarget()
      23 -> (target as LiveDataUpdater)
      24 -> (target as ImageCallback)
      25 -> (target as ImageCallback)
      26 -> (target as CallbackDispatcher)
      27 -> (target as ImageCallback)
      28 -> (target as BooleanCallback)
      else -> (target as LiveDataUpdater)
    }
  
  private fun getTarget(): Function<*> {
    return target as Function<*>
  }
  
  /**
   * Uses the same kind-to-type table as getFunctionDelegate. For example, kind 3 casts target to
   * IntCallback and invokes it with the value. Kind 22 invokes target as a generic one-argument
   * function.
   */
  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> (target as ChatUpdateCallback).invoke(value)
      1 -> (target as CallbackDispatcher).invoke(value)
      2 -> (target as LiveDataUpdater).invoke(value)
      3 -> (target as IntCallback).invoke(value)
      4 -> (target as ChatUpdateCallback).invoke(value)
      5 -> (target as UriCallback).invoke(value)
      6 -> (target as EventIdMatcher).invoke(value)
      7 -> (target as EventIdMatcher).invoke(value)
      8 -> (target as EventIdMatcher).invoke(value)
      9 -> (target as EventIdMatcher).invoke(value)
      10 -> (target as LiveDataUpdater).invoke(value)
      11 -> (target as ProgramObserver).invoke(value)
      12 -> (target as MultiActionLambda).invoke(value)
      13 -> (target as MultiActionLambda).invoke(value)
      14 -> (target as RaceListCallback).invoke(value)
      15 -> (target as ContactCallback).invoke(value)
      16 -> (target as SearchRankingCallback).invoke(value)
      17 -> (target as LiveDataUpdater).invoke(value)
      18 -> (target as MultiActionLambda).invoke(value)
      19 -> (target as LiveDataUpdater).invoke(value)
      20 -> (target as U_2).invoke(value)
      21 -> (target as LiveDataUpdater).invoke(value)
      22 -> (target as Function1<Any?, *>).invoke(value)
      23 -> (target as LiveDataUpdater).invoke(value)
      24 -> (target as ImageCallback).invoke(value)
      25 -> (target as ImageCallback).invoke(value)
      26 -> (target as CallbackDispatcher).invoke(value)
      27 -> (target as ImageCallback).invoke(value)
      28 -> (target as BooleanCallback).invoke(value)
      else -> (target as LiveDataUpdater).invoke(value)
    }
  }
  
  /**
   * Accepts any object that is both an Observer and a FunctionAdapter, so it can match adapters of
   * other classes. Only the wrapped functions are compared; the kinds are not.
   */
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    
    return false
  }
  
  /**
   * Hashes the same value that equals compares, so adapters that are equal also have equal hash
   * codes.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
