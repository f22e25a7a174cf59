/*
 * Stand-in name: AndroidX Navigation's NavArgs (the marker of a destination's generated argument
 * class), under the short name the rankings' and compare screens' argument classes implement.
 */
package M2;

public interface g_2 extends androidx.navigation.NavArgs {
}
