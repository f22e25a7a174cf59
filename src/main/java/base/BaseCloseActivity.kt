package base

/**
 * Base activity of the chat's viewers that host one fragment in R.id.fragment_container; kind is
 * the number each viewer passes (0 image and video, 1 purchases and web page).
 */
open class BaseCloseActivity(@JvmField val kind: Int) : BaseActivity()
