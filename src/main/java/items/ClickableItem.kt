package items

/** A list row whose whole view is tappable; [onClick] runs on a tap (ActionClickListener kind 16). */
interface ClickableItem {
    val onClick: () -> Any?
}
