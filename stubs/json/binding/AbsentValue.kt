// Stand-in: the marker object for a constructor argument that the JSON did not give (moshi-kotlin keeps its own private), as json.binding.ArgumentMap tests for it.
package json.binding

internal val ABSENT_VALUE = Any()
