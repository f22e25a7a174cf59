/*
 * Exposes a char array as a CharSequence. Its logical length starts at the array length and can be
 * changed through the public length field.
 */
package json;

import app.text.RegionMatcher;

public final class CharArraySequence implements CharSequence {

    public final char[] chars;
    public int length;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public final char charAt(int index) {
        // Only the array bounds are checked, not length, so an index past length but inside the
        // array still returns a char.
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // endIndex is capped at length, so subSequence(2, 100) with length 5 uses 5 as the end.
        // startIndex is not adjusted.
        int min = Math.min(endIndex, this.length);

        char[] chars = this.chars;

        return RegionMatcher.charsToString(chars, startIndex, min);
    }

    @Override
    public final String toString() {
        int i = this.length;
        int min = Math.min(i, i);

        char[] chars = this.chars;

        return RegionMatcher.charsToString(chars, 0, min);
    }
}
