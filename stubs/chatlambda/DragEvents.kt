/* Stand-in: a Compose drop event: the platform drag event it wraps (see DragAndDrop.kt). */
package dragevents

class DropEvent(val dragEvent: Any?)
