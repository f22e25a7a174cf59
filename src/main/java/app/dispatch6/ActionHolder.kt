/*
 * Packs many unrelated roles into one holder: the integer kind picks the role, and the two untyped
 * slots first and second carry that role's state. Each constructor fixes the kind and fills the
 * slots. Most instance methods then cast first and second to the types their role expects, so
 * calling a method on a holder built for another role fails with a cast or null error. The roles
 * shown include a polynomial over a modular field, run-length scanning of a bit matrix, image
 * request rewriting through Glide, billing record logging, camera and use-case registries, Compose
 * layout bookkeeping, Retrofit and OkHttp callback forwarding, serializer caches and
 * qualified-name resolution. Slot state persists across calls, and several roles guard it with a
 * lock.
 */
package app.dispatch6

import X0.*

import Xe.L_2
import Xe.U_2
import Xe.l0_2

import Zd.I_2

import ak.V_2

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Surface

import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.camera.core.X_2
import androidx.camera.core.impl.A0_2
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.a0_2
import androidx.camera.core.impl.s0_2
import androidx.camera.core.impl.t0_2
import androidx.camera.core.impl.z0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNodeLayoutState
import androidx.lifecycle.Y_2

import com.google.android.gms.internal.play_billing.P1_2
import com.google.android.gms.internal.play_billing.R1_2
import com.google.android.gms.internal.play_billing.S_2
import com.google.android.gms.internal.play_billing.V1_2
import com.google.android.gms.internal.play_billing.Y1_2
import com.google.android.gms.internal.play_billing.f2_2
import com.google.android.gms.internal.play_billing.i2_2
import com.google.android.gms.internal.play_billing.j2_2
import com.google.android.gms.internal.play_billing.o0_2
import com.google.android.gms.internal.play_billing.v1_2
import com.google.zxing.NotFoundException

import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind as QualifiedNameKind

class ActionHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : l0_2, ak.e_2, retrofit2.Callback<Any?>, Fi.f_2, O.c_2, a0_2, be.f_2, c4.x_2, b6.b_2 {
    /**
     * The flag is never read; this overload only swaps the slots, so ActionHolder(k, a, b, true)
     * stores b in first and a in second.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) : this(kind, second, first)

    /**
     * Billing logger role (kind 27). second ends up as the D5.v_2 logger and first as the logging
     * context, which every log method stamps onto its message through e().
     */
    constructor(context: Context, loggingContext: Y1_2?) : this(27, null, null) {
        val logger = D5.v_2(6)
        try {
            // If initializing l6.q_2 or building the transport throws, the constructor still
            // completes: logger.c is left as D5.v_2(6) built it, and only logger.b records the
            // failure.
            l6.q_2.b(context)
            logger.c = l6.q_2.a().c(j6.a_2.e).a("PLAY_BILLING_LIBRARY", i6.c_2("proto"), Zd.q_2(11))
        } catch (e: Throwable) {
            logger.b = true
        }
        second = logger
        first = loggingContext
    }

    /**
     * String-table role (kind 25). first is the string table read by getString and
     * resolveQualifiedName, and second holds the qualified-name records that resolveQualifiedName
     * walks by parent index.
     */
    constructor(strings: I_2, qualifiedNames: Zd.H_2) : this(25, strings, qualifiedNames)

