package app.chat.dao

/** The chat DAOs' name for the shared adapter switch class MultiEntityInsertAdapter (kind picks the table). */
typealias EntityAdapter = MultiEntityInsertAdapter
