/* Stand-in name: the camera provider's future (CameraX is not served) as androidx.camera.core.I_2 (kind 14) waits on it: a plain Future. */
package futures

typealias CameraProviderFuture = java.util.concurrent.Future<*>
