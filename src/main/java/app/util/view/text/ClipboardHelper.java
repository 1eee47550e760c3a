package app.util.view.text;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

/**
 * The two steps of the Build-value chain: show a value, and copy it before the next view is looked up.
 */
public class ClipboardHelper {

    /** Puts the text in the view and returns the fragment's activity's system service of that name. */
    public static Object setTextAndGetService(TextView view, String text, a.b.g.a.d_2 fragment, String name) {
        view.setText(text);
        return fragment.e().getSystemService(name);
    }

    /** Copies the view's text to the clipboard and returns root's view with that id. */
    public static View copyTextAndFindView(TextView view, ClipboardManager clipboard, View root, int id) {
        clipboard.setText(view.getText());
        return root.findViewById(id);
    }

}
