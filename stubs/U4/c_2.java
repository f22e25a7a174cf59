// Stand-in for a library-internal grab-bag class under a short name; the member the compiled-form
// composables call: r() = Material's Info icon (material-icons, served).
package U4;

public final class c_2 {
    private c_2() {
    }

    /** The filled Info icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector r() {
        return androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
