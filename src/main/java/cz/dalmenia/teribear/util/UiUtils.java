/*
 * Static helpers for screens. hideKeyboard closes the soft keyboard using the focused view's
 * window token, and scrollToView defers a ScrollFocusRunnable onto the scroll view's message
 * queue.
 */
package cz.dalmenia.teribear.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import cz.dalmenia.teribear.ui.ScrollFocusRunnable;

public final class UiUtils {

    private UiUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Brings child into view in scrollView after delayMillis.
     */
    public static void scrollToView(ScrollView scrollView, View child, long delayMillis) {
        // Nothing scrolls before delayMillis has passed. The runnable then runs on the thread that
        // owns scrollView's message queue.
        scrollView.postDelayed(new ScrollFocusRunnable(scrollView, child), delayMillis);
    }
}
