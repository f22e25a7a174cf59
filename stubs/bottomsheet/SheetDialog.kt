// Stand-in name: bottomsheet.SheetDialog is Material's BottomSheetDialog (the dialog the participant
// detail sheet's onCreateDialog casts to).
package bottomsheet

/** The dialog of the app's bottom sheets (Material's bottom sheet dialog). */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
