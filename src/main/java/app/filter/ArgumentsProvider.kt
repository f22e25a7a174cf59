/*
 * Supplies a value on demand for the ranking filter fragment: kind 0 yields the fragment's
 * arguments Bundle, and any other kind yields the fragment itself.
 */
package app.filter

import android.os.Bundle
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import functions.Provider

internal class ArgumentsProvider(fragment : RankingFilterFragment, type: Int) : Provider {
    private val fragment : RankingFilterFragment =fragment
    private val type: Int = type

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val viewModel: RankingFilterFragment = fragment
                val arguments: Bundle = viewModel.arguments
                    ?: throw IllegalStateException("Fragment $viewModel has null arguments")
                return arguments
            }
            else -> {
                return fragment
            }
        }
    }
}
