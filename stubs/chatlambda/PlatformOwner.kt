/* Stand-in: the Compose owner (AndroidComposeView) as far as the merged chat lambda reads it: its drag-and-drop manager. */
package platform

open class PlatformOwner(val dragAndDropManager: Any? = draganddrop.DragAndDropManager())
