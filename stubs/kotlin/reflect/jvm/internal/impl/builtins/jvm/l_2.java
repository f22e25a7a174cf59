/*
 * Short-named grab-bag (l_2); the role the app start uses: kind 15 = Hilt's SavedStateHandleHolder
 * (dagger.hilt.android.internal.managers), kept by an activity's retained view model. b holds the
 * creation extras the saved-state handle is made from; the activity sets them when it is created
 * and drops them when it is destroyed, so they never outlive the activity.
 */
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

public final class l_2 {
    public final int kind;
    public Object b;

    public l_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    public l_2(int kind, boolean flag) {
        this(kind, null);
    }

    /** True while no extras are held (before the activity hands them over, or after destroy). */
    public boolean isInvalid() {
        return b == null;
    }
}
