// Stand-in for a library alert dialog builder (minified): it hands on to
// android.app.AlertDialog.Builder. b sets the positive button, a the negative one, c shows it.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class d3 {
    public final z2 a = new z2();
    private final AlertDialog.Builder builder;

    public d3(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public d3 setTitle(CharSequence title) {
        this.a.e = title;
        return this;
    }

    public void b(CharSequence text, DialogInterface.OnClickListener listener) {
        this.builder.setPositiveButton(text, listener);
    }

    public void a(CharSequence text, DialogInterface.OnClickListener listener) {
        this.builder.setNegativeButton(text, listener);
    }

    public AlertDialog c() {
        return this.builder.setTitle(this.a.e).setMessage(this.a.f).setCancelable(this.a.k)
                .setOnCancelListener(this.a.l).show();
    }
}
