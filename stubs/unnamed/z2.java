// Stand-in for a library alert dialog's parameters (minified): f is the message, k whether it can
// be cancelled, l the cancel listener.
package unnamed;

import android.content.DialogInterface;

public final class z2 {
    public CharSequence e;
    public CharSequence f;
    public boolean k = true;
    public DialogInterface.OnCancelListener l;
}
