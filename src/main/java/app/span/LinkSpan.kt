package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A link drawn in the given colour, without underline. */
abstract class LinkSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
