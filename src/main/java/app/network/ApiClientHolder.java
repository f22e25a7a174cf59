/*
 * Keeps one ApiClient in a public static field that any caller can read or replace.
 */
package app.network;

import apiclient.ApiClient;

public final class ApiClientHolder {
    public static ApiClient client;
}
