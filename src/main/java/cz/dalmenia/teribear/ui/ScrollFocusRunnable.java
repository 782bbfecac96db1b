/*
 * Holds a ScrollView and one of its child views so a request to scroll that child into focus can
 * be run later.
 */
package cz.dalmenia.teribear.ui;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollFocusRunnable implements Runnable {

    final ScrollView scrollView;
    final View child;

    public ScrollFocusRunnable(final ScrollView scrollView, final View child) {
        super();

        this.scrollView = scrollView;
        this.child = child;
    }

    @Override
    public void run() {
        // Passing the child as both arguments names it as the focused view too.
        this.scrollView.requestChildFocus(this.child, this.child);
    }

}
