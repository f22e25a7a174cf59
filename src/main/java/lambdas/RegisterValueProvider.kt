package lambdas

import app.auth.IndexedIntArray
import app.auth.StringPair
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * The SportID register form's lazy values, read from the fragment's arguments; kind picks the
 * value: 0 the customization (accent colour, animations), 1 clears the form's focus (the date
 * picker's preparation), 2 whether the linked terms text is shown, 3 whether the nationality
 * picker is hidden, any other the overridden legal urls.
 */
class RegisterValueProvider(val fragment: VeldezoRegisterFragment, val kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // A missing customization becomes an empty one rather than null.
            0 -> fragment.requireArguments().getParcelable<IndexedIntArray>("extra_customization") ?: IndexedIntArray(null, null)
            1 -> fragment.binding.container.clearFocus()
            2 -> fragment.requireArguments().getBoolean("extra_uses_poe_editor", false)
            3 -> fragment.requireArguments().getBoolean("extra_hide_nationality", false)
            else -> fragment.requireArguments().getParcelable<StringPair>("extra_url_overrides") ?: StringPair(null, null)
        }
    }

    /** As a date picker's preparation (the dialog is passed in and not used). */
    override fun invoke(p1: Any?): Any? = invoke()
}

/** The date picker's preparation of the register form, under the name its click listener uses. */
typealias RegisterCallback = RegisterValueProvider
