/*
 * Builds one string from the prefix, then the fragment's string form, then the suffix.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentText {
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }
}
