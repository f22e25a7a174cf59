/*
 * Stateless StartupState value, exposed as one shared static instance.
 */
package app.display;

import nu.veldezo.event_core.data.model.StartupState;

public final class StartupLoading extends StartupState {
    public static final StartupLoading instance = new StartupLoading();
}
