/*
 * Builds one of many unrelated values on demand: each instance pairs a case number with a single
 * argument, and create casts that argument to the type its case expects before computing the
 * result from it. Several cases inflate an activity's layout and bind its child views into a
 * holder, throwing when a required child is missing. Other cases compute reflection-model values
 * such as the constructors of a type alias, member name sets, generated overrides, annotation
 * argument maps and a locked copy of renderer options. The factory keeps no state of its own
 * between calls, but case 16 clears a field on its argument. An index whose case expects a
 * different argument type fails with a ClassCastException at the cast.
 */
package app.lambda

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import annotations.AnnotationSet
import annotations.AnnotationTypeRef
import builtins.BuiltinNames
import collections.CollectionUtils
import collections.CollectionUtils2
import collections.EmptyList
import collections.IterableUtils
import collections.MapUtils
import collections.RankingFilterDefaults
import collections.SetUtils
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import compaction.ListCompaction
import delegates.DelegateUtils
import descriptorimpl.AliasConstructor
import descriptorimpl.DeclarationBase
import descriptorimpl.DeferredTypeParameters
import descriptorimpl.FunctionBase
import descriptorimpl.ReceiverParameter
import descriptorimpl.SimpleFunction
import descriptorimpl.StaticScope
import descriptorimpl.TypeAliasBase
import descriptorimpl.TypeParameterBase
import descriptorimpl.TypeParameterLike
import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.ParticipantDao2
import descriptors.PropertyMember
import descriptors.TypeVariable
import deserialization.LoaderComponents
import deserialization.SkippedClasses
import deserialized.AnnotatedProtoElement
import deserialized.LoadedClass
import deserialized.LoadedMemberScope
import deserialized.LoadedTypeAlias
import erasure.ErasureSubject
import errors.ErrorTypes
import app.databinding.EventMainViewHolder
import functions.ValueProvider
import java.lang.reflect.Field
import javaannotations.AnnotationArgumentMapper
import javaannotations.AnnotationParameterNames
import javaannotations.JavaAnnotationBase
import javaannotations.RetentionAnnotation
import javaannotations.TargetAnnotation
import javaelements.ArrayArgument
import javaelements.EnumArgument
import javaloading.LoaderSettings
import javamodel.BinaryClassEntry
import javapackages.LazyJavaPackage
import javapackages.PackageScopeBuilder
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlin.reflect.jvm.internal.impl.types.F_2
import kotlin.reflect.jvm.internal.impl.types.S_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import lazymembers.MemberNamesProvider
import app.util3.ListUtils
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import nullability.NullabilityReportSettings
import packagefragments.LoadedPackageFragment
import protonames.NameLookup
import protostrings.StringTable
import receivers.ContextReceiverValue
import rendering.OptionProperty
import rendering.RendererConfig
import rendering.RendererOptions
import resolution.OverrideResolver
import resolution.ReceiverFactory
import scopes.CollectingOverrideStrategy
import scopes.DelegatingScope
import scopes.SyntheticMembersScope
import scopes.TypeScope
import sportidbinding.ImageViewHolder
import sportidbinding.LoginViewHolder
import sportidbinding.RegisterViewHolder
import sportidbinding.SuccessModalViewHolder
import text.StringUtils
import views.ViewFinder

/**
 * Shared provider whose [index] selects which value [create] builds from [arg].
 */
