/* Stand-in: i9.e_2 = a plain lock object (the font caches in app/close/misc/DispatchLambda synchronize on it). */
package i9

class e_2
