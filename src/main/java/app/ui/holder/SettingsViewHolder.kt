package app.ui.holder

import android.view.View
import app.display.ListItem
import app.ui.adapter.BaseViewHolder

/** A row of the settings list: it shows one [ListItem], with a divider below when another row of its section follows. */
abstract class SettingsViewHolder(view: View) : BaseViewHolder(view) {
    abstract fun bind(item: ListItem, showDivider: Boolean)
}
