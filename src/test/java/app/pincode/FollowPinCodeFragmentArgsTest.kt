/*
 * Checks that FollowPinCodeFragmentArgs.fromBundle reads the Long stored under participantId and
 * that toString prints it in data-class form. It also checks that a bundle without that key throws
 * IllegalArgumentException instead of yielding a default.
 */
package app.pincode

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 22 (follow with a PIN): the PIN screen's arguments read from the navigation bundle. */
@RunWith(RobolectricTestRunner::class)
class FollowPinCodeFragmentArgsTest {

    @Test
    fun readsParticipantIdFromTheBundle() {
        val args = FollowPinCodeFragmentArgs.fromBundle(Bundle().apply { putLong("participantId", 7L) })
        assertEquals(7L, args.participantId)
        assertEquals("FollowPinCodeFragmentArgs(participantId=7)", args.toString())
    }

    @Test
    fun missingParticipantIdFails() {
        assertThrows(IllegalArgumentException::class.java) { FollowPinCodeFragmentArgs.fromBundle(Bundle()) }
    }
}
