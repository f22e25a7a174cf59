package app.chat.dao

/** The chat DAOs' name for the shared adapter switch class EntityWriteAdapter (kind picks the table). */
typealias InsertAdapter = EntityWriteAdapter
