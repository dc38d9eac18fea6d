// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout that calls its listener when its content,
// scrolled to the top, is pulled down past the touch slop and let go.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing, pulled;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Takes the gesture from the content once it is a pull down and the content can't scroll further up. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (track(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return true;
    }

    /** Follows the gesture: whether the finger went down past the touch slop since it touched. */
    private boolean track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            pulled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pulled |= event.getY() - startY > touchSlop;
        }
        return pulled && !refreshing;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
