/*
 * Copies the search field's text into the view model's queryInput when j is called. When n
 * receives window insets, it copies three values from insets.a.f(519) into the results list's
 * margins and returns the insets unchanged.
 */
package app.participants

import android.view.View
import android.view.ViewGroup

import n2.A0_2

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchParticipantsListener(
    val fragment: SearchParticipantsFragment,
) : n2.y_2, h3.j_2 {
    override fun j() {
        val viewModel: SearchParticipantsViewModel = fragment.viewModel
        val query = fragment.binding.query.getText().toString()
        viewModel.queryInput.value = query
    }

    override fun n(view: View, insets: A0_2): A0_2 {
        val systemInsets = insets.a.f(519)
        val recyclerView: View = fragment.binding.resultsList
        val marginLayoutParams = recyclerView.getLayoutParams() as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = systemInsets.a
        marginLayoutParams.rightMargin = systemInsets.c
        marginLayoutParams.topMargin = systemInsets.b
        // The bottom margin is left as it was.
        recyclerView.setLayoutParams(marginLayoutParams)
        return insets
    }
}
