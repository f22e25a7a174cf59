// Short name of Coil's ImageLoader (served, io.coil-kt:coil) as the explore header types it;
// b(request) = enqueue(request).
package v3

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

typealias k_2 = ImageLoader

fun ImageLoader.b(request: ImageRequest): Disposable = enqueue(request)
