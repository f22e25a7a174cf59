/*
 * Captures every argument of one DensityUtils.timelineHeader call and replays it when invoked with
 * a composer. The arguments are a modifier, two strings, five Function0 callbacks, six booleans
 * and two flag ints. invoke forwards the fields in constructor order, running $$changed ORed with
 * 1 and $$default through K0.b_2.z, and returns Unit.
 */
package app.timeline;

import app.density.DensityUtils;

import kotlin.Unit;

public final class TimelineBannerLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final kotlin.jvm.functions.Function0 $onOpenLastChannel;
    public final kotlin.jvm.functions.Function0 $onOpenSettings;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final kotlin.jvm.functions.Function0 $onSwitchEvent;
    public final String $subtitle;
    public final String $title;
    public final X0.n_2 $visibilityConditionModifier;
    public final boolean isCompact;
    public final boolean isFavourite;
    public final boolean isLive;
    public final boolean showLiveTracking;
    public final boolean showProfile;
    public final boolean showWarning;

    /**
     * The six booleans reach timelineHeader purely by position, so reordering parameters here or
     * in the call compiles without error yet passes the wrong states. Keep this order identical to
     * the call in invoke.
     */
    public TimelineBannerLambda(X0.n_2 modifier, String title, String subtitle, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onSwitchEvent, kotlin.jvm.functions.Function0 onOpenLastChannel, kotlin.jvm.functions.Function0 onOpenSettings, boolean showLiveTracking, boolean showProfile, boolean isFavourite, boolean isLive, boolean showWarning, boolean isCompact, int changed, int defaults) {
        this.$visibilityConditionModifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onDismiss = onDismiss;
        this.$onRetry = onRetry;
        this.$onSwitchEvent = onSwitchEvent;
        this.$onOpenLastChannel = onOpenLastChannel;
        this.$onOpenSettings = onOpenSettings;
        this.showLiveTracking = showLiveTracking;
        this.showProfile = showProfile;
        this.isFavourite = isFavourite;
        this.isLive = isLive;
        this.showWarning = showWarning;
        this.isCompact = isCompact;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        K0.k_2 composer = (K0.k_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = K0.b_2.z(this.$$changed | 1);
        int defaultFlags = K0.b_2.z(this.$$default);
        // The first constructor parameter, stored as $visibilityConditionModifier, is passed
        // first, as the modifier argument.
        DensityUtils.timelineHeader(this.$visibilityConditionModifier, this.$title, this.$subtitle, this.$onDismiss, this.$onRetry, this.$onSwitchEvent, this.$onOpenLastChannel, this.$onOpenSettings, this.showLiveTracking, this.showProfile, this.isFavourite, this.isLive, this.showWarning, this.isCompact, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
