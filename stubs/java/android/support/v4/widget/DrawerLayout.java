/*
 * Stand-in for the support library's DrawerLayout: a view group holding the content and one
 * drawer child (layout_gravity start), shown over the content while open. It does not slide or
 * draw a shadow; opening and closing report to the listener at once, then state 0 (settled).
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** What the drawer toggle hears: a(View) opened, b(View) closed, a(int) state changed. */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);

        void a(int newState);
    }

    private DrawerListener listener;
    private View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                drawer = child;
            }
        }
        drawer.setVisibility(GONE);
    }

    /** Sets the drawer's shadow; the stand-in draws none. */
    public void a(int shadowResource, int gravity) {
    }

    public void a(DrawerListener drawerListener) {
        listener = drawerListener;
    }

    public boolean isDrawerOpen() {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer() {
        drawer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.a(drawer);
            listener.a(0);
        }
    }

    /** Closes the drawer. */
    public void b() {
        drawer.setVisibility(GONE);
        if (listener != null) {
            listener.b(drawer);
            listener.a(0);
        }
    }
}
