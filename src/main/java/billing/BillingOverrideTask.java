/*
 * Runs one billing-service request as a Callable and returns the service's Bundle. The service
 * reference is read from the client under its lock, and the caller's package name is sent along
 * with the stored version, type, sku and extras. Errors come back as bundles instead of being
 * thrown: a missing service, a dead remote and any other exception each map to an error code. When
 * log details are available, they are added under ADDITIONAL_LOG_DETAILS.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.o0_2;

import java.util.concurrent.Callable;

public final class BillingOverrideTask implements Callable {
    public final BillingClientImpl service;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final Bundle extras;

    public BillingOverrideTask(BillingClientImpl service, int apiVersion, String type, String sku, callbacks.ResponseListener listener, Bundle extras) {
        this.service = service;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        BillingClientImpl client = this.service;
        int version = this.apiVersion;
        String type = this.type;
        String sku = this.sku;
        Bundle extras = this.extras;

        Bundle result;
        try {
            com.google.android.gms.internal.play_billing.d_2 serviceInterface;
            // Only the read of the shared reference is guarded, so the remote call below runs
            // without holding the client's lock.
            synchronized (client.lock) {
                serviceInterface = client.billingService;
            }

            // A null service gives an error bundle built from SERVICE_DISCONNECTED and 119 instead
            // of making a call.
            result = serviceInterface == null ? o0_2.i(BillingErrors.SERVICE_DISCONNECTED, 119) : ((com.google.android.gms.internal.play_billing.b_2)
                            serviceInterface)
                    .V(version, client.context.getPackageName(), type, sku, extras);

        } catch (DeadObjectException e) {
            // DeadObjectException is caught before the general case, so a dead remote maps to
            // SERVICE_DISCONNECTED rather than GENERIC_ERROR.
            String errorDetails = ExceptionUtils.getLogDetails(e);
            result = o0_2.i(BillingErrors.SERVICE_DISCONNECTED, 5);

            // When the details are null, the key is left out of the bundle.
            if (errorDetails != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", errorDetails);
            }
        } catch (Exception e) {
            String errorDetails = ExceptionUtils.getLogDetails(e);
            result = o0_2.i(BillingErrors.GENERIC_ERROR, 5);

            if (errorDetails != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", errorDetails);
            }
        }

        return result;
    }
}
