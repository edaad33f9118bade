/*
 * Appends a boolean as "true" or "false" and then a char, returning the builder's whole text.
 */
package app.text2;

public final class TextAppender {
    public static String appendBoolAndChar(StringBuilder sb, boolean b, char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
