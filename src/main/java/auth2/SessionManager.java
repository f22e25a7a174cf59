/*
 * Plugin contract whose static helper loadSession forwards to AuthSessionManager.updateSession.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import plugins.Plugin;

import sessiondata.UserSession;

import sessionstate.DefaultOrigin;
import sessionstate.SessionOrigin;

public interface SessionManager extends Plugin
{
    public static final ChatQueue companion = ChatQueue.instance;

    // Bit 4 of the mask selects the default source instead of the given one
    public static Object loadSession(SessionManager sessionManager, UserSession session, SessionOrigin source, ContinuationImpl continuation, int mask)
    {
        // Auto refresh always comes from config.alwaysAutoRefresh, whatever the caller wants. Any
        // SessionManager that is not an AuthSessionManager throws ClassCastException here.
        boolean autoRefresh = ((AuthSessionManager) sessionManager).config.alwaysAutoRefresh;
        // The mask is tested against the value 4. A mask of 5 selects DefaultOrigin; a mask of 3
        // keeps the given source.
        SessionOrigin sessionSource = (mask & 4) != 0 ? DefaultOrigin.instance : source;
        return ((AuthSessionManager) sessionManager).updateSession(session, autoRefresh, sessionSource, continuation);
    }
}
