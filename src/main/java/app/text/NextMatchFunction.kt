/*
 * Advances a match to the next one, or null when none remain.
 */
package app.text

object NextMatchFunction : Function1<MatchResult, MatchResult?> {
    override fun invoke(p0: MatchResult): MatchResult? {
        return p0.next()
    }
}
