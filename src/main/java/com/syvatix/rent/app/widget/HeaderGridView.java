/*
 * Wraps the caller's adapter in a HeaderAdapter that puts headerViews.size() × numColumns cells
 * first. Positions below that count are header cells; the rest map to the wrapped adapter by
 * subtracting it. Each header sits in a FullWidthLayout that the first cell of its row measures to
 * the grid's full width. onMeasure keeps numColumns in step with the grid's columns and refreshes
 * on change, so the header cell count, the wrapped positions and the click positions stay
 * consistent.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView whose header views span the whole width above the items. Each header takes one row
 * of cells; item clicks report the position in the caller's adapter, so headers never shift it,
 * and clicks on a header report nothing. Headers may be added before or after the adapter.
 */
public class HeaderGridView extends GridView {

    /**
     * Holds each header's FullWidthLayout container, not the view the caller passed. A header's
     * index in this list is its row.
     */
    public final List<View> headerViews = new ArrayList<>();
    /**
     * Null until setAdapter gets a non-null adapter; while it is null, headerCellCount is 0.
     */
    public HeaderAdapter headerAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        headerViews.add(container);
        // When a header is added after the adapter, numColumns cells are added at the front, so
        // notifying makes the grid re-count and shift every item down one row.
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter drops the wrapper. Headers stay in headerViews but are not shown until an
        // adapter is set again.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Two headers in a 3-column grid take cells 0–5. Grid position 7 reports item 1,
                // and any position below 6 reports nothing.
                int itemPosition = position - headerCellCount();
                if (itemPosition >= 0) {
                    listener.onItemClick(parent, view, itemPosition, id);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only once measured; header rows follow it.
        if (headerAdapter != null && headerAdapter.numColumns != columnCount()) {
            headerAdapter.numColumns = columnCount();
            headerAdapter.notifyDataSetChanged();
        }
    }

    public final int columnCount() {
        // getNumColumns can be below 1, as with auto-fit before layout. Keeping at least 1 keeps
        // the header maths and the division in getView valid.
        return Math.max(1, getNumColumns());
    }

    public final int headerCellCount() {
        // Uses the adapter's stored numColumns rather than columnCount(), so counts match what the
        // adapter last reported until onMeasure syncs them.
        return headerAdapter == null ? 0 : headerViews.size() * headerAdapter.numColumns;
    }

    /**
     * A header's frame, measured to the grid's full inner width although it sits in the first cell.
     */
    public class FullWidthLayout extends FrameLayout {
        public FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Relies on the grid's last measured width, so the header follows width changes once
            // the grid has been measured again.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Puts one row of cells per header before the wrapped adapter's items: the header in the
     * first cell and empty cells of the same height after it.
     */
    public class HeaderAdapter extends BaseAdapter {
        /**
         * The caller's adapter, which answers counts, ids, enabled state and view types for every
         * non-header position.
         */
        public final ListAdapter adapter;
        /**
         * Stays 1 until the grid's onMeasure sets the real column count.
         */
        public int numColumns = 1;

        /**
         * Forwards the wrapped adapter's changes to the grid's own observers, so the grid
         * refreshes when the caller notifies its adapter.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        private int observerCount;

        public HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {
            super.registerDataSetObserver(dataSetObserver);
            // The post-increment subscribes to the wrapped adapter on the first registration only.
            // It is listened to only while the grid holds an observer here.
            if (observerCount++ == 0) {
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
            super.unregisterDataSetObserver(dataSetObserver);
            // Unsubscribes when the last observer leaves, so a detached grid does not stay
            // registered on the caller's adapter.
            if (--observerCount == 0) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public int getCount() {
            // One header, three columns and ten items give 13 cells.
            return headerCellCount() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int itemPosition = position - headerCellCount();
            return itemPosition < 0 ? null : adapter.getItem(itemPosition);
        }

        @Override
        public long getItemId(int position) {
            int itemPosition = position - headerCellCount();
            return itemPosition < 0 ? -1 : adapter.getItemId(itemPosition);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header cells are disabled, so any header makes this false.
            return headerViews.isEmpty() && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            int itemPosition = position - headerCellCount();
            return itemPosition >= 0 && adapter.isEnabled(itemPosition);
        }

        @Override
        public int getViewTypeCount() {
            // Header cells use IGNORE_ITEM_VIEW_TYPE, which the grid does not recycle, so they
            // need no type of their own.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int itemPosition = position - headerCellCount();
            return itemPosition < 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(itemPosition);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemPosition = position - headerCellCount();
            if (itemPosition >= 0) {
                return adapter.getView(itemPosition, convertView, parent);
            }
            // Within the header cells, position / numColumns picks the row. With 3 columns,
            // position 4 is row 1, second cell, and gets a placeholder.
            View header = headerViews.get(position / numColumns);
            if (position % numColumns == 0) {
                return header;
            }
            // The other cells of a header row get a new invisible view as tall as the header, so
            // the row keeps the header's height. That height is 0 until the header has been laid
            // out.
            View placeholder = new View(parent.getContext());
            placeholder.setVisibility(View.INVISIBLE);
            placeholder.setMinimumHeight(header.getHeight());
            return placeholder;
        }
    }
}
