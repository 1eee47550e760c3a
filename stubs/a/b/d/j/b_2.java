// Stand-in for the support library's ImageView compat helper under its obfuscated name.
package a.b.d.j;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public class b_2 {

    /** Sets the image's tint. */
    public static void a(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
