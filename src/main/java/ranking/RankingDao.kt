package ranking

/** The ranking table's DAO under the insert adapter's name for it: app.database.EnumConverters (it builds MultiEntityInsertAdapter(database, this), kind 25). */
typealias RankingDao = app.database.EnumConverters
