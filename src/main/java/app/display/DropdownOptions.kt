package app.display

/** The items of a dropdown menu, in the order they are listed. */
data class DropdownOptions(val items: List<SimpleDropdownItem>)
