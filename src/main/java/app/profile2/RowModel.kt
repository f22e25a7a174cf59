package app.profile2

/** A row of the profile screen's action list (such as [ShareQrCode]). */
interface RowModel
