/*
 * Function reference that adapts MemberLoader.loadFunction to a two-argument function type. invoke
 * passes the FunctionProto to the given loader and returns its result. The shared instance records
 * arity 2, the owner class, the name and the JVM signature, so reflection can describe the
 * reference.
 */
package reflect.adapter

import deserialization.MemberLoader
import kotlin.jvm.internal.FunctionReferenceImpl
import proto.FunctionProto

class LoadFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (MemberLoader, FunctionProto) -> Any? {

    override fun invoke(p0: MemberLoader, p1: FunctionProto): Any? {
        return p0.loadFunction(p1)
    }

    companion object {
        @JvmField
        val instance = LoadFunctionReference(
            2,
            MemberLoader::class.java,
            "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0
        )
    }
}
