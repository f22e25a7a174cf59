/*
 * Converts an em multiplier into a size in the font size's own unit by scaling, and falls back to
 * a default size when the font size carries no unit.
 */
package textunit;

public abstract class EmConverter {
    public static final long defaultFontSize = S4.j_2.q(14);

    public static final long emToPx(long fontSize, long multiplier) {
        if (!L1.m_2.d(multiplier)) {
            throw new IllegalArgumentException("The multiplier must be in em, but was " + L1.m_2.e(multiplier) + '.');
        }
        if (L1.m_2.d(fontSize)) {
            throw new IllegalStateException("Cannot convert Em to Px when style.fontSize is Em (" + L1.m_2.e(multiplier) + "). Please declare the style.fontSize with Sp units instead.");
        }
        // The mask keeps only the unit bits; zero means unspecified, and the default size with its
        // own masked bits is used instead.
        long unitType = fontSize & 1095216660480L;
        if (unitType == 0) {
            // Unspecified font size: fall back to the default size.
            float scale = L1.m_2.c(multiplier);
            S4.j_2.j(defaultFontSize);
            return S4.j_2.w(L1.m_2.c(defaultFontSize) * scale, 1095216660480L & defaultFontSize);
        }
        float scale = L1.m_2.c(multiplier);
        S4.j_2.j(fontSize);
        return S4.j_2.w(L1.m_2.c(fontSize) * scale, unitType);
    }
}
