package app.theme

import android.view.View

/** The colour of a theme attribute, read in the view's context (as ThemeColors.resolve). */
fun attr(attr: Int, view: View): Int = theme.ThemeColors.resolve(attr, view)

/** The colour of a theme attribute, read in the view's context (the race filter's unselected text). */
fun getThemeAttrColor(attr: Int, view: View): Int = theme.ThemeColors.resolve(attr, view)
