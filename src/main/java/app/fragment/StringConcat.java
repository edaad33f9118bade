/*
 * Joins four strings in order; a null first argument throws, later nulls append "null".
 */
package app.fragment;

public final class StringConcat {
    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }
}
