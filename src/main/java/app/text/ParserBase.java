/*
 * Declares nothing; it only links ParserRoot's hierarchy up to ParserCore.
 */
package app.text;

public abstract class ParserBase extends ParserCore {
}
