// Stand-in for the support library's PagerAdapter: the pages a ViewPager shows, with their titles.
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Shows page position in the container. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
