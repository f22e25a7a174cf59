package app.chat.dao

/** The chat DAOs' name for the shared statement switch class DeleteStatements (kind picks the SQL). */
typealias SharedStatement = DeleteStatements
