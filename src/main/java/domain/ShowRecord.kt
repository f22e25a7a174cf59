package domain

/** The same relation under the facades' name: relation.ShowRecord. */
typealias ShowRecord = relation.ShowRecord
