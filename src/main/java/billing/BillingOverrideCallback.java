/*
 * Binder stub that registers itself under the override-service callback descriptor and keeps the
 * override object it was built for.
 */
package billing;

import com.google.android.gms.internal.play_billing.p2_2;

public final class BillingOverrideCallback extends binder.BinderStub {
    public final p2_2 callback;

    public BillingOverrideCallback(p2_2 override) {
        super(6);
        this.attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = override;
    }
}
