package app.text

/**
 * Stateless step function that advances the cursor; null signals no further match.
 */
object NextMatchFunction : Function1<MatchCursor, MatchResult?> {
    override fun invoke(p0: MatchCursor): MatchResult? {
        return p0.next()
    }
}
