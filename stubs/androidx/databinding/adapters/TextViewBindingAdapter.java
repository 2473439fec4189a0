// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter: the TextView text binding
// adapter.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text when it differs from what the view shows. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() != 0 : !text.toString().contentEquals(old)) {
            view.setText(text);
        }
    }
}
