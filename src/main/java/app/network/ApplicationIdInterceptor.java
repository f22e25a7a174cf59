package app.network;

import httpbuilder.DialogButtonHolder;

import http.AppUserService;
import http.ResponseBody;
import http.Chain;
import http.Interceptor;

import httpchain.EventTypeService;

// Adds the ApplicationId header to every outgoing request.
public final class ApplicationIdInterceptor implements Interceptor {
    /**
     * Rebuilds the request through its builder so the header is added on a copy; method and body
     * are carried over unchanged.
     */
    @Override
    public final ResponseBody intercept(Chain chain) {
        EventTypeService eventTypeService = (EventTypeService) chain;
        AppUserService appUserService = eventTypeService.request;
        DialogButtonHolder dialogButtonHolder = appUserService.newBuilder();
        dialogButtonHolder.method(appUserService.method, appUserService.body);
        // The id is sent as its decimal string form, here "183".
        dialogButtonHolder.header("ApplicationId", String.valueOf(183L));
        return eventTypeService.proceed(dialogButtonHolder.build());
    }
}
