/* lifecycle's block runner stand-in (androidx.lifecycle.v0_2) under the same short name in this package, where androidx.camera.camera2.internal.D_2 names it unqualified. */
package androidx.camera.camera2.internal

typealias v0_2 = androidx.lifecycle.v0_2
