// Stand-in for the support library's ActionBar: the short-named setters hand on to the platform action bar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void b(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setTitle */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** setIcon */
    public void a(int resId) {
        bar.setIcon(resId);
    }

    /** setHomeAsUpIndicator */
    public void a(Drawable indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }
}
