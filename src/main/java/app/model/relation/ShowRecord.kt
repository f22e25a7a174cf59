package app.model.relation

/** A timetable with its slots under another name: relation.ShowRecord. */
typealias ShowRecord = relation.ShowRecord