public class ViewValueFactory(
  public val `index`: Int,
  public val arg: Any,
) : ValueProvider {
  /**
   * create dispatches on index. Any index outside 0..28, for example 42 or -1, reaches the else
   * branch and treats arg as a LoginActivity. Null comes back only where the case's own
   * computation yields it, as in cases 20 and 26.
   */
  public override fun create(): Any? {
    when(index) {
      0 -> {
        val layoutInflater: LayoutInflater = (arg as RegisterActivity).getLayoutInflater()
        // Inflating with a null parent and attachToRoot false returns the layout's root
        // unattached. A null root becomes an NPE with the message "rootView", and the cast below
        // requires the root to be a FragmentContainerView.
        val view: View? = layoutInflater.inflate(R.layout.activity_register, null, false)
        if (view == null) throw NullPointerException("rootView")
        return RegisterViewHolder(view as FragmentContainerView)
      }
      1 -> {
        val layoutInflater: LayoutInflater = (arg as SuccessModalActivity).getLayoutInflater()
        val view: View = layoutInflater.inflate(R.layout.activity_success_modal, null, false)
        // Remembers the id of the child view that is looked up, so a missing one can be reported
        var missingId: Int = R.id.close_image_button
        // Each lookup runs only if the one before it succeeded, so the chain stops at the first
        // missing child in this order, and missingId still holds that child's id for the message
        // below.
        val closeButton = ViewFinder.findChild(R.id.close_image_button, view) as ImageButton?
        if (closeButton != null) {
          missingId = R.id.description_text_view
          val descriptionView = ViewFinder.findChild(R.id.description_text_view, view) as TextView?
          if (descriptionView != null) {
            missingId = R.id.icon_background_image_view
            val iconBackground = ViewFinder.findChild(R.id.icon_background_image_view, view) as ImageView?
            if (iconBackground != null) {
              missingId = R.id.icon_foreground_image_view
              val iconForeground = ViewFinder.findChild(R.id.icon_foreground_image_view, view) as ImageView?
              if (iconForeground != null) {
                missingId = R.id.title_text_view
                val titleView = ViewFinder.findChild(R.id.title_text_view, view) as TextView?
                if (titleView != null) {
                  // Reached only when all five children were found; the layout root must be a
                  // CoordinatorLayout.
                  return SuccessModalViewHolder(view as CoordinatorLayout, closeButton, descriptionView, iconBackground, iconForeground, titleView)
                }
              }
            }
          }
        }
        // getResourceName turns missingId into its full resource name. For example, if the close
        // button exists but the description does not, missingId was set to description_text_view
        // just before that lookup, so the message names it.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
      }
      // Calls the argument's scopeProvider with a fixed value and returns its result unchanged.
      2 -> return (arg as ParticipantDao2).scopeProvider.invoke(kotlin.reflect.jvm.internal.impl.types.checker.f_2.a)
      3 -> {
        val typeRef = arg as AnnotationTypeRef
        // Resolves the referenced class by its fully qualified name in the reference's module and
        // returns that class's default type.
        return typeRef.module.resolveClass(typeRef.fqName).getDefaultType()
      }
      // Builds one alias constructor for each constructor of the class the alias points to,
      // dropping any constructor that cannot be substituted. When the alias has no class
      // descriptor, the result is EmptyList.
      4 -> {
        val typeAlias = arg as TypeAliasBase
        val loadedAlias = typeAlias as LoadedTypeAlias
        var constructors: List<Any?> = EmptyList
        val classDescriptor = loadedAlias.getClassDescriptor()
        if (classDescriptor != null) {
          val list = ArrayList<Any?>()
          for (constructor in classDescriptor.getConstructors()) {
            val storageManager = typeAlias.storageManager
            // The substitutor is created from the alias's expanded type and is recomputed for
            // every constructor; when it is null, that constructor yields nothing.
            val substitutor: S_2? = if (loadedAlias.getClassDescriptor() == null) null else S_2.d(loadedAlias.getExpandedType())
            var created: FunctionBase? = null
            if (substitutor != null) {
              // substitute may return null, and such a constructor is skipped without building a
              // candidate.
              val substituted = constructor.substitute(substitutor)
              if (substituted != null) {
                val annotations = constructor.getAnnotations()
                val function = constructor as FunctionBase
                val kind = function.getKind()
                val source = typeAlias.getSource()
                // The candidate keeps the original constructor's annotations and kind, but takes
                // the alias's storage manager, owner and source, with no original passed.
                val candidate = AliasConstructor(storageManager, typeAlias, substituted, null, annotations, kind, source)
                val valueParameters = function.getValueParameters()
                // A null parameter list is recorded through reportNull(28), and the NPE that
                // follows ends create.
                if (valueParameters == null) {
                  FunctionBase.reportNull(28)
                  throw NullPointerException()
                }
                // A null result means the parameters could not be substituted; the candidate is
                // then dropped without ever being initialized.
                val substitutedParameters = FunctionBase.substitutedValueParameters(candidate, valueParameters, substitutor, false, false, null)
                if (substitutedParameters != null) {
                  // The return type is derived from the substituted constructor's return type
                  // combined with the alias's attributes.
                  val returnType = kotlin.reflect.jvm.internal.impl.types.c_2.F(
                    kotlin.reflect.jvm.internal.impl.types.c_2.m((substituted as FunctionBase).returnType.W()),
                    loadedAlias.getAttributes()
                  )
                  val originalExtensionReceiver = function.extensionReceiverParameter
                  val noAnnotations = AnnotationSet.EMPTY
                  // An extension receiver is rebuilt only when the original constructor has one.
                  // Its type is substituted with INVARIANT variance, and it carries no
                  // annotations.
                  val extensionReceiver = if (originalExtensionReceiver != null)
                    ReceiverFactory.createExtensionReceiver(candidate, substitutor.g(originalExtensionReceiver.getType(), Variance.INVARIANT), noAnnotations)
                   else null
                  val aliasClass = loadedAlias.getClassDescriptor()
                  val contextReceivers: List<Any?>
                  // Context receivers are rebuilt only while the alias still has a class
                  // descriptor; otherwise the list is empty.
                  if (aliasClass != null) {
                    val originalReceivers = function.getContextReceiverParameters()
                    val receivers = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(originalReceivers, 10))
                    var position = 0
                    for (item in originalReceivers) {
                      val nextPosition = position + 1
                      // position can turn negative only after Int overflow, which would take more
                      // than Int.MAX_VALUE receivers; throwIndexOverflow reports it.
                      if (position < 0) {
                        ListUtils.throwIndexOverflow()
                        throw NullPointerException()
                      }
                      val receiver = item as ReceiverParameter
                      val receiverType = substitutor.g(receiver.getType(), Variance.INVARIANT)
                      val label = (receiver.receiverValue() as ContextReceiverValue).labelName()
                      // Each new receiver value keeps the original receiver's label, but is owned
                      // by the alias's class and uses the substituted type.
                      val receiverValue = ContextReceiverValue(aliasClass, receiverType, label)
                      // Receiver names add "_" and the zero-based position to a fixed prefix, so
                      // the first two receivers end in _0 and _1.
                      val receiverName = g_2.e(kotlin.reflect.jvm.internal.impl.name.h_2.b + "_" + position)
                      receivers.add(ReceiverParameter(aliasClass, receiverValue, noAnnotations, receiverName))
                      position = nextPosition
                    }
                    contextReceivers = receivers
                  }
                   else contextReceivers = EmptyList
                  // initialize runs only after every part has been computed. Each alias
                  // constructor gets the alias's declared type parameters and visibility, with
                  // FINAL modality.
                  candidate.initialize(extensionReceiver, null, contextReceivers, typeAlias.getDeclaredTypeParameters(), substitutedParameters, returnType, Modality.FINAL, typeAlias.visibility)
                  created = candidate
                }
              }
            }
            // Only initialized candidates are collected, so the list never has more entries than
            // the class has constructors.
            if (created != null) list.add(created)
          }
          constructors = list
        }
        return constructors
      }
      5 -> {
        val holder = arg as TypeParameterBase
        // Builds a value from a description naming the type parameter and from that parameter's
        // upper bounds.
        return com.google.common.reflect.d_2.S(
          "Scope for type parameter " + (holder.paramName as g_2).b(),
          (holder.parameter as TypeParameterLike).getUpperBounds()
        )
      }
      6 -> {
        val scope = arg as StaticScope
        // For every name the owner reports, both variables and functions are looked up; the
        // HashSet merges members that appear more than once across names.
        val members = HashSet<Any?>()
        for (name in scope.owner.namesValue.compute() as Set<g_2>) {
          val location = NoLookupLocation.FOR_NON_TRACKED_SCOPE
          members.addAll(scope.variablesNamed(name, location))
          members.addAll(scope.functionsNamed(name, location))
        }
        return members
      }
      7 -> return arg as List<*>
      // Reading the lazy value computes the parameters on first access; later calls return the
      // stored result.
      8 -> return (arg as DeferredTypeParameters).parametersLazy.value
      9 -> {
        // Lists the global level first, then the migration level if there is one, then one entry
        // per user-defined level. With global description G, migration M and a single entry with
        // key K and description D, the result is [G, "under-migration:M", "@K:D"].
        val settings = arg as NullabilityReportSettings
        val descriptions = ListUtils.newBuilder()
        descriptions.add(settings.globalLevel.description)
        val migrationLevel: ReportLevel? = settings.migrationLevel
        if (migrationLevel != null) descriptions.add("under-migration:" + migrationLevel.description)
        // Entries follow the map's own iteration order.
        for (entry in settings.userDefinedLevels.entries) {
          descriptions.add("@" + entry.key + ":" + entry.value.description)
        }
        return ListUtils.build(descriptions).toTypedArray<String>()
      }
      10 -> {
        // Maps the retention annotation's first argument to a one-entry map. When the argument is
        // not an enum entry, or its name is missing from retentionByName, RankingFilterDefaults is
        // returned instead.
        val annotation: JavaAnnotationBase = arg as RetentionAnnotation
        val argument = annotation.firstArgument
        val enumArgument = argument as? EnumArgument
        // The retention is looked up by the enum entry's name.
        val retention: KotlinRetention? = if (enumArgument != null)
          AnnotationArgumentMapper.retentionByName.get(g_2.e(enumArgument.entry.name).b())
         else null
        val retentionValue = if (retention != null) {
          val fqName = BuiltinNames.annotationRetentionFqName
          val classId = kotlin.reflect.jvm.internal.impl.name.b_2(fqName.b(), fqName.a.f())
          // The value pairs the retention annotation class id with the matched retention's name.
          kotlin.reflect.jvm.internal.impl.resolve.constants.i_2(classId, g_2.e(retention.name))
        }
         else null
        val result = if (retentionValue != null)
          MapUtils.singletonMap(kotlin.i_2(AnnotationParameterNames.retentionValue, retentionValue))
         else null
        return result ?: RankingFilterDefaults
      }
      11 -> {
        // An array argument maps all of its elements, while a single enum argument is wrapped in a
        // one-element list so that both go through mapTargets. Any other argument kind gives the
        // RankingFilterDefaults fallback.
        val argument = (arg as TargetAnnotation).firstArgument
        val targets = if (argument is ArrayArgument) AnnotationArgumentMapper.mapTargets(argument.elements())
         else if (argument is EnumArgument) AnnotationArgumentMapper.mapTargets(ListUtils.singleItem(argument))
         else null
        val result = if (targets != null)
          MapUtils.singletonMap(kotlin.i_2(AnnotationParameterNames.targetValue, targets))
         else null
        return result ?: RankingFilterDefaults
      }
      12 -> {
        // Creates one scope for each binary class of the package, skips any class for which
        // scopeFactory returns null, and returns the scopes as an array.
        val builder = arg as PackageScopeBuilder
        val javaPackage = builder.javaPackage
        // The binary classes come from a delegated property on the package, read through its first
        // property descriptor; only the map's values are used.
        val classes = DelegateUtils.getValue(javaPackage.binaryClassesValue, LazyJavaPackage.delegatedProperties[0]) as Map<*, BinaryClassEntry>
        val scopes = ArrayList<TypeScope>()
        for (javaClass in classes.values) {
          val scope = (builder.context.settings as LoaderSettings).scopeFactory.createScope(javaPackage, javaClass)
          if (scope != null) scopes.add(scope)
        }
        return DelegateUtils.compactList(scopes).toTypedArray<TypeScope>()
      }
      13 -> {
        // Copies each instance OptionProperty field of the options into a fresh RendererOptions,
        // adds two excluded annotations, locks the copy and wraps it in a new config. The original
        // options object is only read.
        val original = (arg as RendererConfig).options
        val copy = RendererOptions()
        // getDeclaredFields includes private fields, so setAccessible below is needed before
        // reading them.
        val fields = kotlin.jvm.internal.k_2.a(RendererOptions::class.java.getDeclaredFields())
        while (fields.hasNext()) {
          val field = fields.next() as Field
          // Skips static fields
          if ((field.getModifiers() and 8) != 0) continue
          field.setAccessible(true)
          // Fields that do not hold an OptionProperty keep whatever value the new RendererOptions
          // gave them.
          val property = field.get(original) as? OptionProperty ?: continue
          val name = field.getName()
          StringUtils.startsWith(name, "is", false)
          // Remains of building a property reference for the option; the results are not used
          val optionsClass = kotlin.jvm.internal.z_2.a.b(RendererOptions::class.java)
          field.getName()
          val getterName = field.getName()
          if (getterName.length > 0) {
            Character.toUpperCase(getterName[0])
            getterName.substring(1)
          }
          kotlin.jvm.internal.c_2.NO_RECEIVER
          (optionsClass as kotlin.jvm.internal.d_2).e()
          // The copy is seeded from each option's current value, so values already changed on
          // the original are carried over. The new property is bound to copy, not original.
          field.set(copy, OptionProperty(property.value, copy))
        }
        // The copy's excluded annotations, already carried over from the original, are extended
        // with two builtin names; a set union ignores any that are already there.
        copy.setExcludedAnnotations(
          SetUtils.plus(
            copy.getExcludedAnnotations(),
            ListUtils.fromArray(arrayOf<kotlin.reflect.jvm.internal.impl.name.c_2>(BuiltinNames.firstExcludedAnnotation, BuiltinNames.secondExcludedAnnotation))
          )
        )
        // Locking happens only after the last change to the copy, including the excluded
        // annotations above.
        copy.locked = true
        return RendererConfig(copy)
      }
      14 -> return (arg as kotlin.reflect.jvm.internal.impl.types.M_2).b()
      15 -> {
        val layoutInflater: LayoutInflater = (arg as MainActivity).getLayoutInflater()
        // Uses the same missing-child chain as case 1, here over seven children.
        val view: View = layoutInflater.inflate(R.layout.activity_event_main, null, false)
        // Remembers the id of the child view that is looked up, so a missing one can be reported
        var missingId: Int = R.id.bg_tracking
        val trackingBackground = ViewFinder.findChild(R.id.bg_tracking, view) as ImageView?
        if (trackingBackground != null) {
          missingId = R.id.bottom_nav
          val bottomNav = ViewFinder.findChild(R.id.bottom_nav, view) as BottomNavigationView?
          if (bottomNav != null) {
            missingId = R.id.centerButton
            val centerButton = ViewFinder.findChild(R.id.centerButton, view) as FrameLayout?
            if (centerButton != null) {
              missingId = R.id.event_nav_host
              // The navigation host must exist, but it is only checked and is not passed to the
              // holder.
              if (ViewFinder.findChild(R.id.event_nav_host, view) as FragmentContainerView? != null) {
                missingId = R.id.loadingOverlay
                val loadingOverlay = ViewFinder.findChild(R.id.loadingOverlay, view) as FrameLayout?
                if (loadingOverlay != null) {
                  missingId = R.id.snackbar_anchor
                  val snackbarAnchor = ViewFinder.findChild(R.id.snackbar_anchor, view) as CoordinatorLayout?
                  if (snackbarAnchor != null) {
                    missingId = R.id.trackingIcon
                    val trackingIcon = ViewFinder.findChild(R.id.trackingIcon, view) as ImageView?
                    if (trackingIcon != null) {
                      // Reached only when all required children exist; the layout root must be a
                      // ConstraintLayout.
                      return EventMainViewHolder(view as ConstraintLayout, trackingBackground, bottomNav, centerButton, loadingOverlay, snackbarAnchor, trackingIcon)
                    }
                  }
                }
              }
            }
          }
        }
        // For example, if bg_tracking exists but bottom_nav does not, missingId is bottom_nav and
        // the message names it.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
      }
      16 -> {
        val settings = arg as kotlin.reflect.jvm.internal.impl.builtins.jvm.j_2
        // The factory is used only once: produce() builds the value, and the field is then
        // cleared, so a second call with the same argument throws AssertionError.
        val factory = settings.f
        if (factory == null) throw AssertionError("JvmBuiltins instance has not been initialized properly")
        val builtIns = factory.produce()
        settings.f = null
        return builtIns
      }
      17 -> {
        val supertypes = (arg as kotlin.reflect.jvm.internal.impl.types.g_2).e()
        return kotlin.reflect.jvm.internal.impl.types.f_2(supertypes)
      }
      18 -> return kotlin.reflect.jvm.internal.impl.types.c_2.x((arg as F_2).b as TypeVariable)
      // Returns an error type of kind CANNOT_COMPUTE_ERASED_BOUND whose text is the subject's
      // toString.
      19 -> return ErrorTypes.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (arg as ErasureSubject).toString())
      20 -> {
        val provider: ValueProvider? = (arg as kotlin.reflect.jvm.internal.impl.types.checker.j_2).b
        // Delegates to the nested provider, or returns null when there is none.
        return if (provider != null) provider.create() else null
      }
      21 -> {
        // Returns the declared functions followed by the members generated by override resolution
        // against the supertypes' members.
        val scope = arg as SyntheticMembersScope
        val declaredFunctions = scope.computeDeclaredFunctions()
        val generated = ArrayList<Any?>(3)
        val owner = scope.containingClass
        val supertypes = owner.getTypeConstructor().b()
        val inherited = ArrayList<Any?>()
        for (supertype in supertypes) {
          // Gathers members from each supertype; only callable members are kept in the next step.
          CollectionUtils.addAll(inherited, U1_2.c0(supertype.T(), null, 3))
        }
        val callables = ArrayList<CallableMember>()
        for (element in inherited) if (element is CallableMember) callables.add(element)
        // Groups members by name, keeping first-seen order through LinkedHashMap. Each name is
        // then split by whether the member is a function, so a property and a function with the
        // same name are resolved separately.
        val byName = LinkedHashMap<g_2, MutableList<CallableMember>>()
        for (member in callables) {
          val name = member.getName()
          var group = byName.get(name)
          if (group == null) {
            group = ArrayList()
            byName.put(name, group)
          }
          group.add(member)
        }
        for ((name, group) in byName) {
          val byKind = LinkedHashMap<Boolean, MutableList<CallableMember>>()
          for (member in group) {
            val isFunction = member is FunctionMember
            var kindGroup = byKind.get(isFunction)
            if (kindGroup == null) {
              kindGroup = ArrayList()
              byKind.put(isFunction, kindGroup)
            }
            kindGroup.add(member)
          }
          for ((isFunction, members) in byKind) {
            // Only the function group is matched against declared functions of the same name;
            // property groups are resolved with an empty list.
            val fromCurrent: List<Any?> = if (isFunction) {
              val matching = ArrayList<Any?>()
              for (function in declaredFunctions) {
                if ((function as DeclarationBase).getName() == name) matching.add(function)
              }
              matching
            }
             else EmptyList
            // The strategy adds each generated member to generated.
            OverrideResolver.DEFAULT.generateOverrides(name, members, fromCurrent, owner, CollectingOverrideStrategy(generated, scope))
          }
        }
        // The declared functions come first, followed by the compacted generated members.
        return IterableUtils.plus(declaredFunctions, ListCompaction.compact(generated))
      }
      22 -> return S_2((arg as S_2).f())
      23 -> {
        val scope = arg as DelegatingScope
        // Takes members from the worker scope and passes them through the scope's substitution.
        return scope.substituteAll(U1_2.c0(scope.workerScope, null, 3))
      }
      24 -> {
        // Class ids come from the keys of classIdToProto, in their insertion order.
        val classIds = ((arg as LoadedPackageFragment).classDataFinder.classIdToProto as LinkedHashMap<*, *>).keys
        val visible = ArrayList<kotlin.reflect.jvm.internal.impl.name.b_2>()
        for (item in classIds) {
          val classId = item as kotlin.reflect.jvm.internal.impl.name.b_2
          // Drops ids for which g() is true, along with any id listed in SkippedClasses.
          if (!classId.g() && !SkippedClasses.ids.contains(classId)) visible.add(classId)
        }
        val names = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(visible, 10))
        // Each remaining id is mapped through f(), and the list keeps the filtered order.
        for (classId in visible) names.add(classId.f())
        return names
      }
      25 -> {
        val provider = arg as MemberNamesProvider
        // Collects the names of supertype functions and properties, plus the names of the
        // functions and properties in the class proto, resolved through the string table.
        val names = HashSet<Any?>()
        val loadedClass = provider.target as LoadedClass
        val supertypeConstructor = loadedClass.supertypeConstructor
        val context = loadedClass.context
        val classProto = loadedClass.classProto
        val supertypes = (supertypeConstructor.b() as Collection<*>).iterator()
        while (supertypes.hasNext()) {
          for (member in U1_2.c0((supertypes.next() as kotlin.reflect.jvm.internal.impl.types.w_2).T(), null, 3)) {
            // Only simple functions and properties contribute names from supertypes.
            if (member !is SimpleFunction && member !is PropertyMember) continue
            names.add((member as CallableMember).getName())
          }
        }
        for (function in classProto.functionList) {
          names.add(NameLookup.nameOf(context.b as StringTable, function.nameId))
        }
        for (property in classProto.propertyList) {
          names.add(NameLookup.nameOf(context.b as StringTable, property.nameId))
        }
        return SetUtils.plus(names, names)
      }
      26 -> {
        val scope = arg as LoadedMemberScope
        // Returns null when there are no extra classifier names; otherwise returns the union of
        // class names, type alias names and the extra names.
        val extraNames = scope.extraClassifierNames()
        return if (extraNames != null)
          SetUtils.plus(SetUtils.plus(scope.classNames(), scope.index.typeAliasesByName.keys), extraNames)
         else null
      }
      27 -> {
        val element = arg as AnnotatedProtoElement
        val context = element.context
        // Loads the element's annotations from its proto through the string table and returns them
        // as a list.
        return IterableUtils.toList((context.a as LoaderComponents).annotationLoader.loadAnnotations(element.proto, context.b as StringTable))
      }
      28 -> {
        val layoutInflater: LayoutInflater = (arg as ImageActivity).getLayoutInflater()
        // Follows the same steps as case 0, using the image layout and holder.
        val view: View? = layoutInflater.inflate(R.layout.activity_image, null, false)
        if (view == null) throw NullPointerException("rootView")
        return ImageViewHolder(view as FragmentContainerView)
      }
      else -> {
        // Every index not matched above lands here, so arg must be a LoginActivity.
        val layoutInflater: LayoutInflater = (arg as LoginActivity).getLayoutInflater()
        val view: View? = layoutInflater.inflate(R.layout.activity_login, null, false)
        if (view == null) throw NullPointerException("rootView")
        return LoginViewHolder(view as FragmentContainerView)
      }
    }
  }
}
