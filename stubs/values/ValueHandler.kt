/* Stand-in for a value handler role that app.dispatch.ListenerDispatcher implements; no member of it is called through it. */
package values

interface ValueHandler
