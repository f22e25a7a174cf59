/* A LiveData (lifecycle, served) that another follows, under the name androidx.camera.camera2.internal.D_2 imports. */
package livedata

typealias SourceData = androidx.lifecycle.LiveData<Any?>
