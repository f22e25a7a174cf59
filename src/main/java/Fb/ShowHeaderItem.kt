package Fb

/** The first entry of the info list: content.ShowHeader. */
typealias ShowHeaderItem = content.ShowHeader
