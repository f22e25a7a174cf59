/*
 * Requires each concrete subclass to supply a Profile through getProfile.
 */
package app.profile2;

import nu.veldezo.event_core.data.model.Profile;

public abstract class ProfileSource {
    public abstract Profile getProfile();
}
