package app.dispatch4

import kotlin.jvm.internal.n_2
import kotlin.reflect.KClass

/**
 * Builds the lookup trace message for one search step; [kind] picks the step.
 */
class LookupMessage(
    val type: KClass<Any>,
    val qualifier: Nj.a_2,
    val kind: Int
) : n_2(0), Function0<Any?> {
    /**
     * Kind 0 traces the injected-parameter lookup, 1 the scope source, and any other value the
     * search of other scopes.
     */
    override fun e(): Any = when (kind) {
        0 -> "- lookup? t:'" + Rj.a_2.a(type) + "' - q:'" + qualifier + "' look in injected parameters"
        1 -> "- lookup? t:'" + Rj.a_2.a(type) + "' - q:'" + qualifier + "' look at scope source"
        else -> "- lookup? t:'" + Rj.a_2.a(type) + "' - q:'" + qualifier + "' look in other scopes"
    }
}
