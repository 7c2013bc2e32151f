/*
 * Feeds gallery items to a list view for editing: each row shows either a choose-picture area or a
 * thumbnail with a delete icon and a description. Taps on delete or on the description are not
 * handled here. They become PhotoEditAction events posted on the bus held by ImagePickBusProvider,
 * so setBus must have been called before any row is tapped. addAll replaces the whole list and
 * redraws it.
 */
package com.mitalio.pick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitalio.bus.ImagePickBusProvider;
import com.mitalio.bus.PhotoEditAction;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoEditGalleryAdapter extends BaseAdapter {
    public ArrayList<CustomGallery> data = new ArrayList<>();
    public LayoutInflater infalter;
    public Context mContext;
    public int deleteImageResource;

    public PhotoEditGalleryAdapter(Context c) {
        infalter = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = c;

    }

    /**
     * Every row's delete icon gets this drawable at bind time; it stays 0 until this is called.
     */
    public void setDeleteImageResource(int resId) {
        deleteImageResource = resId;
    }

    /**
     * Replaces the current items with the given list's elements; a null list fails inside the try,
     * which leaves the adapter empty, and the view still redraws.
     */
    public void addAll(ArrayList<CustomGallery> files) {

        try {
            this.data.clear();
            this.data.addAll(files);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    @Override
    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // description must be non-null: an empty string shows a placeholder title further down,
        // while null would fail on equals.
        int itemType = data.get(position).itemType;
        String description = data.get(position).description;

        // New rows inflate and cache their child views; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.gallery_item_photo_edit, null);
            holder = new ViewHolder();
            holder.selectView = convertView.findViewById(R.id.layout_select);
            holder.showView = convertView.findViewById(R.id.layout_show);
            holder.descriptionView = convertView.findViewById(R.id.relativeLayout_photo_description);
            holder.descriptionTextView = (TextView)
                    convertView.findViewById(R.id.editText_photo_description);
            holder.imgQueue = (ImageView) convertView.findViewById(R.id.imgQueue);
            holder.imgDelete = (ImageView) convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Hide or show pick selection area
        switch (itemType) {
            // An itemType other than these three constants matches no case and keeps whatever
            // visibility a recycled row had.
            case CustomGallery.ITEM_TYPE_CHOOSE_PIC:
                holder.selectView.setVisibility(View.VISIBLE);
                holder.showView.setVisibility(View.GONE);
                break;
            case CustomGallery.ITEM_TYPE_LOCAL_PIC:
            case CustomGallery.ITEM_TYPE_URL_PIC:
                holder.selectView.setVisibility(View.GONE);
                holder.showView.setVisibility(View.VISIBLE);
                break;
        }

        // Positions go into view tags on every bind because rows are recycled; the click listeners
        // read the tag to learn which item was tapped.
        holder.imgQueue.setTag(position);

        // Set image deletion event
        holder.imgDelete.setTag(position);
        holder.imgDelete.setImageResource(deleteImageResource);
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoEditAction action = new PhotoEditAction(
                        PhotoEditAction.ACTION_DELETE_ITEM, (int) view.getTag(), view);
                // Subscribers on the stored bus decide what a delete does to the list.
                ImagePickBusProvider.getInstance().post(action);
            }
        });

        // Set description edit event
        holder.descriptionView.setTag(position);
        holder.descriptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoEditAction action = new PhotoEditAction(
                        PhotoEditAction.ACTION_EDIT_DESCRIPTION, (int) view.getTag(), view);
                ImagePickBusProvider.getInstance().post(action);
            }
        });
        // Update description
        holder.descriptionTextView.setTag(position);
        // An empty description shows the localized title string instead of blank text.
        holder.descriptionTextView.setText(
                description.equals("")
                        ? mContext.getString(R.string.label_new_house_photo_description_title)
                        : description);

        // Show thumbnail
        String path = null;
        if (itemType == CustomGallery.ITEM_TYPE_LOCAL_PIC) {
            path = "file://" + data.get(position).sdcardPath;
        } else if (itemType == CustomGallery.ITEM_TYPE_URL_PIC) {
            path = data.get(position).url;
        }
        try {
            // The image is scaled and center-cropped to 300 by 300 pixels; load errors are only
            // printed, so one bad item does not stop the list.
            Picasso.with(mContext)
                    .load(path)
                    .resize(300, 300)
                    .centerCrop()
                    .placeholder(android.R.color.transparent)
                    .into(holder.imgQueue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the views of one inflated row in its tag, so reuse skips findViewById.
     */
    public class ViewHolder {
        public View selectView;
        public View showView;
        public View descriptionView;
        public TextView descriptionTextView;
        public ImageView imgQueue;
        public ImageView imgDelete;
    }
}
