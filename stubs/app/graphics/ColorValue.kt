/* Stand-in name: Compose UI's Color (androidx.compose.ui.graphics, served) under the name the hand-written composables read colours by; the packed Long form is in app/ui/content/ColorValues.kt. */
package app.graphics

typealias ColorValue = androidx.compose.ui.graphics.Color
