package app.chat.dao

/** The chat DAOs' name for the shared adapter switch class EntityInserter (kind picks the table). */
typealias DaoInsertAdapter = EntityInserter
