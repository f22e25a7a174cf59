package Ae

/**
 * What a screen's view binding runs when the binding is cleared, by [kind]; kind 27 (the race
 * replay screen) keeps nothing beyond the binding, so there is nothing more to release.
 */
class ActionPresenter(val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {
    }
}
