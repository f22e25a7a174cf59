/*
 * A two-argument callback that forwards its stored values, the first argument and K0.b_2.z(1) to
 * Ni.d_2.e, then returns kotlin.y_2.a.
 */
package tracking;

public final class ActionInvoker implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final long timestamp;
    public final String tag;
    public final float speed;
    public final int accuracy;

    /**
     * The fifth constructor argument is never stored, so it never reaches the forwarded call.
     */
    public ActionInvoker(int mode, long timestamp, String tag, float speed, int ignored, int accuracy) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.tag = tag;
        this.speed = speed;
        this.accuracy = accuracy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // The second argument is only checked to be a non-null Integer, so a null there throws.
        K0.k_2 composer = (K0.k_2) first;
        ((Integer) second).getClass();
        Ni.d_2.e(this.mode, this.timestamp, this.tag, this.speed, composer, K0.b_2.z(1), this.accuracy);
        return kotlin.y_2.a;
    }
}
