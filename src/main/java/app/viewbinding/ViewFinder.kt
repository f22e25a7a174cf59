package app.viewbinding

/** The view-binding child lookup under the name the selfie-action list imports: views.ViewFinder. */
typealias ViewFinder = views.ViewFinder
