// Stand-in name: Coil's ImageRequest.Builder (served, io.coil-kt:coil) under the short name the
// selfie overlay pager (selfie/OverlayAdapter) uses; the same builder as app.image.request's.
package request

typealias ImageRequestBuilder = app.image.request.ImageRequestBuilder
