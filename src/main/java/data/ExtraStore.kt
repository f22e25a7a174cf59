package data

/** The chart library's extra store (Vico's, served), under the name the replay code imports. */
typealias ExtraStore = com.patrykandpatrick.vico.core.common.data.ExtraStore
