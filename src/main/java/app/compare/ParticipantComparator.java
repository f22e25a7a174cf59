/*
 * Orders Participant objects by full name through compareValues; both kind values give the same
 * ordering, and a null name sorts before any non-null name.
 */
package app.compare;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantComparator implements Comparator {
   public final int kind;

   public ParticipantComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object var1, Object var2) {
      switch(this.kind) {
      case 0:
         return ComparisonsKt.compareValues(((Participant)var1).getFullName(), ((Participant)var2).getFullName());
      default:
         return ComparisonsKt.compareValues(((Participant)var1).getFullName(), ((Participant)var2).getFullName());
      }
   }
}
