package nu.veldezo.sportid.image

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * The image screen's options as property delegates: each is the extra named as the property, in
 * the fragment's arguments (the activity hands its extras on as them) or in the activity's
 * launching intent; [default] when it is absent.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.extraOr(default: T? = null): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property -> (fragment.arguments?.get(property.name) ?: default) as T }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.extraOr(default: T? = null): ReadOnlyProperty<Activity, T> =
    ReadOnlyProperty { activity, property -> (activity.intent.extras?.get(property.name) ?: default) as T }

/** A serializable extra of the launching intent, named as the property; null when absent. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : java.io.Serializable> Activity.serializableExtra(): ReadOnlyProperty<Activity, T?> =
    ReadOnlyProperty { activity, property -> activity.intent.getSerializableExtra(property.name) as T? }
