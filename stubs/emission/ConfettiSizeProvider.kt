/* Stand-in for a confetti library's emission area (not served): the width of the top edge that app.coroutine.ViewActionHandler's confetti (kind 5) falls from. */
package emission

class ConfettiSizeProvider(@JvmField val width: Int)
