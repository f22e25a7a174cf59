package app.profile2

/** A row of the profile screen's action list (such as [ShareQrCode]). */
interface RowModel

/** The name the profile's handlers (ProfileEventHandler) give the action list's rows. */
typealias RecommendedAction = RowModel
