package callbacks

/**
 * Receives a result, by kind. Kind 11 = the trusted-time client the app start asked for: it is
 * kept for the process.
 */
class ResultCallback(@JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            11 -> timeClient = result
            else -> throw AssertionError(kind)
        }
    }

    companion object {
        /** The trusted-time client, once the app start has received it. */
        @JvmStatic
        var timeClient: Any? = null
    }
}
