/*
 * Stand-in name (a camera-core internal; CameraX is NOT on the class path): the value that
 * app.participants.DeferredListAction's non-list branch posts to a camera-state observer
 * (androidx.camera.core.impl.P_2.c). Nothing is read from it.
 */
package B4

open class u
