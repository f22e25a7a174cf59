package links

/**
 * The article sheet's observer of the article's title, under the name it uses: ActionDispatcher,
 * whose kind 3 logs the article's view (update_view) with its title.
 */
typealias OpenArticleWebLinkDispatcher = app.dispatch3.ActionDispatcher
