/* Stand-in name (CameraX is not served): camera-view's view holder under the short name androidx.camera.core.I_2 (kind 12) hands a surface request to: a.l = its surface provider. */
package androidx.camera.view

class d_2(@JvmField val a: Implementation) {
    class Implementation(@JvmField val l: androidx.camera.core.M_2)
}
