package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import java.util.HashMap;

/**
 * Removes one row from a list with an animation: the row folds away, the listener deletes the
 * item from its data, and the rows below slide up into the gap. The listener's animation ids
 * (stable across the deletion) tell which row moved where. One removal runs at a time.
 */
public class MessageRemovalController {
    public static final long DURATION = 300L;

    /**
     * deleteAdapterItem and getItemIdForAnimation do the work; the others are optional hooks.
     */
    public interface PagingListener {
        void deleteAdapterItem(int position);

        long getItemIdForAnimation(int position);

        /** Called when a row starts folding away. */
        default void onRemovalStarted() {
        }

        /** Called when a row of an expandable list opens or closes; this controller has none. */
        default void onExpandStateChanged(boolean isExpanded) {
        }

        /** Called after a removal, when the list may have room to load more rows. */
        default void onLoadMore() {
        }

        /** Called with autoload true when the removal emptied the list. */
        default void onLoadMore(boolean autoload) {
        }
    }

    public final ListView mListView;
    public final PagingListener mListener;
    public boolean mRemoving = false;

    public MessageRemovalController(ListView listView, PagingListener listener) {
        mListView = listView;
        mListener = listener;
    }

    public boolean isRemoving() {
        return mRemoving;
    }

    /**
     * position is the row's index in the adapter's data.
     */
    public void removeItem(final View itemView, final int position) {
        if (mRemoving) {
            return;
        }
        mRemoving = true;
        mListener.onRemovalStarted();

        final int startHeight = itemView.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                itemView.setAlpha(fraction);
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                if (lp != null) {
                    lp.height = Math.max(1, (int) (startHeight * fraction));
                    itemView.setLayoutParams(lp);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The row view is recycled for another item, so it gets its size and alpha back.
                itemView.setAlpha(1f);
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                if (lp != null) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemView.setLayoutParams(lp);
                }
                deleteAndSlide(itemView, position);
            }
        });
        animator.start();
    }

    private void deleteAndSlide(View removedView, int position) {
        // Screen tops of the rows still shown, keyed by animation id, before the data changes.
        final HashMap<Long, Integer> oldTops = new HashMap<>();
        int firstVisible = mListView.getFirstVisiblePosition();
        int headers = mListView.getHeaderViewsCount();
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View child = mListView.getChildAt(i);
            int dataPosition = firstVisible + i - headers;
            if (child != removedView && dataPosition >= 0 && dataPosition < getDataCount()) {
                oldTops.put(mListener.getItemIdForAnimation(dataPosition), child.getTop());
            }
        }

        mListener.deleteAdapterItem(position);

        final ViewTreeObserver observer = mListView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                observer.removeOnPreDrawListener(this);
                int first = mListView.getFirstVisiblePosition();
                int headerCount = mListView.getHeaderViewsCount();
                for (int i = 0; i < mListView.getChildCount(); i++) {
                    View child = mListView.getChildAt(i);
                    int dataPosition = first + i - headerCount;
                    if (dataPosition < 0 || dataPosition >= getDataCount()) {
                        continue;
                    }
                    Integer oldTop = oldTops.get(mListener.getItemIdForAnimation(dataPosition));
                    if (oldTop != null && oldTop != child.getTop()) {
                        child.setTranslationY(oldTop - child.getTop());
                        child.animate().setDuration(DURATION).translationY(0);
                    }
                }
                mRemoving = false;
                return true;
            }
        });
        // Without a layout pass (list hidden or detached) the pre-draw never comes; the removal is
        // over all the same.
        if (!mListView.isShown()) {
            mRemoving = false;
        }
        mListView.requestLayout();

        mListener.onLoadMore();
        if (getDataCount() == 0) {
            mListener.onLoadMore(true);
        }
    }

    private int getDataCount() {
        return mListView.getCount() - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount();
    }
}
