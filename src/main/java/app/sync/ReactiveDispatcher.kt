/*
 * Packs eight unrelated one-argument functions into one Function1, where kind picks the branch and
 * first and second hold that branch's captured inputs. Kind 0 writes a target name and a filter
 * string onto a Zb.n_2. Kinds 1 and 3 and the final branch resolve a Name or Td.r_2 to a class or
 * member object, or to null. Kind 2 returns a list of members for a name, and kind 4 is a Boolean
 * test on an annotation. Kind 5 maps an index to qualifiers, and kind 6 only calls first.d.
 * Nothing is kept between calls beyond what the captured objects hold.
 */
package app.sync

import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

class ReactiveDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 and the captured fields to its own types, so an argument of the wrong
     * type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Zb.n_2
                p1.a = first as String
                val filter = second as Wb.a_2
                val filterValue: Any = filter.b
                // Comparison operators print the value as it is, and IN wraps a list as (a,b,c)
                // and prints any other value plainly. Every other operator throws before p1.b is
                // written, although p1.a is already set.
                val filterValueString: String = filter.a.let { op ->
                    when (op) {
                        FilterOperator.EQ, FilterOperator.NEQ, FilterOperator.GT,
                        FilterOperator.GTE, FilterOperator.LT, FilterOperator.LTE ->
                            filterValue.toString()

                        FilterOperator.IN ->
                            if (filterValue is List<*>) filterValue.joinToString(
                                ",",
                                "(",
                                ")"
                            ) { it.toString() } else filterValue.toString()

                        else -> throw UnsupportedOperationException("Unsupported filter operator: $op")
                    }
                }
                val op = filter.a
                // The column part is always id: EQ with 5 gives id=eq.5, and IN with listOf(1, 2)
                // gives id=in.(1,2).
                p1.b = "id=${op.name.lowercase(Locale.ROOT)}.$filterValueString"
                return Unit
            }
            1 -> {
                p1 as Name
                val scope = first as Td.n_2
                val context = second as r9.p_2
                val owner = scope.n
                // The r, s and t name sets are checked in that order, and a name found in an
                // earlier one is never looked up in a later one, even when that lookup returns
                // null.
                if ((scope.r.e() as Set<*>).contains(p1)) {
                    val classFinder = (context.b as Sd.a_2).b
                    val classId = ie.e_2.f(owner)!!.createNestedClassId(p1)
                    val packageFqName = classId.packageFqName
                    val relativeName = classId.relativeClassName.asString().replace('.', '$')
                    // Nested parts are joined with $ to form the binary name, so package a.b with
                    // relative name Outer.Inner gives a.b.Outer$Inner, and a root package gives
                    // Outer$Inner alone.
                    val className =
                        if (!packageFqName.isRoot) packageFqName.asString() + "." + relativeName else relativeName
                    val javaClass = app.widget.N_2.v(classFinder.a, className)?.let { Jd.o_2(it) }
                    if (javaClass != null) {
                        return Td.i_2(context, owner, javaClass, null)
                    }
                    return null
                } else if ((scope.s.e() as Set<*>).contains(p1)) {
                    val generated = buildList<Any?> {
                        ((context.b as Sd.a_2).x as je.a_2).c(owner, p1, this, context)
                    }
                    // No generated class gives null and one is returned, while two or more throw.
                    return when (generated.size) {
                        0 -> null
                        1 -> generated.single() as Dd.e_2
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // A hit in the t map passes Gd.u.w the owner, the name, a storage.i_2 built
                    // over Td.k_2(scope, 2) and two values derived from the field, while a miss
                    // returns null.
                    val javaField = (scope.t.e() as Map<*, *>)[p1] as Jd.u?
                    if (javaField != null) {
                        val components = context.b as Sd.a_2
                        val storageManager = components.a as kotlin.reflect.jvm.internal.impl.storage.k_2
                        val enumMemberNames =
                            kotlin.reflect.jvm.internal.impl.storage.i_2(storageManager, Td.k_2(scope, 2))
                        return Gd.u.w(
                            components.a,
                            scope.n,
                            p1,
                            enumMemberNames,
                            com.bumptech.glide.c_2.z(context, javaField),
                            components.j.c(javaField)
                        )
                    }
                    return null
                }
            }
            2 -> {
                p1 as Name
                val getter = first as Gd.P_2
                val scope = second as Td.n_2
                // A name equal to the getter's returns only that getter, and any other name
                // returns scope.N results followed by scope.O results.
                return if (getter.name == p1) {
                    listOf(getter)
                } else {
                    scope.N(p1) + scope.O(p1)
                }
            }
            3 -> {
                p1 as Td.r_2
                val packageScope = first as Td.v_2
                val context = second as r9.p_2
                val components = context.b as Sd.a_2
                val packageFragment = packageScope.o
                // The class id joins the package fragment's name e with the short name p1.a.
                val classId = ClassId(packageFragment.e, p1.a)
                var javaClass: Jd.o_2? = p1.b
                // With a Java class supplied, the Kotlin class is looked up by that class's fully
                // qualified name, and otherwise by class id through components.c.
                val kotlinClassResult = if (javaClass != null) {
                    val kotlinClassFinder = components.c
                    javaClass.c()?.asString()
                        ?.let { app.widget.N_2.v(kotlinClassFinder.a, it) }
                        ?.let { app.widget.Y_2.m(it) }
                        ?.let { kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2(1, it) }
                } else {
                    components.c.a(classId, packageScope.w())
                }
                val kotlinBinaryClass = kotlinClassResult?.b as Id.c_2?
                val binaryClassId = if (kotlinBinaryClass != null) Jd.d_2.a(kotlinBinaryClass.a) else null
                var result: Any? = null
                // Nested and local classes are resolved through their outer class
                if (binaryClassId == null || !binaryClassId.isNestedClass && !binaryClassId.isLocal) {
                    // The default Td.t_2.e sends the lookup down the Java class path below, and it
                    // stays so when no binary class is found or when a CLASS header yields no
                    // descriptor.
                    var lookupResult: app.widget.Y_2 = Td.t_2.e
                    if (kotlinBinaryClass != null) {
                        // A binary class with any header kind other than CLASS sets Td.u.e, which
                        // returns null without trying the Java path.
                        if (kotlinBinaryClass.b.c as KotlinClassHeader.Kind == KotlinClassHeader.Kind.CLASS) {
                            val descriptorResolver = (packageScope.b.b as Sd.a_2).d
                            val classData = descriptorResolver.g(kotlinBinaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                descriptorResolver.c().t.a(Jd.d_2.a(kotlinBinaryClass.a), classData)
                            }
                            if (descriptor != null) {
                                lookupResult = Td.s_2(descriptor)
                            }
                        } else {
                            lookupResult = Td.u.e
                        }
                    }
                    when (lookupResult) {
                        is Td.s_2 -> result = lookupResult.e
                        is Td.u -> Unit
                        is Td.t_2 -> {
                            // When p1 carried no Java class, one is looked up by a binary name
                            // built the same way as in kind 1.
                            if (javaClass == null) {
                                val classFinder = components.b
                                val relativeName = classId.relativeClassName.asString().replace('.', '$')
                                val packageFqName = classId.packageFqName
                                val className =
                                    if (!packageFqName.isRoot) packageFqName.asString() + "." + relativeName else relativeName
                                javaClass = app.widget.N_2.v(classFinder.a, className)?.let { Jd.o_2(it) }
                            }
                            if (LightClassOriginKind.BINARY == null) {
                                val kotlinClassFinder = components.c
                                val kotlinClassForJavaClass = javaClass!!.c()?.asString()
                                    ?.let { app.widget.N_2.v(kotlinClassFinder.a, it) }
                                    ?.let { app.widget.Y_2.m(it) }
                                    ?.let { kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2(1, it) }
                                throw IllegalStateException(
                                    "Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: " +
                                        javaClass + "\nClassId: " + classId + "\nfindKotlinClass(JavaClass) = " +
                                        (kotlinClassForJavaClass?.b as Id.c_2?) + "\nfindKotlinClass(ClassId) = " +
                                        U4.c_2.q(components.c, classId, packageScope.w()) + "\n"
                                )
                            }
                            val javaFqName = javaClass?.c()
                            // The Java class is accepted only when it sits directly in this
                            // package, meaning its fully qualified name is non-root and its parent
                            // equals the fragment's name, and otherwise the result stays null.
                            if (javaFqName != null && !javaFqName.isRoot && javaFqName.parent() == packageFragment.e) {
                                result = Td.i_2(context, packageFragment, javaClass, null)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Null means no class was resolved, which is also the outcome for every nested or
                // local binary class.
                return result
            }
            4 -> {
                val enhancement = first as Xd.o_2
                val qualifiers = second as Xd.a_2
                val type = qualifiers.a
                val annotation = p1 as Ed.b_2
                if (annotation is Td.f_2) {
                    // A Td.f_2 annotation with flag g counts at once, and so does any annotation
                    // when the enhancement applies to type parameter bounds.
                    if (annotation.g || enhancement.d == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null) {
                    val classifier = (type as kotlin.reflect.jvm.internal.impl.types.w_2).J().a()
                    // Otherwise the annotation counts only if its targets, read through Qd.a_2,
                    // include TYPE, and a missing type, classifier or target list gives false.
                    if (classifier != null && Bd.i_2.r(classifier) != null) {
                        val targets = Qd.a_2.c(annotation, Bd.o_2.t)
                        if (targets != null) {
                            return Qd.a_2.a(targets, false).any { (it as String) == "TYPE" }
                        }
                    }
                }
                return false
            }
            5 -> {
                val predefined = first as Xd.p_2?
                val computed = second as Array<Xd.e_2>
                val i = (p1 as Number).toInt()
                // An entry in the predefined map for this index takes precedence over the computed
                // array.
                if (predefined != null) {
                    val qualifiers = predefined.a.get(i) as Xd.e_2?
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                // An out-of-range index falls back to Xd.e_2.e, so with three computed entries
                // both i = 5 and i = -1 return it.
                return if (i >= 0 && i < computed.size) computed[i] else Xd.e_2.e
            }
            6 -> {
                // The only effect is first.d with the captured second and the given descriptor,
                // after which the branch returns Unit.
                val overridden = p1 as Dd.c_2
                (first as fe.m_2).d(second as Dd.c_2, overridden)
                return Unit
            }
            else -> {
                p1 as Name
                val enumEntries = first as o1.d_2
                val classDescriptor = second as qe.g_2
                val context = classDescriptor.l
                // Entries are looked up by name in the LinkedHashMap held by enumEntries.a, and an
                // unknown name returns null instead of throwing.
                val entry = (enumEntries.a as LinkedHashMap<*, *>)[p1] as Zd.u?
                return if (entry != null) {
                    Gd.u.w(
                        (context.a as oe.k_2).a,
                        classDescriptor,
                        p1,
                        enumEntries.c as kotlin.reflect.jvm.internal.impl.storage.i_2,
                        qe.a_2((context.a as oe.k_2).a, Gd.h_2(22, classDescriptor, entry, false)),
                        Dd.N_2.N2
                    )
                } else {
                    null
                }
            }
        }
    }
}
