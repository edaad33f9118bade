/*
 * Sets the editor's content MIME types to the given array reference itself, not a copy.
 */
package app.input;

import android.view.inputmethod.EditorInfo;

public final class EditorMimeTypes {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] types) {
        editorInfo.contentMimeTypes = types;
    }
}
