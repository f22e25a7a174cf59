/*
 * Stand-in for Hilt's GeneratedComponentManager (dagger.hilt.internal), under the short name
 * the code uses: an application, activity, fragment or service that holds (or reaches) its
 * dependency component.
 */
package components

interface GeneratedComponentHolder {
    fun generatedComponent(): Any
}
