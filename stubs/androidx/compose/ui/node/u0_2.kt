/*
 * Stand-in: Compose UI's tail modifier node (the last node of a layout node's chain; internal in
 * the served ui 1.7.6) under its short name u0_2, as the node walks (app.timeline.ActionCallback)
 * cast a chain's tail (C_2.NodeChain.e) to it.
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

open class u0_2 : Modifier.Node()
