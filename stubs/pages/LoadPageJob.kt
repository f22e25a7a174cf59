// Stand-in for the image loader's resource wrapper: a kind and the value it wraps
// (app/shared/ParamsHolder.decodeAnimated wraps the decoded AnimatedImageDrawable with kind 2).
package pages

class LoadPageJob(val kind: Int, val value: Any?)
