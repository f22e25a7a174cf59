/*
 * Navigation action that carries a possibly null start number to the profile start-number bottom
 * sheet as the "startNumber" string argument, building a new Bundle on each read of arguments.
 */
package participant.detail

import android.os.Bundle

import androidx.navigation.NavDirections

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

data class ActionProfileToProfileStartNumberBottomSheetFragment(val startNumber: String?) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("startNumber", startNumber)
        }

    override val actionId: Int
        get() = R.id.action_profile_to_profileStartNumberBottomSheetFragment
}
