/*
 * Forwards escaping of a string into a builder, using a given control character, to HashCombiner.
 */
package com.garnoro.close.api.base;

import util.HashCombiner;

public final class StringEscapes {

    public static String escape(StringBuilder pStringBuilder, String pStringInput, char pControlCharacter) {
        return HashCombiner.escape(pStringBuilder, pStringInput, pControlCharacter);
    }
}
