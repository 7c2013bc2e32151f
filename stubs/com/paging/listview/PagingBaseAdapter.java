// Stand-in for com.paging.listview.PagingBaseAdapter (paging ListView library, not served by the
// registry): a BaseAdapter over a list that PagingListView appends each loaded page to.
package com.paging.listview;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PagingBaseAdapter<T> extends BaseAdapter {

	protected List<T> items;

	public PagingBaseAdapter() {
		this.items = new ArrayList<T>();
	}

	/**
	 * The list is kept as given, not copied: changes the caller makes to it show after
	 * notifyDataSetChanged.
	 */
	public PagingBaseAdapter(List<T> items) {
		this.items = items;
	}

	public void addMoreItems(List<T> newItems) {
		this.items.addAll(newItems);
		notifyDataSetChanged();
	}

	public void removeAllItems() {
		this.items.clear();
		notifyDataSetChanged();
	}
}
