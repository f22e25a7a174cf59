// Stand-in name: Coil's request disposal for a view (served, io.coil-kt:coil's CoilUtils.dispose)
// under the short name selfie/DynamicOverlayViewHolder uses; the same object as imageviews'.
package imagerequest

typealias ImageRequests = imageviews.ImageRequests
