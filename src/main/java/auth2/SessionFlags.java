/*
 * Mutable flags and an expiry value on a PluginConfig subclass, with no logic of their own.
 */
package auth2;

import plugins.PluginConfig;

public final class SessionFlags extends PluginConfig
{

    public boolean isInitialized;
    public boolean hasSession;
    public long expiresAt;
    public boolean persistSession;
    public boolean autoRefreshEnabled;
}
