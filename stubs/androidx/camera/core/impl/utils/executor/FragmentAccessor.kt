/*
 * Short-named helper package (a grab-bag of the app's fragment helpers): provideFragmentAccessor()
 * = the fragment's NavController, looked up on first use (as g_2.K and lazyNavController here).
 */
package androidx.camera.core.impl.utils.executor

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.provideFragmentAccessor(): Lazy<NavController> = lazy { findNavController() }
