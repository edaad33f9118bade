/*
 * Appends three strings to the caller's builder, changing it, and returns its whole contents.
 */
package app.fragment;

public final class StringBuilderAppender {
    public static String appendThreeAndGet(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }
}
