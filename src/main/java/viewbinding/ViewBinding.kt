package viewbinding

/** A generated view binding: its root view and the views it looks up. */
interface ViewBinding : androidx.viewbinding.ViewBinding
