/*
 * Holds the participant and race ids a compare screen receives, read from a Bundle, with value
 * equality over both ids.
 */
package app.compare;

import android.os.Bundle;

import app.helpers.ArgsHelpers;
import app.navigation.NavigationArgs;
import app.strings.DbStatementUtil;

public final class CompareFragmentArgs implements NavigationArgs {
   public final long participantId;
   public final long raceId;

   public CompareFragmentArgs(long participantId, long raceId) {
      this.participantId = participantId;
      this.raceId = raceId;
   }

   public static final CompareFragmentArgs fromBundle(Bundle bundle) {
      // Both keys are required, and a missing one throws IllegalArgumentException; participantId
      // is checked first, through ArgsHelpers.containsKey, and raceId directly on the bundle.
      if (!ArgsHelpers.containsKey(bundle, "bundle", CompareFragmentArgs.class, "participantId")) {
         throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
      }
      long participantId = bundle.getLong("participantId");
      if (!bundle.containsKey("raceId")) {
         throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
      }
      long raceId = bundle.getLong("raceId");
      return new CompareFragmentArgs(participantId, raceId);
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof CompareFragmentArgs)) {
         return false;
      } else {
         CompareFragmentArgs var2 = (CompareFragmentArgs)var1;
         if (this.participantId != var2.participantId) {
            return false;
         } else {
            return this.raceId == var2.raceId;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two as 31 * hash(participantId) + hash(raceId), which matches equals
      // comparing both fields; for example, ids 1 and 2 give 31 + 2 = 33.
      return Long.hashCode(this.raceId) + Long.hashCode(this.participantId) * 31;
   }

   @Override
   public String toString() {
      StringBuilder var1 = ArgsHelpers.stringBuilderOf(this.participantId, "CompareFragmentArgs(participantId=", ", raceId=");
      return DbStatementUtil.appendAndBuild(this.raceId, ")", var1);
   }
}
