package app.common

/** A row's click, handed the row's adapter position (what PassingStatusView's holder reports). */
typealias IdentifierMatcher = (Int) -> Unit
