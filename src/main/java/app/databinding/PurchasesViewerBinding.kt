package app.databinding

/** The purchases viewer's views: the shared MultiLayoutBinding, variant 18 (root, close button, paging selector strip, pager). */
typealias PurchasesViewerBinding = MultiLayoutBinding
