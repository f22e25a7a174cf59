/*
 * Wraps a fixed Profile as a ProfileSource that returns it unchanged.
 */
package app.profile2

import nu.veldezo.event_core.data.model.Profile

internal class ProfileDetailItem(private val profile: Profile) : ProfileSource() { override fun getProfile() = profile }
