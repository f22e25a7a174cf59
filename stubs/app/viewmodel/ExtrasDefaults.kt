// Stand-in: the empty view-model creation extras (the app.viewmodel twin of CreationExtras.Empty) that CopiedExtras(Int) copies.
package app.viewmodel

object ExtrasDefaults {
    val empty: ExtrasMap = object : ExtrasMap() {}
}
