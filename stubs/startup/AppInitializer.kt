/*
 * Stand-in name: AndroidX Startup's Initializer (androidx.startup, served, startup-runtime), under the
 * short name the country data's initializer (nl.quanoro.country_data.WorldInitializer) implements;
 * a type alias of the real interface for an initializer that gives nothing back.
 */
package startup

typealias AppInitializer = androidx.startup.Initializer<Unit>
