package nu.veldezo.event_core.databinding

/** The article page bindings under the package the article fragments import. */
typealias ArticleFeaturedBinding = app.databinding.ArticleFeaturedBinding
typealias ArticleGeneralBinding = app.databinding.ArticleGeneralBinding
