package app.chat.dao

/** The DAO a ChatMessageLoader reads through, under the loader's name for it: ChatMessageDao. */
typealias LoadRankingJob = ChatMessageDao
