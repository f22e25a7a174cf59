/* Stand-in name: a role interface under the short name app.dispatch6.ActionHolder implements; no member of it is called through it. */
package O

interface c_2
