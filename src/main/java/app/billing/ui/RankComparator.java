/*
 * Orders ParticipantWithColor items by comparing their participants' rank ints with
 * TableInfoReader.compareInts; any other element type fails with a ClassCastException.
 */
package app.billing.ui;

import app.profile.ParticipantWithColor;

import java.util.Comparator;

import ordering.TableInfoReader;

public final class RankComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return TableInfoReader.compareInts(((ParticipantWithColor) a).participant.rank, ((ParticipantWithColor) b).participant.rank);
    }
}
