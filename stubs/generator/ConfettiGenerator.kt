/* Stand-in for a confetti library's shape provider (not served) as app.coroutine.ViewActionHandler (kind 5) shares one: picks one of the shapes at random for each particle. */
package generator

import kotlin.random.Random

class ConfettiGenerator(@JvmField val kind: Int) {
    fun <T> pick(shapes: List<T>): T? = if (shapes.isEmpty()) null else shapes[Random.nextInt(shapes.size)]
}
