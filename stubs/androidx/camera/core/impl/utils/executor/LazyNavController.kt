// Short (minified) package under which the screens import `lazyNavController()`: the fragment's
// NavController (androidx.navigation, served), looked up on first use.
package androidx.camera.core.impl.utils.executor

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.lazyNavController(): Lazy<NavController> = lazy { findNavController() }
