package app.util.view.text;

import android.content.ClipboardManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

/**
 * The two steps of the Build-value chain: show a value, and let a tap on its view copy it.
 */
public class ClipboardHelper {

    /** Puts the text in the view and returns the fragment's activity's system service of that name. */
    public static Object setTextAndGetService(TextView view, String text, Fragment fragment, String name) {
        view.setText(text);
        return fragment.getActivity().getSystemService(name);
    }

    /** Lets a tap on the view copy its text to the clipboard and returns root's view with that id. */
    public static View copyTextAndFindView(TextView view, ClipboardManager clipboard, View root, int id) {
        copyTextOnTap(view, clipboard);
        return root.findViewById(id);
    }

    /** Copies the view's text to the clipboard each time the view is tapped. */
    public static void copyTextOnTap(final TextView view, final ClipboardManager clipboard) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipboard.setText(view.getText());
            }
        });
    }

}
