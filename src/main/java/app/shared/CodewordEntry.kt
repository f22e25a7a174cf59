package app.shared

/** A PDF417 codeword as read: its value and the row it belongs to. */
class CodewordEntry(@JvmField val value: Int, @JvmField var rowNumber: Int)
