package app.menu

/**
 * A menu to pick one of [items] from (app/billing/ui/MenuContent draws its rows, the picked one
 * marked).
 */
class SelectionMenu(val items: List<String>)
