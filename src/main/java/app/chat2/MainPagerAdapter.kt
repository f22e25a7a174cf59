package app.chat2

/** The chat screen's two-page (info space, chat) pager adapter: ChatInfoPagerAdapter. */
typealias MainPagerAdapter = ChatInfoPagerAdapter