    /**
     * Polynomial role (kind 2). Coefficients are stored highest degree first, which is how
     * coefficientAt reads them. An empty array is rejected with IllegalArgumentException before
     * anything is stored.
     */
    constructor(field: X9.ModulusGF?, coefficients: IntArray) : this(2, null, null) {
        if (coefficients.size == 0) {
            throw IllegalArgumentException()
        }
        first = field
        val length = coefficients.size
        var firstNonZero = 1
        // Leading zero coefficients are stripped.
        if (length > 1 && coefficients[0] == 0) {
            // Example: [0, 0, 3, 1] advances firstNonZero to 2 and keeps [3, 1], a degree-1
            // polynomial.
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            // An all-zero input such as [0, 0] collapses to the single coefficient [0], so isZero,
            // which looks only at index 0, treats it like any other zero polynomial.
            if (firstNonZero == length) {
                second = intArrayOf(0)
            } else {
                val remaining = length - firstNonZero
                val trimmed = IntArray(remaining)
                second = trimmed
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, remaining)
            }
        } else {
            // The caller's array is stored without a copy, so later writes to that array change
            // this polynomial.
            second = coefficients
        }
    }

    /**
     * Measure-policy role (kind 21). The policy is wrapped in mutableStateOf, so getCurrentState
     * reads it through Compose snapshot state.
     */
    constructor(node: androidx.compose.ui.node.C_2?, measurePolicy: MeasurePolicy?) : this(21, node, mutableStateOf(measurePolicy))

    /**
     * Kind 1 uses a set backed by an IdentityHashMap, so membership is decided by reference
     * identity, not by equals.
     */
    constructor(owner: SetOwner?) : this(1, owner, Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>()))

    constructor(options: M3.v_2?) : this(7, options, null) {
        // Levels above API 27 get A6.C_2(7, true). Levels below 26, and every level whenever
        // b4.e_2.a is true, get A6.C_2(7, false).
        val sdkInt = Build.VERSION.SDK_INT
        val disabled = b4.e_2.a
        // API 26 and 27 take a dedicated implementation.
        second = if (sdkInt >= Build.VERSION_CODES.O && !disabled) {
            if (sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1) A6.C_2(7, true) else b4.g_2()
        } else {
            A6.C_2(7, false)
        }
    }

    /**
     * Kind-only constructor. Kind 14 pairs a Y_2 with a HashMap. Kind 20 creates the two T9.b_2
     * sets used by addLayoutNode and hasPendingItems. Kind 23 leaves second null. Any other kind
     * gets a lock object plus an insertion-ordered map, which is the layout addCameras and
     * getRegisteredCameras expect.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            14 -> {
                first = Y_2<Any?>()
                second = HashMap<Any?, Any?>()
            }
            20 -> {
                first = T9.b_2(25)
                second = T9.b_2(25)
            }
            23 -> {
                first = M0.e_2(arrayOfNulls<androidx.compose.ui.node.C_2>(16))
            }
            else -> {
                // This plain object serves only as a monitor; addCameras and getRegisteredCameras
                // both synchronize on it, so those two never interleave on the camera map.
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }

    constructor(image: M9.b_2?) : this(24, image, null)

    /**
     * Use-case role (kind 15). The map keys use-case ids to z0_2 records in insertion order.
     * getActiveUseCases, getActiveUseCaseConfigs and buildAttachedState keep that order in their
     * results.
     */
    constructor(cameraId: String?) : this(15, cameraId, LinkedHashMap<Any?, Any?>())

    /**
     * Serializer role (kind 4). The function computes a serializer for a class, and the Xe.p_2
     * cache read by d holds the computed entries behind soft references.
     */
    constructor(compute: Function1<Any?, Any?>?) : this(4, compute, Xe.p_2())

    /**
     * Image loading role (kind 29). second maps request ids to c6.a_2 targets for loadImage and
     * removeCachedRequest. The constructor adds a Ki.a_2 interceptor, built around a c6.b_2
     * listener, to the client builder before Fi.C_2 builds the client. It then registers an
     * OkHttpUrlLoader.Factory for that client through glide.c.a().j.
     */
    constructor(context: Context) : this(29, null, HashMap<Any?, Any?>(3)) {
        val glide = com.bumptech.glide.b_2.a(context)
        val clientBuilder = Fi.B_2()
        val progressListener = c6.b_2()
        val interceptor = Ki.a_2(2, progressListener)
        clientBuilder.d.add(interceptor)
        glide.c.a().j(OkHttpUrlLoader.Factory(Fi.C_2(clientBuilder)))
        // first is assigned last, after the loader is registered. It is the object whose o() and
        // n() are called by loadImage and removeCachedRequest.
        first = com.bumptech.glide.b_2.c(context)
    }

    /**
     * Kind 6 gets a ConcurrentHashMap, which the non-5 branch of computeCached fills with
     * per-class entries. Any other kind gets the Xe.p_2 cache that the kind 5 branch reads.
     */
    constructor(compute: Function2<Any?, Any?, Any?>?, kind: Int) : this(kind, compute, null) {
        when (kind) {
            6 -> second = ConcurrentHashMap<Any?, Any?>()
            else -> second = Xe.p_2()
        }
    }

    /**
     * The marker byte is never read. It only separates this kind 17 overload, which builds q_2
     * with 1, from the kind 16 one below, which builds it with 0.
     */
    constructor(state: androidx.compose.material.r_2, marker: Byte) : this(17, null, state) {
        first = androidx.compose.material.q_2(1, state)
    }

    constructor(state: androidx.compose.material.r_2) : this(16, null, state) {
        first = androidx.compose.material.q_2(0, state)
    }

    /**
     * Signature role (kind 3). first is the class name, and second is the registry whose map a is
     * filled by registerFunction.
     */
    constructor(registry: G3.m_2?, className: String) : this(3, className, registry)

    companion object {
        // Only unique-constraint violations are swallowed.
        @JvmStatic
        fun rethrowUnlessUniqueViolation(e: SQLiteConstraintException) {
            // A constraint error with no message is rethrown unchanged.
            val message = e.message ?: throw e
            // "unique" matches in any case, while "2067" and "1555" must appear literally. For
            // example, "UNIQUE constraint failed: t.id" returns normally and "NOT NULL constraint
            // failed" is rethrown.
            if (!message.contains("unique", true) && !message.contains("2067", false) && !message.contains("1555", false)) {
                throw e
            }
        }

        // Depth-first walk over a layout node and all its descendants. The modifier walk runs only
        // for a node whose layout state is Idle, whose q(), r() and L are false, and whose I() is
        // true. It visits every modifier node carrying the 0x100 bit in c, calling o0 on each
        // GlobalPositionAwareModifierNode found directly or inside delegating nodes.
        @JvmStatic
        fun dispatchToPlacedNodes(node: androidx.compose.ui.node.C_2) {
            val layoutState = node.E.d
            val idle = LayoutNodeLayoutState.Idle
            var index = 0
            if (layoutState == idle && !node.q() && !node.r() && !node.L && node.I()) {
                var head: Modifier.Node? = node.D.f as Modifier.Node
                // The head's d is checked first, so a chain whose head lacks the 0x100 bit is not
                // walked at all.
                if ((head!!.d and 0x100) != 0) {
                    while (head != null) {
                        if ((head.c and 0x100) != 0) {
                            var current: Modifier.Node? = head
                            var stack: M0.e_2? = null
                            // This inner loop drains one chain position: current is the node being
                            // handled, and stack holds delegates still to visit.
                            while (current != null) {
                                if (current is androidx.compose.ui.node.GlobalPositionAwareModifierNode) {
                                    current.o0(androidx.compose.ui.node.f_2.u(current, 256))
                                } else if ((current.c and 0x100) != 0 && current is androidx.compose.ui.node.DelegatingNode) {
                                    var child: Modifier.Node? = current.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x100) != 0) {
                                            // The first matching delegate is taken in place
                                            // without touching the stack. From the second match
                                            // on, current and each further child are pushed, and
                                            // current becomes null so that the loop pops instead.
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = M0.e_2(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With exactly one matching delegate, the loop runs again with
                                    // that delegate as current instead of popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Otherwise the next node comes from f_2.f(stack), and the loop
                                // ends once that yields null.
                                current = androidx.compose.ui.node.f_2.f(stack)
                            }
                        }
                        // The walk along the chain stops at the first head whose d lacks the 0x100
                        // bit, without visiting any later nodes.
                        if ((head.d and 0x100) == 0) {
                            break
                        }
                        head = head.f
                    }
                }
            }
            // K is cleared on every node, including nodes the checks above skipped.
            node.K = false
            val children = node.z()
            val content = children.a
            val size = children.c
            // Children come from z(), with content a and count c. The recursion depth equals the
            // depth of the layout tree.
            while (index < size) {
                dispatchToPlacedNodes(content[index] as androidx.compose.ui.node.C_2)
                index++
            }
        }
    }

    /**
     * Returns the highest power present: [3, 1] has degree 1. This relies on the constructor
     * having trimmed leading zeros.
     */
    fun degree(): Int {
        val coeffs = second as IntArray
        return coeffs.size - 1
    }

    /**
     * Coefficients are stored highest first, so degree 0 is the last element. For [3, 1],
     * coefficientAt(0) is 1 and coefficientAt(1) is 3.
     */
    fun coefficientAt(degree: Int): Int {
        val coeffs = second as IntArray
        return coeffs[coeffs.size - 1 - degree]
    }

    /**
     * Checking index 0 alone suffices, because the constructor reduces any zero polynomial to [0]
     * and otherwise keeps a nonzero leading term.
     */
    fun isZero(): Boolean {
        val coeffs = second as IntArray
        return coeffs[0] == 0
    }

    /**
     * Multiplies every coefficient by the scalar passed as degree, using field.c for the product.
     * A scalar of 0 returns field.c, the same value multiply returns for a zero factor. A scalar
     * of 1 returns this instance unchanged.
     */
    fun scaled(degree: Int): ActionHolder {
        val coeffs = second as IntArray
        val field = first as X9.ModulusGF
        if (degree == 0) {
            return field.c
        }
        if (degree == 1) {
            return this
        }
        val size = coeffs.size
        val out = IntArray(size)
        for (i in 0 until size) {
            out[i] = field.c(coeffs[i], degree)
        }
        return ActionHolder(field, out)
    }

    /**
     * Schoolbook product: each pair of coefficients is multiplied with field.c and accumulated
     * with field.a at index i + j. Factors with 2 and 3 coefficients give 4 coefficients, which is
     * degree 3. Fields are compared with equals, and a mismatch throws.
     */
    fun multiply(other: ActionHolder): ActionHolder {
        val field = first as X9.ModulusGF
        if (field != other.first as X9.ModulusGF) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero() || other.isZero()) {
            return field.c
        }
        val aCoeffs = second as IntArray
        val aLen = aCoeffs.size
        val bCoeffs = other.second as IntArray
        val bLen = bCoeffs.size
        val product = IntArray(aLen + bLen - 1)
        for (i in 0 until aLen) {
            val aCoeff = aCoeffs[i]
            for (j in 0 until bLen) {
                product[i + j] = field.a(
                    product[i + j],
                    field.c(aCoeff, bCoeffs[j])
                )
            }
        }
        return ActionHolder(field, product)
    }

    /**
     * An argument of 0 returns the constant term, and an argument of 1 sums all coefficients with
     * field.a. Any other argument uses Horner's rule from the highest term. Example: [3, 1] at 2
     * computes field.a(field.c(2, 3), 1).
     */
    fun evaluate(a: Int): Int {
        val field = first as X9.ModulusGF
        val coeffs = second as IntArray
        if (a == 0) {
            return coefficientAt(0)
        }
        var result = 0
        if (a == 1) {
            for (c in coeffs) {
                result = field.a(result, c)
            }
            return result
        }
        result = coeffs[0]
        for (i in 1 until coeffs.size) {
            result = field.a(
                field.c(a, result),
                coeffs[i]
            )
        }
        return result
    }

    /**
     * Computes this minus other by negating other's coefficients and calling add. Subtracting a
     * zero polynomial returns this instance.
     */
    fun subtract(other: ActionHolder): ActionHolder {
        if (first as X9.ModulusGF != other.first as X9.ModulusGF) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        val field = other.first as X9.ModulusGF
        val negCoeffs = other.second as IntArray
        val size = negCoeffs.size
        val negated = IntArray(size)
        for (i in 0 until size) {
            // Additive inverse modulo 929: 5 becomes 924, and the final % 929 maps 0 to 0 rather
            // than 929.
            negated[i] = (929 - negCoeffs[i]) % 929
        }
        return add(ActionHolder(field, negated))
    }

    /**
     * When either side is zero, the other operand itself is returned, so the result can be the
     * same instance as an input.
     */
    fun add(other: ActionHolder): ActionHolder {
        val field = first as X9.ModulusGF
        if (field != other.first as X9.ModulusGF) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }

        var accumulator = second as IntArray
        var addend = other.second as IntArray
        // The longer array becomes accumulator; on equal lengths the operands swap as well.
        if (accumulator.size <= addend.size) {
            val tmp = accumulator
            accumulator = addend
            addend = tmp
        }

        val sum = IntArray(accumulator.size)
        val lengthDiff = accumulator.size - addend.size
        // Higher-order terms of the longer operand have no partner and are copied unchanged; the
        // rest are added pairwise, aligned at the low end. Example: [1, 2, 3] + [4, 5] gives [1,
        // a(4, 2), a(5, 3)]. If the leading terms cancel, the constructor trims the resulting
        // zeros.
        System.arraycopy(accumulator, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until accumulator.size) {
            sum[i] = field.a(addend[i - lengthDiff], accumulator[i])
        }
        return ActionHolder(field, sum)
    }

    /**
     * Only kind 2 gets a custom rendering, listed from the highest degree. Zero terms are skipped,
     * and a coefficient of 1 is dropped except on the constant. So [3, 0, 1] prints as 3x^2 + 1,
     * and the zero polynomial prints as an empty string. Other kinds use Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            2 -> {
                val result = StringBuilder(degree() * 8)
                var degree = degree()
                while (degree >= 0) {
                    var coefficient = coefficientAt(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else if (result.isNotEmpty()) {
                            result.append(" + ")
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }
        }
        return super.toString()
    }

    /**
     * Measures one run from start towards end and one from end back towards start, then divides by
     * 7 per run. If one side is NaN, the other is used alone; if both are NaN, the result is NaN.
     * Example: runs of 21 and 23 give 44 / 14, about 3.14.
     */
    fun estimateModuleSize(start: ba.c_2, end: ba.c_2): Float {
        val startX = start.a.toInt()
        val startY = start.b.toInt()
        val endX = end.a.toInt()
        val endY = end.b.toInt()
        val horizontalDistance = measureModuleSize(startX, startY, endX, endY)
        val verticalDistance = measureModuleSize(end.a.toInt(), endY, start.a.toInt(), startY)
        return when {
            horizontalDistance.isNaN() -> verticalDistance / 7.0f
            verticalDistance.isNaN() -> horizontalDistance / 7.0f
            else -> (horizontalDistance + verticalDistance) / 14.0f
        }
    }

    // Measures the run towards the end point and the mirrored run away from it, clipped to the image.
    fun measureModuleSize(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
    ): Float {
        val bitMatrix = first as M9.b_2
        val fromStart = measureTransitionDistance(startX, startY, endX, endY)
        // otherEnd is end mirrored through start: startX 10 and endX 30 give otherEndX -10.
        var otherEndX = startX - (endX - startX)
        // Starts at 0, so the projectedY < 0 branch leaves the end on the top row without
        // assigning it.
        var otherEndY = 0
        val scaleFactorX: Float
        // Clipping X shrinks the whole vector. In the example above, scaleFactorX is 10 / 20 = 0.5
        // and otherEndX becomes 0, so the Y offset is halved as well.
        if (otherEndX < 0) {
            scaleFactorX = startX.toFloat() / (startX - otherEndX)
            otherEndX = 0
        } else if (otherEndX >= bitMatrix.a) {
            scaleFactorX = (bitMatrix.a - 1 - startX).toFloat() / (otherEndX - startX)
            otherEndX = bitMatrix.a - 1
        } else {
            scaleFactorX = 1.0f
        }
        // This is the mirrored Y after X scaling. If it falls outside the image, scaleFactorY
        // shrinks the vector again, and the X end is rescaled below so the point stays on the same
        // line.
        val projectedY = (startY.toFloat() - (endY - startY) * scaleFactorX).toInt()
        val scaleFactorY: Float
        if (projectedY < 0) {
            scaleFactorY = startY.toFloat() / (startY - projectedY)
        } else if (projectedY >= bitMatrix.b) {
            scaleFactorY = (bitMatrix.b - 1 - startY).toFloat() / (projectedY - startY)
            otherEndY = bitMatrix.b - 1
        } else {
            otherEndY = projectedY
            scaleFactorY = 1.0f
        }
        otherEndX = ((otherEndX - startX) * scaleFactorY + startX).toInt()
        // Subtracting 1 keeps the start pixel, which both runs count, from being counted twice.
        return measureTransitionDistance(startX, startY, otherEndX, otherEndY) + fromStart - 1.0f
    }

    /**
     * Walks a Bresenham line from start to end and returns the distance, through g_2.r, to where
     * the third run ends. The first trigger is a pixel where b(x, y) is false, the second one
     * where it is true, and the third a false one again. Steep lines swap axes so the loop always
     * steps along the longer axis. If the line ends while still in the third run, the distance is
     * taken one step past the end. Fewer than two transitions give NaN.
     */
    fun measureTransitionDistance(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
    ): Float {
        val steep = Math.abs(endY - startY) > Math.abs(endX - startX)
        var x0 = startX
        var y0 = startY
        var x1 = endX
        var y1 = endY
        if (steep) {
            x0 = startY
            y0 = startX
            x1 = endY
            y1 = endX
        }

        val dx = Math.abs(x1 - x0)
        val dy = Math.abs(y1 - y0)
        // error starts at -dx / 2, so y steps near the midpoint of each minor-axis run. Once y
        // reaches y1, no further step is taken and the walk breaks.
        var error = -dx / 2
        val stepX = if (x0 < x1) 1 else -1
        val stepY = if (y0 < y1) 1 else -1
        var transitions = 0

        var x = x0
        var y = y0

        while (x != x1 + stepX) {
            val currentX = if (steep) y else x
            val currentY = if (steep) x else y
            if ((transitions == 1) == (first as M9.b_2).b(currentX, currentY)) {
                if (transitions == 2) {
                    return androidx.camera.core.impl.utils.executor.g_2.r(x, y, x0, y0)
                }
                transitions++
            }
            error += dy
            if (error > 0) {
                if (y == y1) {
                    break
                }
                y += stepY
                error -= dx
            }
            x += stepX
        }

        return if (transitions == 2) {
            androidx.camera.core.impl.utils.executor.g_2.r(x1 + stepX, y1, x0, y0)
        } else {
            Float.NaN
        }
    }

    /**
     * Searches a square around (startX, startY) whose half-size is moduleSizeDeviation times
     * expectedModuleSize, clipped to the matrix. Example: module size 4 and deviation 5 give 20
     * pixels, so a start at x 10 searches from column 0. A window smaller than three modules on
     * either axis throws NotFoundException before any scanning.
     */
    @Throws(NotFoundException::class)
    fun locateFinderPattern(
        expectedModuleSize: Float,
        startX: Int,
        startY: Int,
        moduleSizeDeviation: Float,
    ): ba.a_2 {
        val initialSearchSize = moduleSizeDeviation.times(expectedModuleSize).toInt()
        val bitMatrix = first as M9.b_2

        val startLeft = maxOf(0, startX - initialSearchSize)
        val startTop = maxOf(0, startY - initialSearchSize)

        val searchWidth = minOf(bitMatrix.a - 1, startX + initialSearchSize) - startLeft
        val searchHeight = minOf(bitMatrix.b - 1, startY + initialSearchSize) - startTop

        when {
            searchWidth.toFloat() < expectedModuleSize * 3.0f -> throw NotFoundException.getNotFoundInstance()
            searchHeight.toFloat() < expectedModuleSize * 3.0f -> throw NotFoundException.getNotFoundInstance()
            else -> {
                // The scanning window is read back from box: c and d serve as left and top, e and
                // f as width and height. second supplies the callback passed to ba.b_2.
                val box =
                    ba.b_2(
                        first as M9.b_2,
                        startLeft,
                        startTop,
                        searchWidth,
                        searchHeight,
                        expectedModuleSize,
                        second as com.google.zxing.ResultPointCallback
                    )
                val minX = box.c
                val maxX = box.e + box.c
                val centerY = box.d + box.f / 2
                val stateCounts = IntArray(3)

                var scanLine = 0
                while (scanLine < box.f) {
                    // Rows are scanned alternately below and above the middle row.
                    val scanY = centerY + (if ((scanLine and 1) == 0) (scanLine + 1) / 2 else -((scanLine + 1) / 2))
                    stateCounts[0] = 0
                    stateCounts[1] = 0
                    stateCounts[2] = 0
                    var x = minX
                    var colorState = 0
                    // Pixels where b is false before the first true pixel are skipped, so the
                    // first run counted goes into stateCounts[1].
                    while (x < maxX && !bitMatrix.b(x, scanY)) {
                        x++
                    }
                    // The three counts hold a false run, a true run and a false run. When a true
                    // pixel ends the third run, box.a checks the counts and box.b may return a
                    // center. On failure, the last false run shifts into slot 0 and a new true run
                    // starts in slot 1.
                    while (x < maxX) {
                        if (bitMatrix.b(x, scanY)) {
                            if (colorState == 1) {
                                stateCounts[1]++
                            } else if (colorState == 2) {
                                if (box.a(stateCounts)) {
                                    val center = box.b(scanY, x, stateCounts)
                                    if (center != null) {
                                        return center
                                    }
                                }
                                stateCounts[0] = stateCounts[2]
                                stateCounts[1] = 1
                                stateCounts[2] = 0
                                colorState = 1
                            } else {
                                stateCounts[++colorState]++
                            }
                        } else {
                            if (colorState == 1) {
                                colorState++
                            }
                            stateCounts[colorState]++
                        }
                        x++
                    }
                    // A pattern that reaches the window edge is checked once more, with maxX as
                    // its end column.
                    if (box.a(stateCounts)) {
                        val center = box.b(scanY, maxX, stateCounts)
                        if (center != null) {
                            return center
                        }
                    }
                    scanLine++
                }

                // If no row returns a center, the first entry of box.b is returned; an empty list
                // throws NotFoundException.
                if (box.b.isEmpty()) {
                    throw NotFoundException.getNotFoundInstance()
                }
                return box.b[0]
            }
        }
    }

    /**
     * Derives a request for the resolved size. The config under Y3.h_2.a is kept only when two
     * conditions hold. First, the list under Y3.g_2.a must be empty or the config must be in
     * b4.k_2.a. Second, F7.a_2.x must return false for the config, or the flag under Y3.h_2.e must
     * be set and second's b must accept size. Otherwise ARGB_8888 is used. Only settings that
     * changed are written back into the metadata.
     */
    fun buildImageRequest(
        request: Y3.f_2,
        size: Z3.f_2,
    ): Y3.l_2 {
        val context = request.a
        val target = request.q
        val precision = request.r
        val progressListener = request.f
        val memoryCachePolicy = request.j
        val diskCachePolicy = request.k
        val networkCachePolicy = request.l
        val bitmapConfig = M3.o_2.d(request, Y3.h_2.a) as Bitmap.Config?
        val addLastModifiedToFileCacheKey = M3.o_2.d(request, Y3.h_2.f) as Boolean

        val requiresComputedSize = (M3.o_2.d(request, Y3.g_2.a) as List<*>).isEmpty() ||
                (M3.o_2.d(request, Y3.h_2.a) as Bitmap.Config?) in b4.k_2.a

        val allowConfigChange = !(F7.a_2.x(M3.o_2.d(request, Y3.h_2.a) as Bitmap.Config?) &&
                (F7.a_2.x(M3.o_2.d(request, Y3.h_2.a) as Bitmap.Config?) &&
                        !(M3.o_2.d(request, Y3.h_2.e) as Boolean) ||
                        !(second as b4.d_2).b(size)))

        val actualBitmapConfig = if (!requiresComputedSize || !allowConfigChange) {
            Bitmap.Config.ARGB_8888
        } else {
            bitmapConfig
        }

        // The last-modified cache-key flag survives only if it was requested, the Y3.g_2.a list is
        // empty, and the chosen config is not ALPHA_8.
        val actualAddLastModifiedToFileCacheKey = addLastModifiedToFileCacheKey &&
                (M3.o_2.d(request, Y3.g_2.a) as List<*>).isEmpty() &&
                actualBitmapConfig != Bitmap.Config.ALPHA_8

        // On equal keys, entries of request.s.a override those of request.u.n.a, because Map plus
        // keeps the right-hand value.
        val extraMetadataBuilder = (request.u.n.a + request.s.a).toMutableMap()

        if (actualBitmapConfig != M3.o_2.d(request, Y3.h_2.a) as Bitmap.Config?) {
            if (actualBitmapConfig != null) {
                extraMetadataBuilder[Y3.h_2.a] = actualBitmapConfig
            } else {
                extraMetadataBuilder.remove(Y3.h_2.a)
            }
        }

        if (actualAddLastModifiedToFileCacheKey != (M3.o_2.d(request, Y3.h_2.f) as Boolean)) {
            extraMetadataBuilder[Y3.h_2.f] = actualAddLastModifiedToFileCacheKey
        }

        // The fifth constructor argument is passed as null instead of being taken from request.
        return Y3.l_2(
            context,
            size,
            target,
            precision,
            null,
            progressListener,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            M3.j_2(H7.f_2.E(extraMetadataBuilder))
        )
    }

    /**
     * Requires a non-empty product details list in first and otherwise throws
     * IllegalArgumentException. Each entry is passed to c4.v_2 before the builder is filled.
     * builder.d is built from the list by C_2.x, c gets a fresh Zd.r_2(10), and e gets an empty
     * list.
     */
    fun buildBillingFlowParams(): B4.t_2 {
        val productDetailsParamsList = first as ArrayList<*>?
        val containsOnlyProductDetailsParams = !productDetailsParamsList.isNullOrEmpty()
        if (!containsOnlyProductDetailsParams) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }

        (first as ArrayList<*>).forEach(c4.v_2())

        val builder = B4.t_2(6, 0.toByte())
        if (containsOnlyProductDetailsParams) {
            ((first as ArrayList<*>)[0] as c4.d_2).javaClass
        }

        builder.b = false
        val subscriptionUpdateParams = second as Zd.q_2
        subscriptionUpdateParams.javaClass

        var providesOldSkuInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
        val providesOldExternalTransactionId = !TextUtils.isEmpty(null)
        if (providesOldSkuInfo && !providesOldExternalTransactionId.not()) {
            throw IllegalArgumentException(
                "Please provide Old SKU purchase information(token/id) or original " +
                        "external transaction id, not both."
            )
        }

        builder.c = Zd.r_2(10)
        builder.e = ArrayList<Any?>()

        val paramsList = first as ArrayList<*>?

        builder.d = if (paramsList != null) {
            com.google.android.gms.internal.play_billing.C_2.x(paramsList)
        } else {
            com.google.android.gms.internal.play_billing.C_2.b
            S_2.e
        }

        return builder
    }

    /**
     * If F7.a_2.x accepts the request's config and second's a() returns false, returns a copy
     * whose parameters set the config to ARGB_8888 and keep every other field of request.
     * Otherwise returns the same request instance.
     */
    fun withMemoryCacheDisabled(request: Y3.l_2): Y3.l_2 {
        var isConfigValid = false
        var parameters = request.j

        if (F7.a_2.x(M3.o_2.e(request, Y3.h_2.a) as Bitmap.Config?) &&
            !(second as b4.d_2).a()
        ) {
            val metadata = parameters.a.toMutableMap()
            if (Bitmap.Config.ARGB_8888 != null) {
                metadata[Y3.h_2.a] = Bitmap.Config.ARGB_8888
            } else {
                metadata.remove(Y3.h_2.a)
            }
            parameters = M3.j_2(H7.f_2.E(metadata))
            isConfigValid = true
        }

        return if (isConfigValid) {
            Y3.l_2(
                request.a,
                request.b,
                request.c,
                request.d,
                request.e,
                request.f,
                request.g,
                request.h,
                request.i,
                parameters
            )
        } else {
            request
        }
    }

    /**
     * Replaces the record of an already attached use case while keeping e and f from the previous
     * record. This way the e flag that isCameraActive and the getters filter on survives the
     * update. Unknown ids are ignored.
     */
    fun updateUseCase(
        useCaseId: String,
        primary: t0_2?,
        config: A0_2?,
        spec: androidx.camera.core.impl.i_2?,
        entries: List<*>?,
    ) {
        val attached = second as LinkedHashMap<String, z0_2>
        if (!attached.containsKey(useCaseId)) {
            return
        }
        val updated = z0_2(primary, config, spec, entries)
        val previous = attached[useCaseId] as z0_2
        updated.e = previous.e
        updated.f = previous.f
        attached[useCaseId] = updated
    }

    /**
     * Every log method follows the same steps. It starts a message with f2_2.t(), stamps the
     * logging context from first, and calls d(). It then attaches the record through the matching
     * static setter and passes the built message to A on the logger in second. Any failure is
     * logged under BillingLogger and never rethrown; here a null record is dropped first.
     */
    fun logPurchaseHistoryRecord(purchaseHistoryRecord: P1_2?) {
        if (purchaseHistoryRecord == null) {
            return
        }
        try {
            val forPurchaseHistory = f2_2.t()
            forPurchaseHistory.e(first as Y1_2)
            forPurchaseHistory.d()
            f2_2.n(forPurchaseHistory.b as f2_2, purchaseHistoryRecord)
            (second as D5.v_2).A(forPurchaseHistory.b() as f2_2)
        } catch (throwable: Throwable) {
            o0_2.h("BillingLogger", "Unable to log.", throwable)
        }
    }

    fun logAcknowledgeRecord(acknowledgePurchaseRecord: R1_2?) {
        if (acknowledgePurchaseRecord == null) {
            return
        }

        try {
            val forAcknowledgePurchase = f2_2.t()
            forAcknowledgePurchase.e(first as Y1_2)
            forAcknowledgePurchase.d()
            f2_2.o(forAcknowledgePurchase.b as f2_2, acknowledgePurchaseRecord)
            (second as D5.v_2).A(forAcknowledgePurchase.b() as f2_2)
        } catch (throwable: Throwable) {
            o0_2.h("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Unlike the purchase-history, acknowledge and details variants, this method has no null check
     * and passes the record straight to f2_2.p.
     */
    fun logAlternativeBillingRecord(alternativeBillingRecord: V1_2?) {
        try {
            val builder = f2_2.t()
            builder.e(first as Y1_2)
            builder.d()
            f2_2.p(builder.b as f2_2, alternativeBillingRecord)
            val message = builder.b() as f2_2
            (second as D5.v_2).A(message)
        } catch (throwable: Throwable) {
            o0_2.h("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * This method also passes a null record through. The tracker is cast before the message is
     * built, inside the same catch.
     */
    fun logSkuDetailsRecord(skuDetailsRecord: i2_2?) {
        try {
            val tracker = second as D5.v_2

            val builder = f2_2.t()
            builder.e(first as Y1_2)
            builder.d()
            f2_2.r(builder.b as f2_2, skuDetailsRecord)

            tracker.A(builder.b() as f2_2)
        } catch (throwable: Throwable) {
            o0_2.h("BillingLogger", "Unable to log.", throwable)
        }
    }

    fun logDetailsRecord(detailsRecord: j2_2?) {
        if (detailsRecord == null) {
            return
        }

        try {
            val builder = f2_2.t()
            val loggingContext = first as Y1_2
            builder.e(loggingContext)
            builder.d()
            f2_2.s(builder.b as f2_2, detailsRecord)

            val e2Message = builder.b() as f2_2
            val tracker = second as D5.v_2

            tracker.A(e2Message)
        } catch (throwable: Throwable) {
            o0_2.h("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Under the map's lock, which f shares, removes the operation registered for this listener and
     * clears its a flag. It then queues an I_2 task carrying that operation on the executor from
     * com.bumptech.glide.c_2.v().
     */
    override fun a(camera: Z_2?) {
        synchronized(second as HashMap<*, *>) {
            val ongoingOperation = (second as HashMap<Any?, Any?>).remove(camera) as T_2?

            if (ongoingOperation != null) {
                ongoingOperation.a.set(false)
                com.bumptech.glide.c_2.v().execute(
                    androidx.camera.core.I_2(
                        3,
                        this,
                        ongoingOperation,
                    )
                )
            }
        }
    }

    /**
     * Indexes the string table directly; an index out of range throws.
     */
    override fun getString(index: Int): String {
        return (first as I_2).b[index]
    }

    /**
     * Kind 11 reports success as l(null, h_2.a(null)). Other kinds hand the surface to the
     * consumer wrapped as i_2 with code 0, while B uses code 1 for failures.
     */
    override fun e(result: Any?) {
        when (kind) {
            11 -> d4.a_2.l(null, (first as P1.h_2).a(null))
            else -> {
                val callback = first as androidx.core.util.Consumer<Any?>
                val surface = second as Surface
                callback.accept(androidx.camera.core.i_2(0, surface))
            }
        }
    }

    /**
     * For kind 11, an X_2 error calls cancel(false) on the k_2 in second, and any other error
     * completes exactly like success. Other kinds pass the message and whether the error is an X_2
     * to d4.a_2.l, then hand the surface back with code 1.
     */
    override fun B(e: Throwable?) {
        when (kind) {
            11 -> {
                if (e is X_2) {
                    d4.a_2.l(null, (second as P1.k_2).cancel(false))
                } else {
                    d4.a_2.l(null, (first as P1.h_2).a(null))
                }
            }
            else -> {
                val cancelled = e is X_2
                d4.a_2.l(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + e,
                    cancelled
                )
                val callback = first as androidx.core.util.Consumer<Any?>
                val surface = second as Surface
                callback.accept(androidx.camera.core.i_2(1, surface))
            }
        }
    }

    override fun b(): Type {
        return first as Type
    }

    /**
     * Registers listener with a new T_2 on executor, replacing any earlier operation for the same
     * listener after clearing that operation's a flag. Both operations go into a G.h_2 task queued
     * on the shared executor. listener must be an androidx.camera.view.a_2, or the cast throws.
     */
    override fun f(
        executor: Executor?,
        listener: Z_2?,
    ) {
        synchronized(second as HashMap<*, *>) {
            var currentOperation = (second as HashMap<Any?, Any?>).get(listener) as T_2?
            if (currentOperation != null) {
                currentOperation.a.set(false)
            }

            val newOperation = T_2(executor, listener as androidx.camera.view.a_2)

            (second as HashMap<Any?, Any?>)[listener] = newOperation
            com.bumptech.glide.c_2.v().execute(G.h_2(this, currentOperation, newOperation, 9))
        }
    }

    /**
     * Registers each camera id from cameras.f under the lock on first. The ids are copied into a
     * LinkedHashSet first, which drops duplicates and keeps order. A CameraUnavailableException is
     * rethrown as InitializationException, and cameras added before it remain in the map.
     */
    @Throws(InitializationException::class)
    fun addCameras(cameras: androidx.camera.camera2.internal.o_2) {
        synchronized(first!!) {
            try {
                for (id in LinkedHashSet<String>(cameras.f)) {
                    androidx.camera.core.c_2.o("CameraRepository", "Added camera: $id")
                    (second as LinkedHashMap<Any?, Any?>)[id] = cameras.a(id)
                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    /**
     * True when either T9.b_2 set still holds items; false only when both are empty.
     */
    fun hasPendingItems(): Boolean {
        return !((second as T9.b_2).b.isEmpty() &&
                (first as T9.b_2).b.isEmpty())
    }

    /**
     * Returns false for ids that are not attached; otherwise returns the e flag of the stored
     * record.
     */
    fun isCameraActive(cameraId: String?): Boolean {
        return (second as LinkedHashMap<*, *>).containsKey(cameraId) && (second as LinkedHashMap<String?, z0_2>)[cameraId]!!.e
    }

    /**
     * second must be another ActionHolder whose first is a list of p_2 entries. The first entry
     * whose a matches pointerId under m_2.d decides the result through its h flag. If nothing
     * matches, the result is false.
     */
    fun isFlaggedPointer(pointerId: Long): Boolean {
        val pointers = (second as ActionHolder).first as List<*>
        var match: androidx.compose.ui.input.pointer.p_2? = null
        for (index in 0 until pointers.size) {
            val candidate = pointers[index] as androidx.compose.ui.input.pointer.p_2
            if (androidx.compose.ui.input.pointer.m_2.d(candidate.a, pointerId)) {
                match = candidate
                break
            }
        }
        if (match != null) {
            return match.h
        }
        return false
    }

    /**
     * With addToBoth, the node goes into both sets. Otherwise it goes into the second set only
     * while the first set's b does not already contain it.
     */
    fun addLayoutNode(node: androidx.compose.ui.node.C_2, addToBoth: Boolean) {
        val secondarySet = second as T9.b_2
        val primarySet = first as T9.b_2
        if (addToBoth) {
            primarySet.E(node)
            secondarySet.E(node)
            return
        }
        if (!primarySet.b.contains(node)) {
            secondarySet.E(node)
        }
    }

    /**
     * Parses the raw response with call.c before dispatching. A parse failure goes to onFailure
     * instead. Exceptions thrown by either callback are passed to V_2.r and printed, not rethrown.
     */
    override fun q(i: okhttp3.Call?, response: okhttp3.Response?) {
        val callback = (first as retrofit2.Callback<Any?>)
        val call = second as ak.w_2
        val parsed: retrofit2.Response<Any?>
        try {
            parsed = call.c(response)
        } catch (e: Throwable) {
            V_2.r(e)
            try {
                callback.onFailure(call, e)
            } catch (ignored: Throwable) {
                V_2.r(ignored)
                ignored.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(call, parsed)
        } catch (ignored: Throwable) {
            V_2.r(ignored)
            ignored.printStackTrace()
        }
    }

    /**
     * I/O errors go straight to onFailure with the same ak.w_2 call; a throwing callback is
     * handled the same way as in q.
     */
    override fun r(i: okhttp3.Call?, e: IOException?) {
        try {
            (first as retrofit2.Callback<Any?>).onFailure(second as ak.w_2, e)
        } catch (t: Throwable) {
            V_2.r(t)
            t.printStackTrace()
        }
    }

    /**
     * Reading through MutableState lets Compose snapshot observers track the stored policy.
     */
    fun getCurrentState(): MeasurePolicy {
        return (second as MutableState<Any?>).value as MeasurePolicy
    }

    /**
     * Callbacks are re-posted onto the executor in second's a instead of running on the calling
     * thread. Responses and failures use the same G.h_2 task type, with 6 for responses and 7 for
     * failures.
     */
    override fun onResponse(c: retrofit2.Call<Any?>?, m: retrofit2.Response<Any?>?) {
        val callExecutor = (second as ak.m_2).a
        val callback = (first as retrofit2.Callback<Any?>)
        callExecutor.execute(G.h_2(this, callback, m, 6))
    }

    override fun onFailure(c: retrofit2.Call<Any?>?, e: Throwable?) {
        val callExecutor = (second as ak.m_2).a
        val callback = (first as retrofit2.Callback<Any?>)
        callExecutor.execute(G.h_2(this, callback, e, 7))
    }

    /**
     * Removes the target stored for id and passes it to n on the object in first; unknown ids do
     * nothing. The method synchronizes on this, the same monitor loadImage uses for its map write.
     */
    @Synchronized
    fun removeCachedRequest(id: Int) {
        val target = (second as HashMap<Any?, Any?>).remove(id) as c6.a_2?
        if (target != null) {
            (first as com.bumptech.glide.l_2).n(target)
        }
    }

    /**
     * Keeps at most one stored target per id: the previous target is removed first, then the new
     * c6.a_2 is stored. That target is handed to J together with the builder from o().M(data).
     */
    fun loadImage(id: Int, data: Uri, progressListener: b6.a_2?) {
        val request = c6.a_2(
            data.toString(),
            BooleanArray(1),
            progressListener,
        )
        removeCachedRequest(id)
        synchronized(this) {
            (second as HashMap<Int, c6.a_2>)[id] = request
        }
        val builder = (first as com.bumptech.glide.l_2).o().M(data)
        builder.J(request, builder)
    }

    /**
     * Joins the resolved name: packages with '/', class segments with '.', and the two parts with
     * '/'. Example: packages [kotlin, collections] and segments [Map, Entry] give
     * kotlin/collections/Map.Entry; with no packages, the result is just Map.Entry.
     */
    override fun c(id: Int): String {
        val resolved = resolveQualifiedName(id)
        val prefix = resolved.first
        val name = resolved.second.joinToString(".")
        return if (prefix.isEmpty()) {
            name
        } else prefix.joinToString("/") + "/" + name
    }

    /**
     * Double-checked lookup per class. The soft reference may have been cleared by the garbage
     * collector, so a missing entry is recomputed under the reference's lock. The result is
     * wrapped in Xe.j_2, so a null serializer is cached as well.
     */
    override fun d(kClass: KClass<Any>?): KSerializer<Any?>? {
        val reference = (second as Xe.p_2).get(com.google.common.util.concurrent.b_2.o(kClass)) as U_2
        var entry = reference.a.get()
        if (entry == null) {
            synchronized(reference) {
                entry = reference.a.get()
                if (entry == null) {
                    entry = Xe.j_2((first as Function1<Any?, Any?>).invoke(kClass) as KSerializer<Any?>?)
                    reference.a = SoftReference(entry)
                }
            }
        }
        return (entry as Xe.j_2).a
    }

    /**
     * With no executor in second, the argument is returned unchanged; otherwise it is wrapped in
     * ak.m_2 with that executor.
     */
    override fun h(executor: ak.w_2?): Any? {
        val localExecutor: Executor = second as Executor? ?: return executor
        return ak.m_2(localExecutor, executor)
    }

    /**
     * Two-level cache: first per class, then per list of type arguments wrapped in L_2. Kind 5
     * reaches the per-class entry through soft references in Xe.p_2; other kinds use the
     * ConcurrentHashMap. Results, failures included, are stored as Result. Under a race the
     * function may run twice, but putIfAbsent ensures every caller gets the first stored Result.
     */
    fun computeCached(key: KClass<Any>, types: ArrayList<*>): Result<KSerializer<Any?>?> {
        when (kind) {
            5 -> {
                val reference = (second as Xe.p_2).get(com.google.common.util.concurrent.b_2.o(key)) as U_2
                var entry = reference.a.get()
                if (entry == null) {
                    synchronized(reference) {
                        entry = reference.a.get()
                        if (entry == null) {
                            entry = Xe.a0_2()
                            reference.a = SoftReference(entry)
                        }
                    }
                }
                val cachedValues = types.map { L_2(it as KType) }
                val cache = (entry as Xe.a0_2).a as ConcurrentHashMap<Any?, Result<KSerializer<Any?>?>>
                return cache[cachedValues] ?: run {
                    val result = runCatching { (first as Function2<Any?, Any?, Any?>).invoke(key, types) as KSerializer<Any?>? }
                    cache.putIfAbsent(cachedValues, result) ?: result
                }
            }
            else -> {
                val classCache = second as ConcurrentHashMap<Any?, Any?>
                val type = com.google.common.util.concurrent.b_2.o(key)
                var entry = classCache[type]
                if (entry == null) {
                    entry = Xe.a0_2()
                    val previous = classCache.putIfAbsent(type, entry)
                    if (previous != null) {
                        entry = previous
                    }
                }
                val cachedValues = types.map { L_2(it as KType) }
                val cache = (entry as Xe.a0_2).a as ConcurrentHashMap<Any?, Result<KSerializer<Any?>?>>
                return cache[cachedValues] ?: run {
                    val result = runCatching { (first as Function2<Any?, Any?, Any?>).invoke(key, types) as KSerializer<Any?>? }
                    cache.putIfAbsent(cachedValues, result) ?: result
                }
            }
        }
    }

    // Builds the JVM descriptor "name(params)ret" and records the collected parameter and return info under it.
    fun registerFunction(name: String, label: String?, block: Function1<Any?, Any?>) {
        // block fills builder with parameter and return pairs of descriptor string and Xd.p_2 info
        // before the descriptor is assembled. Single-character return types are used as they are;
        // longer ones go through v1_2.m with ';' and L. Registering the same signature twice
        // replaces the earlier entry.
        val signatures = (second as G3.m_2).a
        val builder = Xd.n_2(this, name, label)
        block.invoke(builder)
        val className = first as String
        val parameters = builder.b
        val parameterTypes = parameters.map { (it as Pair<*, *>).first as String }
        val returnType = (builder.c as Pair<*, *>).first as String
        val jvmDescriptor = StringBuilder().append(name).append('(')
            .append(
                parameterTypes.joinToString(
                    "",
                    transform = kotlin.reflect.jvm.internal.impl.load.kotlin.s_2.a as (String) -> CharSequence
                )
            )
            .append(')')
            .append(if (returnType.length > 1) v1_2.m(';', "L", returnType) else returnType)
            .toString()
        val signature = Y0.m_2.g('.', className, jvmDescriptor)
        val returnInfo = (builder.c as Pair<*, *>).second as Xd.p_2
        val parameterInfos = parameters.map { (it as Pair<*, *>).second as Xd.p_2 }
        signatures[signature] = Xd.l_2(returnInfo, parameterInfos, builder.a)
    }

    /**
     * Follows parent links in record.c until -1, adding each name at the front so that outer names
     * come first. Example: Entry (class), then Map (class), then collections and kotlin (packages)
     * yield ([kotlin, collections], [Map, Entry], false). A LOCAL record sets the third value, and
     * any other kind throws.
     */
    fun resolveQualifiedName(id: Int): Triple<List<String>, List<String>, Boolean> {
        val packages = LinkedList<String>()
        val segments = LinkedList<String>()
        var local = false
        var currentId = id
        while (currentId != -1) {
            val record = (second as Zd.H_2).b[currentId]
            val segment = (first as I_2).b[record.d]
            when (record.e!!) {
                QualifiedNameKind.PACKAGE -> packages.addFirst(segment)
                QualifiedNameKind.CLASS -> segments.addFirst(segment)
                QualifiedNameKind.LOCAL -> {
                    segments.addFirst(segment)
                    local = true
                }

                else -> throw NoWhenBranchMatchedException()
            }
            currentId = record.c
        }
        return Triple(packages, segments, local)
    }

    /**
     * Collects a from each record whose e flag is set, in attach order, and returns it as a
     * read-only view of a fresh list.
     */
    fun getActiveUseCases(): Collection<Any?> {
        val useCases = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, z0_2>).entries) {
            if (entry.value.e) {
                useCases.add(entry.value.a)
            }
        }
        return Collections.unmodifiableCollection(useCases)
    }

    /**
     * Applies the same filter as getActiveUseCases but returns each record's b instead.
     */
    fun getActiveUseCaseConfigs(): Collection<Any?> {
        val configs = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, z0_2>).entries) {
            if (entry.value.e) {
                configs.add(entry.value.b)
            }
        }
        return Collections.unmodifiableCollection(configs)
    }

    /**
     * Reports whether the name at index resolves through a LOCAL record.
     */
    override fun g(index: Int): Boolean {
        return resolveQualifiedName(index).third
    }

    /**
     * Adds a from each active record to a new s_2 and logs the active ids together with the camera
     * id from first.
     */
    fun buildAttachedState(): s0_2 {
        val result = s0_2()
        val activeUseCases = ArrayList<String>()
        for (entry in (second as LinkedHashMap<String, z0_2>).entries) {
            var useChaseInfo = entry.value
            if (useChaseInfo.e) {
                result.a(useChaseInfo.a)
                activeUseCases.add(entry.key)
            }
        }
        androidx.camera.core.c_2.o("UseCaseAttachState",
            "All use case: $activeUseCases for camera: " + (first as String?))
        return result
    }

    /**
     * Takes a snapshot under the same lock as addCameras, so callers can iterate it while cameras
     * are being added.
     */
    fun getRegisteredCameras(): LinkedHashSet<Any?> {
        synchronized(first!!) {
            return LinkedHashSet((second as LinkedHashMap<Any?, Any?>).values)
        }
    }
}
