package M

/** The same prepared-names holder under the short package some adapters import. */
typealias DispatchHolder = app.core.DispatchHolder
