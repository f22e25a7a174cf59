/*
 * Stand-in: the empty root of app.text's static-helper class chain (ParserBase, ParserRoot,
 * NumericLiteralChecker extend it), as a facade class chain of the Kotlin standard library ends.
 */
package app.text;

public abstract class ParserCore {
}
