package app.ranking

/** A callback handed a ranking search result (FunctionDelegate kind 16). */
typealias SearchRankingCallback = (Any?) -> Any?
