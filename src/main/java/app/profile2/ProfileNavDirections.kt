package app.profile2

import androidx.navigation.NavDirections
import participant.detail.ActionProfileToProfileStartNumberBottomSheetFragment

/** From the profile to connecting a start number, with none filled in yet. */
class ProfileNavDirections : NavDirections by ActionProfileToProfileStartNumberBottomSheetFragment(null)
