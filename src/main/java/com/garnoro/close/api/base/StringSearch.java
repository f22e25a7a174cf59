/*
 * Delegates a search over a range of a string to HashCombiner, reordering the arguments.
 */
package com.garnoro.close.api.base;

import util.HashCombiner;

public final class StringSearch {

    public static int indexOf(String pInput, int pStart, int pEnd) {
        return HashCombiner.indexOf(pStart, pEnd, pInput);
    }
}
