/*
 * Stand-in name: the navigation library's directions type under this short (minified) name, as
 * a participant's follow target: a destination with its arguments that a NavController navigates
 * to (androidx.navigation.NavDirections).
 */
package M2

import androidx.navigation.NavDirections

interface G_2 : NavDirections {
    /** The action id and arguments under the short names the Java directions implement (b, a). */
    fun b(): Int = actionId
    fun a(): android.os.Bundle = arguments

    override val actionId: Int get() = b()
    override val arguments: android.os.Bundle get() = a()
}
