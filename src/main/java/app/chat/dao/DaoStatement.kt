package app.chat.dao

/** The chat DAOs' name for the shared adapter switch class DeleteStatements (kind picks the table). */
typealias DaoStatement = DeleteStatements
