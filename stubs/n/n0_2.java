// Stand-in for AppCompat's text helper under another name: b applies a loaded typeface to its view.
package n;

import android.graphics.Typeface;
import android.widget.TextView;

public class n0_2 {
    public final TextView a;
    public final int c;

    public n0_2(TextView a, int style) {
        this.a = a;
        this.c = style;
    }

    public void b(Typeface typeface) {
        a.setTypeface(typeface, c);
    }
}
