/*
 * Checks float-literal syntax with a single left-to-right scan over a trimmed range of the string,
 * without building a value; it only answers whether the text has the shape of a literal.
 */
package app.text;

public abstract class NumericLiteralChecker extends ParserRoot {
   // Checks whether the string, ignoring surrounding whitespace, is a decimal or hexadecimal
   // floating-point literal, NaN or Infinity, with an optional sign and f/d suffix.
   public static final boolean isFloatLiteral(String text) {
      int end = text.length() - 1;

      int start;
      // Any character at or below the space character counts as whitespace at both ends, so an
      // empty or all-blank string returns false.
      for(start = 0; start <= end && text.charAt(start) <= ' '; ++start) {
      }

      if (start > end) {
         return false;
      }

      while(end > start && text.charAt(end) <= ' ') {
         --end;
      }

      if (text.charAt(start) == '+' || text.charAt(start) == '-') {
         ++start;
      }

      // A lone sign such as "-" is rejected.
      if (start > end) {
         return false;
      }

      boolean isHex;
      if (text.charAt(start) == '0') {
         int next = start + 1;
         if (next > end) {
            return true;
         }

         // ORing 32 lowercases an ASCII letter, so 120 matches both "x" and "X"; the same trick
         // drives the a-f, p, e, f and d tests below.
         if ((text.charAt(next) | 32) == 120) {
            start += 2;

            int pos;
            for(pos = start; pos <= end; ++pos) {
               char c = text.charAt(pos);
               // Subtracting 48 and masking to 16 bits turns every char below "0" into a large
               // value, so one unsigned compare tests for 0-9; the loop stops at the first char
               // that is neither a digit nor a-f.
               if ((c - 48 & 0xffff) >= 10 && ((c | 32) - 97 & 0xffff) >= 6) {
                  break;
               }
            }

            boolean hasIntDigits = start != pos;
            // A hex mantissa needs at least one digit and must be followed by more text, since the
            // binary exponent is mandatory: "0x1.8" fails and "0x1.8p3" passes.
            if (pos <= end) {
               boolean hasFracDigits;
               if (text.charAt(pos) == '.') {
                  ++pos;

                  int frac;
                  for(frac = pos; frac <= end; ++frac) {
                     char c = text.charAt(frac);
                     if ((c - 48 & 0xffff) >= 10 && ((c | 32) - 97 & 0xffff) >= 6) {
                        break;
                     }
                  }

                  hasFracDigits = pos != frac;
                  pos = frac;
               } else {
                  hasFracDigits = false;
               }

               if (hasIntDigits || hasFracDigits) {
                  start = pos;
               } else {
                  start = -1;
               }
            } else {
               start = -1;
            }

            if (start == -1 || start > end) {
               return false;
            }

            isHex = true;
         } else {
            isHex = false;
         }
      } else {
         isHex = false;
      }

      if (!isHex) {
         int pos;
         for(pos = start; pos <= end && (text.charAt(pos) - 48 & 0xffff) < 10; ++pos) {
         }

         boolean hasIntDigits = start != pos;
         if (pos > end) {
            start = pos;
         } else {
            boolean hasFracDigits;
            if (text.charAt(pos) == '.') {
               ++pos;

               for(start = pos; start <= end && (text.charAt(start) - 48 & 0xffff) < 10; ++start) {
               }

               hasFracDigits = pos != start;
            } else {
               start = pos;
               hasFracDigits = false;
            }

            if (!hasIntDigits && !hasFracDigits) {
               String special;
               // With no digits at all, only the exact words remain: a remaining span of 3 chars
               // must be NaN and one of 8 chars must be Infinity, matched case-sensitively at
               // start, as in "-Infinity".
               if (end == start + 2) {
                  special = "NaN";
               } else if (end == start + 7) {
                  special = "Infinity";
               } else {
                  special = null;
               }

               if (special == null || kotlin.text.StringsKt.indexOf(text, special, start, false) != start) {
                  start = -1;
               } else {
                  start = end + 1;
               }
            }
         }

         if (start == -1) {
            return false;
         }

         // Plain digits, with or without a fraction, are accepted here, e.g. "12.5".
         if (start > end) {
            return true;
         }
      }

      int pos = start + 1;
      int marker = text.charAt(start) | 32;
      // 112 is "p" for hex and 101 is "e" for decimal; any other char is valid only as a final f
      // or d suffix on a decimal, so "2.5f" passes and "2.5fx" fails.
      if (marker != (isHex ? 112 : 101)) {
         return !isHex && (marker == 102 || marker == 100) && pos > end;
      }

      if (pos > end) {
         return false;
      }

      // An exponent sign must be followed by more characters, so "1e+" fails.
      if (text.charAt(pos) == '+' || text.charAt(pos) == '-') {
         pos = start + 2;
         if (pos > end) {
            return false;
         }
      }

      int expStart = pos;
      while(pos <= end && (text.charAt(pos) - 48 & 0xffff) < 10) {
         ++pos;
      }

      if (pos > end) {
         return true;
      }

      // One f/d suffix may follow the exponent digits; an empty exponent such as "1e" or "1ef"
      // is rejected.
      if (pos == end && pos != expStart) {
         int suffix = text.charAt(pos) | 32;
         return suffix == 102 || suffix == 100;
      }

      return false;
   }
}
