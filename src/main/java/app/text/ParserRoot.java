/*
 * Declares nothing of its own; NumericLiteralChecker extends it directly.
 */
package app.text;

public abstract class ParserRoot extends ParserBase {
}
