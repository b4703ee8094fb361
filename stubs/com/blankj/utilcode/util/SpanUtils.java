/*
 * Stand-in for the span builder of the AndroidUtilCode library, which no registry here serves,
 * with the members SourceSelector calls under their given names. OooO00o appends a text;
 * OooO0Oo (a colour) and OooOO0 (a text size in pixels) style the text appended last; OooO0OO
 * builds the styled text.
 */
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class SpanUtils {
    /** Colour of the text appended last; 0 leaves it as it is. */
    public int OooO0Oo;
    /** Text size in pixels of the text appended last; 0 leaves it as it is. */
    public int OooOO0;
    private final OooOO0 built = new OooOO0();
    private CharSequence pending;

    public static SpanUtils OooO0o(TextView view) {
        return new SpanUtils();
    }

    public SpanUtils OooO00o(CharSequence text) {
        flush();
        pending = text;
        return this;
    }

    public OooOO0 OooO0OO() {
        flush();
        return built;
    }

    private void flush() {
        if (pending == null) {
            return;
        }
        int start = built.length();
        built.append(pending);
        int end = built.length();
        if (OooO0Oo != 0) {
            built.setSpan(new ForegroundColorSpan(OooO0Oo), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (OooOO0 != 0) {
            built.setSpan(new AbsoluteSizeSpan(OooOO0), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pending = null;
        OooO0Oo = 0;
        OooOO0 = 0;
    }

    /** The built text. */
    public static final class OooOO0 extends SpannableStringBuilder {
    }
}
