// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment, shown in the pager through the platform FragmentManager.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager manager;

    public FragmentPagerAdapter(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.beginTransaction().replace(container.getId(), fragment).commit();
        return fragment;
    }
}
