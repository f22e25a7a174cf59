/* Stand-in: Compose's GraphicsLayer as a draw context carries it (see Drawing.kt). */
package layers

open class DrawLayer
