/*
 * Stand-in for Hilt's GeneratedComponentManager (dagger.hilt.internal), under the short name
 * the code uses: an application, activity, fragment or service that holds (or reaches) its
 * dependency component. The same thing as generated.GeneratedComponentHolder and qb.b_2.
 */
package components

interface GeneratedComponentHolder : generated.GeneratedComponentHolder {
    override fun generatedComponent(): Any
}
