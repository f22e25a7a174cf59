/*
 * View holder pairing a ComposeView with its newsletter-activation callback.
 */
package app.home

import androidx.compose.ui.platform.ComposeView
import app.base.BaseViewHolder

class ActivateNewsletterHolder(val view: ComposeView, val onActivateNewsletter: () -> Unit) : BaseViewHolder(view)
