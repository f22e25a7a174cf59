/*
 * Acts as both the window-insets listener and the popup menu listener for the gender screen.
 */
package genderpicker

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderFragmentListener(private val fragment: SettingsEditProfileGenderFragment) :
        InsetsListener,
        PopupMenu.OnMenuItemClickListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        // Apply the top and side insets as margins on the content
        val insetValues = insets.getInsets(519)
        val content = fragment.binding.content
        // This cast assumes content's parent gives it margin layout params. The bottom margin is
        // left unchanged.
        val params = content.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = insetValues.left
        params.rightMargin = insetValues.right
        params.topMargin = insetValues.top
        // Assigning the params back makes the view apply the new margins.
        content.layoutParams = params
        return insets
    }


    override fun onMenuItemClick(item: MenuItem): Boolean {
        // itemId is the genders index given when the menu was built, so the list order must not
        // change in between. Returning true marks the click as handled.
        fragment.viewModel.gender.k(fragment.genders[item.itemId])
        return true
    }

}
