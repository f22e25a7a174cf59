// Stand-in for a library-internal marker type: app/shared/ParamsHolder(name, holder, options)
// stores one and app/lambda/ListenerAdapter implements it.
package holders

interface Holder {
    // app/lambda/ListenerAdapter's launchCollection (the timeline view model's first load) overrides it
    fun launchCollection() {}

    // app/lambda/ListenerAdapter's observer form (a changed value handed to its switch lambda)
    fun onChanged(o: Any?) {}
}
