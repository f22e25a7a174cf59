/*
 * Stand-in name: the navigation library's directions type under this short (minified) name, as
 * a participant's follow target: a destination with its arguments that a NavController navigates
 * to (androidx.navigation.NavDirections).
 */
package M2

import androidx.navigation.NavDirections

abstract class G_2 : NavDirections
