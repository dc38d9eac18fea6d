// Stand-in for the support library's TabLayout: a row of tabs, one per ViewPager page, each showing its page when tapped.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(viewPager.getAdapter().getPageTitle(i));
            addTab(i, title);
        }
    }

    /**
     * This gives a new Tab on each call, where the support library returns the Tab it keeps.
     */
    public Tab getTabAt(int index) {
        return index < getChildCount() ? new Tab(index) : null;
    }

    private void addTab(final int index, View view) {
        view.setOnClickListener(v -> pager.setCurrentItem(index));
        addView(view, index, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public class Tab {
        private final int index;

        Tab(int index) {
            this.index = index;
        }

        public Tab setCustomView(View view) {
            removeViewAt(index);
            addTab(index, view);
            return this;
        }
    }
}
