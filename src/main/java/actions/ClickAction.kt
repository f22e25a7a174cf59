package actions

/** An action a tapped view performs (ActionClickListener kind 21). */
interface ClickAction {
    fun perform()
}
