package unnamed;

import android.view.View;

/** Enlarges a view while it has focus, then hands the change on to next when there is one. */
public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final float scale;
    public final View.OnFocusChangeListener next;

    public FocusScaleListener(float scale, View.OnFocusChangeListener next) {
        this.scale = scale;
        this.next = next;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float target = hasFocus ? scale : 1.0F;
        view.animate().scaleX(target).scaleY(target).setDuration(120L).start();
        if (next != null) {
            next.onFocusChange(view, hasFocus);
        }
    }
}
