/*
 * Shows a dialog listing the strings of the deal_tenant array resource and reports the tapped
 * row's position to a ListDialogListener, along with a callback when the dialog is dismissed.
 * onViewCreated binds listView, loads items and attaches a TenantListAdapter. The adapter reads
 * items from the enclosing instance, so the list is empty until that method has run.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.syvatix.rent.app.R;

import unnamed.BaseDialogWrapper;

public class ListDialogWrapper extends BaseDialogWrapper {
  @BindView(R.id.listView_dialog_tenant)
  public ListView listView;

  public String[] items;
  public ListDialogListener listener;
  /**
   * Stored by setSelectedIndex and returned unchanged by getTitleResId; nothing else reads it.
   */
  public int selectedIndex;

  public TenantListAdapter adapter;

  public interface ListDialogListener {
    void onItemSelected(int position);

    void onDismiss();
  }

  public ListDialogWrapper(Context context, ListDialogListener listener) {
    super(context);
    this.listener = listener;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  @Override
  public int getTitleResId() {
    return selectedIndex;
  }

  @Override
  public void onDismissed() {
    super.onDismissed();
    listener.onDismiss();
  }

  @OnItemClick(R.id.listView_dialog_tenant)
  public void listItemOnClick(AdapterView<?> parent, View view, int position, long id) {
    // position is the row index into items, so tapping the third row passes 2.
    listener.onItemSelected(position);
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    // Binding has to come before setAdapter, because listView is null until this call assigns it.
    ButterKnife.bind(this, view);

    Resources resource = context.getResources();
    // Items are reloaded from resources each time the view is created, so the list always matches
    // the current resource strings.
    items = resource.getStringArray(R.array.deal_tenant);
    adapter = new TenantListAdapter();
    listView.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_tenant;
  }

  public class TenantListAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    public TenantListAdapter() {
      // Uses the enclosing dialog's context, so an adapter can only be created inside a
      // ListDialogWrapper instance.
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
      return items.length;
    }

    @Override
    public Object getItem(int position) {
      return items[position];
    }

    @Override
    public long getItemId(int position) {
      // The row id is simply the position, which is also the value passed on to onItemSelected.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ItemViewHolder holder;
      String item = items[position];

      // A recycled row already carries its holder in its tag; only a new row is inflated and
      // tagged.
      if (convertView != null) {
        holder = (ItemViewHolder) convertView.getTag();
      } else {
        convertView = inflater.inflate(R.layout.list_item_auto_complete_list_dialog, parent, false);
        holder = new ItemViewHolder();
        convertView.setTag(holder);
      }

      if (holder != null) {
        // The text view is looked up and its text set on every call, so a recycled row always
        // shows the string for its new position.
        holder.itemText = (TextView) convertView.findViewById(R.id.textView_auto_complete_list_item);
        holder.itemText.setText(item);
      }

      return convertView;
    }

    public class ItemViewHolder {
      public TextView itemText;
    }
  }
}
