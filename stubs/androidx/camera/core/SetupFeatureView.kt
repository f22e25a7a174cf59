/*
 * The feature-view helper under the short package TimelineFragment imports it from: shows [view]
 * only when all [features] are on (c_2.i, the shared show-if-enabled step) and runs [onClick] when
 * the view is tapped.
 */
package androidx.camera.core

import android.view.View
import nu.veldezo.event_core.global.Feature

fun setupFeatureView(view: View, features: Array<Feature>, visible: Boolean, onClick: () -> Unit) =
    c_2.i(view, features, visible) { (it as View).setOnClickListener { onClick() } }
