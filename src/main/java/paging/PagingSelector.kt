package paging

/** The viewers' page selector under the name LayoutChangeDispatcher imports. */
typealias PagingSelector = app.paging.PagingSelector
