// Stand-in for the serialization library's class descriptor builder (ClassSerialDescriptorBuilder):
// named elements in order.
package descriptors

class DescriptorBuilder(val serialName: String = "") {
    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<Any>()

    companion object {
        /** Adds the element [name] with its [descriptor]; a name may be added once. */
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: Any) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
