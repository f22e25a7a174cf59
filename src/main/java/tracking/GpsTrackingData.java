/*
 * An immutable pair of participant and race ids. Equality, hashing and text form depend only on
 * the two values.
 */
package tracking;

public final class GpsTrackingData {

    public final long participantId;

    public final long raceId;

    public GpsTrackingData(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof GpsTrackingData)) {
            return false;
        }
        GpsTrackingData gpsTrackingData = (GpsTrackingData) other;
        return this.participantId == gpsTrackingData.participantId && this.raceId == gpsTrackingData.raceId;
    }

    public final int hashCode() {
        // The hash is 31 * hash(participantId) + hash(raceId), which is consistent with equals.
        // For example, participantId 1 and raceId 2 give 31 + 2 = 33.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31);
    }

    public final String toString() {
        StringBuilder builder = A1.s_2.q(this.participantId, "GpsTrackingData(participantId=", ", raceId=");
        return Y0.m_2.k(this.raceId, ")", builder);
    }
}
