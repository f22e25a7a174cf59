// Stand-in: the tap handler that ui.links.LinkMovement consults when set: textView = the view whose web links it opens.
package textlinks

open class LinkClickHandler(val textView: Any?)
