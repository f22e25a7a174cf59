/*
 * Builds a linear gradient shader over a given size at a fixed angle, using the colour and stop
 * lists passed in. createShader unpacks the size and works out how far the gradient must reach
 * along its angle to span the rectangle. It then places the start and end points symmetrically
 * around a base point derived from the size. equals and hashCode both use colours, stops and
 * angle.
 */
package app.lifecycle;

import android.graphics.Shader;

import com.google.android.gms.internal.play_billing.v1_2;

import geometry.OffsetMath;
import graphics.ColorFactory;
import graphics.ShaderBrush;

import java.util.ArrayList;

public final class AngledLinearGradient extends ShaderBrush {
    public final ArrayList colors;
    public final ArrayList stops;
    public final float angle;
    public final float angleRadians;

    public AngledLinearGradient(ArrayList list, ArrayList list2) {
        this.colors = list;
        this.stops = list2;
        float full = 360;
        // The angle is always 270. The double modulo keeps any value in [0, 360), so -90 would
        // also become 270.
        this.angle = (270.0f % full + full) % full;
        this.angleRadians = (float) Math.toRadians(this.angle);
    }

    @Override
    public final Shader createShader(long size) {
        // size packs the width's float bits in the high 32 bits and the height's float bits in the
        // low 32 bits.
        int widthBits = (int) (size >> 32);
        double width = Float.intBitsToFloat(widthBits);
        double exponent = 2;
        float diagonal = (float) Math.sqrt((float) Math.pow(width, exponent)
                + (float) Math.pow(Float.intBitsToFloat((int) (size & 0xffffffffL)), exponent));
        float diagonalAngle = (float) Math.acos(Float.intBitsToFloat(widthBits) / diagonal);
        float f = this.angle;
        float radians = this.angleRadians;
        // half of the gradient length projected onto the angle
        float halfLength = Math.abs((float) Math.cos(f > 90.0f && f < 180.0f || f > 270.0f && f < 360.0f
                ? 3.1415927f - radians - diagonalAngle
                : radians - diagonalAngle) * diagonal) / 2;
        double radiansValue = radians;
        // At 270 degrees offsetX is about 0 and offsetY is -halfLength. With the example, the
        // start point is the base plus (0, -200) and the end point is the base plus (0, 200).
        float offsetX = (float) Math.cos(radiansValue) * halfLength;
        float offsetY = halfLength * (float) Math.sin(radiansValue);
        // Each offset is packed the same way as size, with x bits high and y bits low. The end
        // offset is the negation of the start offset.
        return ColorFactory.linearGradientShader(OffsetMath.plus(com.google.common.util.concurrent.b_2.m(size),
                (long) Float.floatToRawIntBits(-offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL),
                OffsetMath.plus(com.google.common.util.concurrent.b_2.m(size),
                (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(-offsetY) & 0xffffffffL),
                this.colors, this.stops);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AngledLinearGradient) {
            AngledLinearGradient angledLinearGradient = (AngledLinearGradient) obj;
            if (!this.colors.equals(angledLinearGradient.colors) || !this.stops.equals(angledLinearGradient.stops) || this.angle != angledLinearGradient.angle) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0) + v1_2.c((this.stops.hashCode() + (this.colors.hashCode() * 31)) * 31, this.angle, 31);
    }

    @Override
    public final String toString() {
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", angle=" + this.angle + ", tileMode=Clamp)";
    }
}
