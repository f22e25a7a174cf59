package binding

/** A view binding of a list item or other reused layout. */
interface LayoutBinding : androidx.viewbinding.ViewBinding
