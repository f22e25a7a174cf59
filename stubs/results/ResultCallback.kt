/* Stand-in for a result callback role that app.dispatch.ListenerDispatcher implements (its results come through onCompleted / onFailure of its other roles); no member of it is called through it. */
package results

interface ResultCallback
