/*
 * Packs many unrelated orderings into one Comparator, with the case chosen by the type code given
 * at construction. Most cases cast both arguments to the type they expect, so a wrong type throws
 * ClassCastException. Cases 15 and 19 create further SortComparator instances with codes 18 and
 * 19, so those codes also act as helpers for picking maxima inside lists. Results come from plain
 * subtraction, from compareTo, or from chained comparison builders.
 */
package app.text4

import android.content.pm.ResolveInfo
import android.util.Size
import androidx.compose.ui.node.LayoutNode
import com.google.common.collect.v_2
import com.google.common.collect.x_2
import java.io.File
import java.util.Collections
import java.util.Comparator
import k7.A_2
import profile.ProfileViewModel
import v6.L_2

class SortComparator(private val type: Int) : Comparator<Any?> {

    override fun compare(one: Any?, two: Any?): Int {

        // Case 0 orders pairs by second minus first: (2, 7) has span 5 and (1, 3) has span 2, so
        // the result is 3 and the first pair sorts after the second.
        return when (this.type) {

            /* 0: Compare pair spans (second - first) */ 0 -> {
                (one as Pair<*, *>)
                (two as Pair<*, *>)
                ((one.second as Number).toInt() - (one.first as Number).toInt()) -
                        ((two.second as Number).toInt() - (two.first as Number).toInt())
            }

            /* 1: Packages that look like gallery apps come first */ 1 -> {
                (one as ResolveInfo)
                (two as ResolveInfo)
                val packageName = one.activityInfo.packageName
                val otherPackageName = two.activityInfo.packageName
                val otherLooksLikeGallery = otherPackageName.contains("photo") ||
                    otherPackageName.contains("gallery") ||
                    otherPackageName.contains("album") ||
                    otherPackageName.contains("media")
                // Both package names are examined. A substring anywhere counts, so
                // "com.example.mediaplayer" matches too.
                if (packageName.contains("photo") ||
                    packageName.contains("gallery") ||
                    packageName.contains("album") ||
                    packageName.contains("media")
                )
                    // Two gallery-like packages, or two other packages, compare equal, so a stable
                    // sort keeps their input order within each group.
                    if (otherLooksLikeGallery) 0 else -1
                else
                    if (otherLooksLikeGallery) 1 else 0
            }

            /* 2 */ 2 -> {
                (one as ProfileViewModel)
                (two as ProfileViewModel)
                one.b.compareTo(two.b)
            }

            /* 3: Strings starting with a letter first, then natural order */ 3 -> {
                (one as String)
                (two as String)

                // An empty string counts as not starting with a letter: "apple" vs "1x" gives -1,
                // and "" vs "b" gives 1. String.compareTo is case-sensitive, so "Zeta" sorts
                // before "alpha".
                if (one.isNotEmpty() && one[0].isLetter()) {
                    if (two.isEmpty() || !two[0].isLetter()) -1
                    else one.compareTo(two)

                } else if (two.isNotEmpty() && two[0].isLetter()) {
                    if (one.isEmpty() || !one[0].isLetter()) 1
                    else one.compareTo(two)

                } else {
                    one.compareTo(two)
                }
            }

            /* 4: Descending */ 4 -> {
                (one as Z6.d_2)
                (two as Z6.d_2)
                // The operands are swapped, so larger values come first.
                two.b.compareTo(one.b)
            }

            /* 5: Compare areas */ 5 -> {
                (one as Size)
                (two as Size)
                // The width is widened to Long before multiplying, so large sizes cannot overflow
                // Int, and signum reduces the difference to -1, 0 or 1. For example, 1920x1080
                // (2073600) vs 1280x720 (921600) gives 1.
                java.lang.Long.signum(one.width.toLong() * one.height - two.width.toLong() * two.height)
            }

            /* 6 */ 6 -> {
                (one as androidx.camera.core.impl.c_2)
                (two as androidx.camera.core.impl.c_2)
                one.a.compareTo(two.a)
            }

            /* 7: Layout nodes, ties broken by a second key */ 7 -> {
                (one as LayoutNode)
                (two as LayoutNode)
                val value = one.E.p.D
                val otherValue = two.E.p.D
                // Equal first keys fall back to comparing w(), so ties still get an order.
                if (value == otherValue)
                    one.w().compareTo(two.w())
                else
                    value.compareTo(otherValue)
            }

            /* 8: Files, nulls last */ 8 -> {
                (one as File?)
                (two as File?)

                // A null on either side goes after any file. Two non-null files compare by their
                // abstract pathnames.
                if (one == null && two == null) 0
                else if (one == null) 1
                else if (two == null) -1
                else one.compareTo(two)
            }

            /* 9: Comparator.nullsLast(Comparator.naturalOrder()) */ 9 -> {
                // The identity check returns 0 for two nulls or the same instance without calling
                // compareTo. Non-null values must be mutually Comparable, or the cast and call
                // throw.
                if (one === two) 0
                else if (one == null) 1
                else if (two == null) -1
                else (one as Comparable<Any>).compareTo(two)
            }

            /* 10 */ 10 -> {
                (one as h7.d_2)
                (two as h7.d_2)
                one.a.b.compareTo(two.a.b)
            }

            /* 11 */ 11 -> {
                (one as h7.c_2)
                (two as h7.c_2)
                one.b.compareTo(two.b)
            }

            /* 12: Descending */ 12 -> {
                (one as L_2)
                (two as L_2)
                // The subtraction is reversed, so a larger h sorts first.
                two.h - one.h
            }

            /* 13: Integers, -1 first */ 13 -> {
                (one as Int)
                (two as Int)
                // -1 goes before every other value, including smaller negatives: -1 vs -5 gives
                // -1, while -5 vs 3 gives -8 by plain subtraction.
                if (one == -1) {
                    if (two == -1) 0
                    else -1
                } else if (two == -1) 1
                else one - two
            }

            /* 14: Treats all values as equal */ 14 -> {
                (one as Int)
                (two as Int)
                i7.p_2.i
                // Every pair returns 0, so a stable sort leaves the input order unchanged.
                0
            }

            /* 15 */ 15 -> {
                (one as List<*>)
                (two as List<*>)
                // Collections.max picks each list's greatest element under comparator 18 and later
                // under 19, and it throws NoSuchElementException on an empty list. The chain is
                // given, in order, the comparison of the two 18-maxima, the two list sizes and the
                // two 19-maxima.
                v_2.f(
                    i7.o_2.c(
                        Collections.max(one, SortComparator(18)) as i7.o_2,
                        Collections.max(two, SortComparator(18)) as i7.o_2
                    )
                )
                    .a(one.size, two.size)
                    .b(
                        Collections.max(one, SortComparator(19)) as i7.o_2,
                        Collections.max(two, SortComparator(19)) as i7.o_2,
                        SortComparator(19)
                    )
                    .e()
            }

            /* 16 */ 16 -> {
                (Collections.max(one as List<Comparable<Any>>) as i7.e_2)
                    .c(Collections.max(two as List<Comparable<Any>>) as i7.e_2)
            }

            /* 17 */ 17 -> {
                (one as List<*>)
                (two as List<*>)
                (one[0] as i7.l_2).c((two[0] as i7.l_2))
            }

            /* 18 */ 18 -> i7.o_2.c(one as i7.o_2, two as i7.o_2)

            /* 19 */ 19 -> {
                one as i7.o_2
                two as i7.o_2
                val codeA = one.i
                // The i7.p_2 values passed as third arguments are chosen only from the e, h and
                // f.w flags of the first item.
                val resA = if (one.e && one.h)
                    i7.p_2.i
                else
                    i7.p_2.i.a()
                val auxA = if (one.f.w)
                    i7.p_2.i.a()
                else
                    i7.p_2.j

                x_2
                    .a
                    .b(codeA, two.i, auxA)
                    .b(one.j, two.j, resA)
                    .b(codeA, two.i, resA)
                    .e()
            }

            /* 20: byte[] comparison */ 20 -> {
                (one as ByteArray)
                (two as ByteArray)
                // Length decides first, so [1, 2] vs [1, 2, 0] gives -1. Equal lengths compare
                // byte by byte as signed values, so [5] vs [3] gives 2, and 0x80 (-128) sorts
                // before 0x01. The inner return leaves compare directly at the first differing
                // byte.
                if (one.size == two.size) {
                    var i = 0
                    while (i < one.size) {
                        if (one[i] != two[i]) return one[i] - two[i]
                        i++
                    }
                    0
                } else
                    one.size - two.size
            }

            /* 21 */ 21 -> {
                one as j7.m_2
                two as j7.m_2
                // Orders by b descending, then by c and d ascending as tie-breakers.
                var result = two.b.compareTo(one.b)
                if (result == 0) {
                    result = one.c.compareTo(two.c)
                    if (result == 0) result = one.d.compareTo(two.d)
                }
                result
            }

            /* 22 */ 22 -> {
                one as j7.m_2
                two as j7.m_2
                // Orders by a, then c, then d, all descending.
                var result = two.a.compareTo(one.a)
                if (result == 0) {
                    result = two.c.compareTo(one.c)
                    if (result == 0) result = two.d.compareTo(one.d)
                }
                result
            }

            /* 23 */ 23 -> {
                one as A_2
                two as A_2
                one.a - two.a
            }

            /* 24 */ 24 -> {
                one as A_2
                two as A_2
                one.c.compareTo(two.c)
            }

            /* 25: Descending, nulls first, guarded by the crash handler */ 25 -> {
                (one as m5.c_2)
                (two as m5.c_2)
                // When p5.a_2.b returns true for n5.c_2, the pair compares equal without reading
                // g.
                if (!p5.a_2.b(n5.c_2::class.java)) {
                    try {
                        // A null key on the first item returns -1, or 0 when both are null. Otherwise
                        // a null on the second returns 1, and non-null keys compare in reverse.
                        one.g?.run {
                            two.g?.compareTo(this) ?: 1
                        } ?: if (two.g == null) 0 else -1

                    } catch (t: Throwable) {
                        // Any Throwable, not only Exception, is passed to p5.a_2.a together with
                        // the n5.c_2 class, and the pair counts as equal, so the sort can go on.
                        p5.a_2.a(n5.c_2::class.java, t)
                        0
                    }
                } else
                    0
            }

            /* 26: Descending, nulls first */ 26 -> {
                (one as m5.c_2)
                (two as m5.c_2)
                // For example, g of 3 vs 5 gives 5.compareTo(3) = 1, so the item with 5 sorts
                // first.
                one.g?.run {
                    two.g?.compareTo(this) ?: 1
                } ?: if (two.g == null) 0 else -1
            }

            /* 27: Descending, nulls first */ 27 -> {
                (one as q5.a_2)
                (two as q5.a_2)
                // A null c on the first item returns -1, and a null on the second returns 1.
                // Two null values are equal.
                one.c?.run {
                    two.c?.compareTo(this) ?: 1
                } ?: if (two.c == null) 0 else -1
            }

            else -> {
                one as x0.n_2
                two as x0.n_2
                // Type codes of 28 and above, and any negative code, land in this branch.
                one.a.compareTo(two.a)
            }

        }// end when

    }// end compare

}
