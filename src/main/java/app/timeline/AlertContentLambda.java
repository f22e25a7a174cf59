/*
 * Dispatches by classId to one of four composable calls, casting the two stored objects to the
 * types that call takes. Id 0 passes an OverlayContent and a Function0 to
 * DensityUtils.overlaySheet. Id 1 passes a modifier and a WeatherAlertSeverity to
 * EventAppHelpers.WeatherAlertBanner. Id 2 passes a modifier and an S0.c_2 to
 * ScrollGestureHelper.scrollContainer. Any other id passes a v0.c0_2 and a DropdownItemWithIcon to
 * ColorResources.dropdownItem. It always returns Unit.
 */
package app.timeline;

import app.density.DensityUtils;
import app.display.DropdownItemWithIcon;
import app.gesture.scroll.ScrollGestureHelper;
import app.helpers.EventAppHelpers;
import app.overlay2.OverlayContent;
import app.resources.ColorResources;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.WeatherAlertSeverity;

public final class AlertContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    /**
     * Despite the names, $alert and $onDismiss hold whatever types the chosen classId casts them
     * to, so a caller must pair them with the right id.
     */
    public final Object $alert;
    public final Object $onDismiss;
    public final int classId;

    /**
     * Both constructors set the same four fields and differ only in parameter order.
     */
    public AlertContentLambda(int changed, int classId, Object alert, Object onDismiss) {
        this.classId = classId;
        this.$alert = alert;
        this.$$changed = changed;
        this.$onDismiss = onDismiss;
    }

    public AlertContentLambda(Object alert, int changed, Object onDismiss, int defaults, int classId) {
        this.classId = classId;
        this.$alert = alert;
        this.$$changed = changed;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                OverlayContent overlayContent = (OverlayContent) this.$alert;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.$onDismiss;
                K0.k_2 composer = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                // Cases 0 and 1 use the constant flag values 7 and 1 and pass $$changed as an
                // ordinary argument, while cases 2 and 3 OR $$changed with 1 instead.
                int changedFlags = K0.b_2.z(7);
                DensityUtils.overlaySheet(overlayContent, this.$$changed, function0, composer, changedFlags);
                break;
            case 1:
                X0.n_2 modifier = (X0.n_2) this.$alert;
                WeatherAlertSeverity weatherAlertSeverity = (WeatherAlertSeverity) this.$onDismiss;
                K0.k_2 composer2 = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = K0.b_2.z(1);
                EventAppHelpers.WeatherAlertBanner(modifier, this.$$changed, weatherAlertSeverity, composer2, changedFlags2);
                break;
            case 2:
                X0.n_2 modifier2 = (X0.n_2) this.$alert;
                S0.c_2 composableLambda = (S0.c_2) this.$onDismiss;
                K0.k_2 composer3 = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                ScrollGestureHelper.scrollContainer(modifier2, composableLambda, composer3, K0.b_2.z(this.$$changed | 1));
                break;
            default:
                v0.c0_2 scope = (v0.c0_2) this.$alert;
                DropdownItemWithIcon dropdownItemWithIcon = (DropdownItemWithIcon) this.$onDismiss;
                K0.k_2 composer4 = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                ColorResources.dropdownItem(scope, dropdownItemWithIcon, composer4, K0.b_2.z(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
