// Stand-in: the named marker object of kotlinx.coroutines' internals (its Symbol, internal there) under the name app.coroutine3.CoroutineExceptions creates its pool markers with: one distinct object per construction, kind = the merged class's case.
package support

class Marker(val kind: Int)
