/*
 * Holds the one-line sample and the two-line sample built from it, which LineHeightCache measures
 * to derive line heights.
 */
package textunit;

import app.text.RegionMatcher;

import strings.DbStatementUtil;

public abstract class TextSamples {
    public static final String sampleText = RegionMatcher.repeat(10, "H");
    public static final String sampleTextLines;

    static {
        String str = sampleText;
        sampleTextLines = DbStatementUtil.join('\n', str, str);
    }
}
