/*
 * Computes height constraints for a number of text lines by measuring a one-line and a two-line
 * sample once per instance and extrapolating linearly from them. Style, density and font resolver
 * are final and set at construction, so the cached base and slope stay valid for the object's
 * whole life.
 */
package textunit;

import androidx.compose.ui.text.J_2;

import androidx.compose.ui.unit.LayoutDirection;

import vd.E_2;

public final class LineHeightCache {
    public static LineHeightCache sharedInstance;
    public float lineBase;
    public float lineSlope;
    public final LayoutDirection layoutDirection;
    public final L1.d_2 density;
    public final E1.h_2 fontFamilyResolver;
    public final J_2 resolvedStyle;
    public final J_2 textStyle;

    public LineHeightCache(LayoutDirection layoutDirection, J_2 textStyle, L1.d_2 density, E1.h_2 fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.resolvedStyle = E_2.D(textStyle, layoutDirection);
        // NaN marks the pair as not yet measured; the first measureLines call fills both.
        this.lineSlope = Float.NaN;
        this.lineBase = Float.NaN;
    }

    public final long measureLines(int lines, long constraints) {
        float base = this.lineBase;
        float slope = this.lineSlope;
        if (Float.isNaN(base) || Float.isNaN(slope)) {
            // Measure one and two lines once; their difference is the height of each further line.
            String sampleText = TextSamples.sampleText;
            J_2 style = this.resolvedStyle;
            L1.d_2 unitDensity = this.density;
            E1.h_2 resolver = this.fontFamilyResolver;
            base = r5.b_2.c(sampleText, style, L1.b_2.b(0, 0, 15), unitDensity, resolver, 1).b();
            String sampleTextLines = TextSamples.sampleTextLines;
            J_2 twoLineStyle = this.resolvedStyle;
            L1.d_2 twoLineDensity = this.density;
            E1.h_2 twoLineResolver = this.fontFamilyResolver;
            slope = r5.b_2.c(sampleTextLines, twoLineStyle, L1.b_2.b(0, 0, 15), twoLineDensity, twoLineResolver, 2).b() - base;
            this.lineBase = base;
            this.lineSlope = slope;
        }
        int height = 0;
        if (lines != 1) {
            // Example: base 20, slope 18 and 3 lines give round(2 * 18 + 20) = 56; a negative
            // result stays 0, and the g value of the constraints then caps it.
            int round = Math.round((lines - 1) * slope + base);
            if (round >= 0) {
                height = round;
            }
            height = Math.min(height, L1.a_2.g(constraints));
        } else {
            // A single line skips the formula and takes the i value of the constraints directly.
            height = L1.a_2.i(constraints);
        }
        return L1.b_2.a(L1.a_2.j(constraints), L1.a_2.h(constraints), height, L1.a_2.g(constraints));
    }
}
