/*
 * Fans each DescriptorExtension call out over ExtensionRegistry.extensions in registry order. Name
 * queries concatenate every extension's list, transformProperty passes the descriptor through the
 * extensions as a pipeline, and the add methods let each extension mutate one shared list owned by
 * the caller. Because nothing is sorted or merged, registry order decides both the order of
 * returned names and the final shape of a transformed property.
 */
package app.descriptors

import app.declarations.ClassDescriptor
import app.filters.FilterOptions
import app.properties.PropertyDescriptor
import app.registry.ExtensionRegistry
import app.resolve.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name

// Delegates every call to the extensions handed out by the registry.
class CompositeDescriptorExtension : DescriptorExtension {

    override fun getFunctionNames(
        thisDescriptor: ClassDescriptor,
        c: LazyJavaClassMemberScope,
    ): ArrayList<Name> {
        // Lists are concatenated without removing duplicates, so a name offered by two extensions
        // appears twice, and an empty registry gives an empty list.
        val list = ArrayList<Name>()
        for (extension in ExtensionRegistry.extensions) {
            list.addAll(extension.getFunctionNames(thisDescriptor, c))
        }
        return list
    }

    override fun getClassNames(
        thisDescriptor: ClassDescriptor,
        c: LazyJavaClassMemberScope,
    ): ArrayList<Name> {
        // Class names are gathered the same way as function names, in registry order.
        val list = ArrayList<Name>()
        for (extension in ExtensionRegistry.extensions) {
            list.addAll(extension.getClassNames(thisDescriptor, c))
        }
        return list
    }

    override fun getConstructors(
        thisDescriptor: ClassDescriptor,
        c: LazyJavaClassMemberScope,
    ): ArrayList<Name> {
        // Constructors are reported as names and concatenated per extension like the other
        // queries.
        val list = ArrayList<Name>()
        for (extension in ExtensionRegistry.extensions) {
            list.addAll(extension.getConstructors(thisDescriptor, c))
        }
        return list
    }

    override fun transformProperty(
        thisDescriptor: ClassDescriptor,
        propertyDescriptor: PropertyDescriptor,
        c: LazyJavaClassMemberScope,
    ): PropertyDescriptor {
        // Each extension gets the previous one's output, so with extensions A then B the result is
        // B(A(original)); with no extensions the input descriptor comes back unchanged.
        var acc = propertyDescriptor
        for (extension in ExtensionRegistry.extensions) {
            acc = extension.transformProperty(thisDescriptor, acc, c)
        }
        return acc
    }

    override fun addFunctionsByName(
        thisDescriptor: ClassDescriptor,
        name: Name,
        functions: ArrayList<SimpleFunctionDescriptor>,
        c: LazyJavaClassMemberScope,
    ) {
        // Every extension appends into the same caller-owned list, so later extensions can see and
        // react to what earlier ones added.
        for (extension in ExtensionRegistry.extensions) {
            extension.addFunctionsByName(thisDescriptor, name, functions, c)
        }
    }

    override fun addPropertiesByName(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<PropertyDescriptor>,
        c: LazyJavaClassMemberScope,
    ) {
        for (extension in ExtensionRegistry.extensions) {
            extension.addPropertiesByName(thisDescriptor, name, result, c)
        }
    }

    override fun addImplicitProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        options: FilterOptions,
        c: LazyJavaClassMemberScope,
    ) {
        // Nothing is returned; any effect comes only from what the extensions themselves do with
        // the options.
        for (extension in ExtensionRegistry.extensions) {
            extension.addImplicitProperties(thisDescriptor, name, options, c)
        }
    }

    override fun addFunctions(
        thisDescriptor: ClassDescriptor,
        functions: ArrayList<SimpleFunctionDescriptor>,
        c: LazyJavaClassMemberScope,
    ) {
        for (extension in ExtensionRegistry.extensions) {
            extension.addFunctions(thisDescriptor, functions, c)
        }
    }

}
