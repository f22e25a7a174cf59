/*
 * Checks that ParticipantDetailArgs.fromBundle reads the long "participantId" from a Bundle and
 * fails with IllegalArgumentException when the key is absent.
 */
package participant.detail

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20 (participant detail): the sheet's arguments read from the navigation bundle. */
@RunWith(RobolectricTestRunner::class)
class ParticipantDetailArgsTest {

    @Test
    fun readsParticipantIdFromTheBundle() {
        val args = ParticipantDetailArgs.fromBundle(Bundle().apply { putLong("participantId", 42L) })
        assertEquals(42L, args.participantId)
        // toString reports the name ParticipantDetailBottomSheetFragmentArgs, not the class's own
        // name.
        assertEquals("ParticipantDetailBottomSheetFragmentArgs(participantId=42)", args.toString())
    }

    @Test
    fun missingParticipantIdFails() {
        assertThrows(IllegalArgumentException::class.java) { ParticipantDetailArgs.fromBundle(Bundle()) }
    }
}
