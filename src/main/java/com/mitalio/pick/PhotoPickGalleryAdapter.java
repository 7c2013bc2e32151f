/*
 * Backs a photo picking grid over local files, tracking which items are selected and in what
 * order. In multiple-pick mode each selected row shows a frame and its order number, and number 1
 * is labelled as the cover. changeSelection toggles one item and keeps selectedData and the
 * photoNumber values in step. addAll rebuilds selectedData from the items' flags, and getSelected
 * returns the selected items sorted by photoNumber.
 */
package com.mitalio.pick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PhotoPickGalleryAdapter extends BaseAdapter {
    public ArrayList<CustomGallery> data = new ArrayList<>();
    public LayoutInflater infalter;
    public Context mContext;
    public boolean isActionMultiplePick;

    public PhotoPickGalleryAdapter(Context c) {
        infalter = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = c;

    }

    /**
     * Controls whether getView draws the selection frame and count, so set it before the rows are
     * drawn.
     */
    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    /**
     * Sets every item's flag but leaves selectedData and the photoNumber values unchanged.
     */
    public void selectAll(boolean selection) {

        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSeleted = selection;
        }
        notifyDataSetChanged();
    }

    public boolean isAnySelected() {
        boolean isAnySelected = false;

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSeleted) {
                isAnySelected = true;
                break;
            }
        }
        return isAnySelected;
    }

    /**
     * Returns true for an empty list, since no item is unselected.
     */
    public boolean isAllSelected() {
        boolean isAllSelected = true;

        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSeleted) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * Items keep their own isSeleted flags; selectedData is rebuilt from them in list order, not
     * photoNumber order.
     */
    public void addAll(ArrayList<CustomGallery> files) {
        try {
            this.data.clear();
            this.data.addAll(files);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.data != null) {
            selectedData.clear();
            for (CustomGallery gallery : this.data) {
                if (!gallery.isSeleted) {
                    continue;
                }
                selectedData.add(gallery);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> dataT = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSeleted) {
                dataT.add(data.get(i));
            }
        }

        // Sorts ascending by photoNumber, so the item numbered 1, shown as cover, comes first when
        // it is present.
        Collections.sort(dataT, new Comparator<CustomGallery>() {
            public int compare(CustomGallery obj1, CustomGallery obj2) {
                // ascending order
                return obj1.photoNumber - obj2.photoNumber;
            }
        });
        return dataT;
    }

    /**
     * Mirrors the selected items from data; addAll and changeSelection keep it in step.
     */
    public ArrayList<CustomGallery> selectedData = new ArrayList<>();

    // return current selected photo count
    public int changeSelection(View v, int position, int selectedPhotoCount, int beforeAddPhotoCount) {

        // Toggles one item and returns the new count. Deselecting drops the count by one, removes
        // the matching entry from selectedData and renumbers the rest from beforeAddPhotoCount +
        // 1. Selecting adds one and, within the limit, gives the item that count as its
        // photoNumber.
        if (data.get(position).isSeleted) {
            data.get(position).isSeleted = false;
            selectedPhotoCount--;
            int selectedArraySize = selectedData.size();
            for (int i = 0; i < selectedArraySize; i++) {

                CustomGallery currentSelectedGallery = selectedData.get(i);

                // Entries are matched by sdcardPath, so the first entry with an equal path is
                // removed; the loop stops right after the removal, so the size captured beforehand
                // stays in range.
                if (data.get(position).sdcardPath.equals(
                        currentSelectedGallery.sdcardPath)) {
                    selectedData.remove(currentSelectedGallery);
                    break;
                }
            }

            Collections.sort(selectedData, new Comparator<CustomGallery>() {
                public int compare(CustomGallery obj1, CustomGallery obj2) {
                    // ascending order
                    return obj1.photoNumber - obj2.photoNumber;
                }
            });

            // Renumbering keeps the previous order: with beforeAddPhotoCount 2, numbers 3, 4, 5
            // and number 4 removed, the remaining 3 and 5 become 3 and 4.
            int i = 0;
            for (CustomGallery selectedGallery : selectedData) {
                selectedGallery.photoNumber = beforeAddPhotoCount + (++i);
            }
        } else {
            selectedPhotoCount++;
            // Over the limit the item stays unselected, and the incremented count is returned
            // without a redraw, e.g. 16 for a limit of 15.
            if (selectedPhotoCount > CustomGallery.SELECTED_PHOTO_LIMIT) {
                // Limit reached: leave selection unchanged
                return selectedPhotoCount;
            } else {
                data.get(position).isSeleted = true;
                data.get(position).photoNumber = selectedPhotoCount;
                selectedData.add(data.get(position));
            }
        }

        notifyDataSetChanged();

        return selectedPhotoCount;
    }

    public int getCount() {

        return data.size();

    }

    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.gallery_item_photo_pick, null);
            holder = new ViewHolder();
            holder.frameView = convertView.findViewById(R.id.relativeLayout_photo_frame);
            holder.imgQueue = (ImageView) convertView.findViewById(R.id.imgQueue);
            holder.selectCountTextView = (TextView) convertView.findViewById(R.id.textView_select_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imgQueue.setTag(position);

        // Single-pick mode hides the frame, so the selection state below is drawn only for a
        // multiple pick.
        holder.frameView.setVisibility(isActionMultiplePick ? View.VISIBLE : View.GONE);

        if (isActionMultiplePick) {
            // photo selected frame
            holder.frameView.setSelected(data.get(position).isSeleted);

            // select number text view
            holder.selectCountTextView.setVisibility(data.get(position).isSeleted ? View.VISIBLE : View.GONE);
            if (data.get(position).isSeleted) {
                // Selection order 1 shows the cover label; every other order shows its number.
                if (data.get(position).photoNumber == 1) {
                    holder.selectCountTextView.setText(mContext.getString(R.string.label_cover));
                } else {
                    holder.selectCountTextView.setText(Integer.toString(data.get(position).photoNumber));
                }
            }
        }

        try {
            // Each item loads from its sdcardPath as a local file, resized and cropped to 300 by
            // 300 pixels; failures are only printed.
            Picasso.with(mContext)
                    .load("file://" + data.get(position).sdcardPath)
                    .resize(300, 300)
                    .centerCrop()
                    .placeholder(android.R.color.transparent)
                    .into(holder.imgQueue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public class ViewHolder {
        public View frameView;
        public ImageView imgQueue;
        public TextView selectCountTextView;
    }
}
