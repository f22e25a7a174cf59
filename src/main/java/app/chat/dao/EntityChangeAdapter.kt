package app.chat.dao

/** The chat DAOs' name for the shared adapter switch class EntityDeleteUpdateAdapter (kind picks the table). */
typealias EntityChangeAdapter = EntityDeleteUpdateAdapter
