/*
 * Carries the single isOverlay flag for the anonymous-name onboarding screen, read from a
 * navigation Bundle by fromBundle and compared by value.
 */
package onboarding;

import android.os.Bundle;

import helpers.HashCombiner;

import nav.NavArgs;

public final class OnboardingAnonymousNameArgs implements NavArgs {
    public final boolean isOverlay;

    public OnboardingAnonymousNameArgs(boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    /**
     * No default exists: when HashCombiner.hasArgument returns false, fromBundle throws
     * IllegalArgumentException rather than assuming false.
     */
    public static final OnboardingAnonymousNameArgs fromBundle(Bundle bundle) {
        if (!HashCombiner.hasArgument(bundle, "bundle", OnboardingAnonymousNameArgs.class, "isOverlay")) {
            throw new IllegalArgumentException("Required argument \"isOverlay\" is missing and does not have an android:defaultValue");
        }
        return new OnboardingAnonymousNameArgs(bundle.getBoolean("isOverlay"));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingAnonymousNameArgs)) {
            return false;
        }
        // Two instances are equal exactly when their flags match, which agrees with hashCode taken
        // from Boolean.hashCode.
        return this.isOverlay == ((OnboardingAnonymousNameArgs) obj).isOverlay;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isOverlay);
    }

    public final String toString() {
        return "OnboardingAnonymousNameFragmentArgs(isOverlay=" + this.isOverlay + ")";
    }
}
