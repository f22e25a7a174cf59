package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a result or argument bundle from key/value pairs. */
object BundleFactory {
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
