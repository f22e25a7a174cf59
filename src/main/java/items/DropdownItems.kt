package items

import app.display.DropdownItemWithIcon

/** The entries a dropdown (dropdown.Dropdown) offers, in order. */
data class DropdownItems(val items: List<DropdownItemWithIcon>)
