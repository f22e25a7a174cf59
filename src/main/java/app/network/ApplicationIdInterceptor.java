/*
 * Rebuilds each outgoing OkHttp request with the same method and body, sets the ApplicationId
 * header to 183 and passes the copy down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

// Adds the ApplicationId header to every outgoing request.
public final class ApplicationIdInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        Request appUserService = chain.request();
        Request.Builder dialogButtonHolder = appUserService.newBuilder();
        // Re-applies the original method and body so that the rebuilt request keeps them.
        dialogButtonHolder.method(appUserService.method(), appUserService.body());
        // header() replaces any ApplicationId value already on the request instead of adding a
        // second one.
        dialogButtonHolder.header("ApplicationId", String.valueOf(183L));
        return chain.proceed(dialogButtonHolder.build());
    }
}
