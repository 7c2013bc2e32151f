/*
 * Feeds a paged list of landlord messages into rows, recycling each row's view together with its
 * ViewHolder through the view tag. getView fills a holder with the message's tenant, time, case,
 * free-time and picture data and records the row's position and view. The holder's click handlers
 * then read those values and the adapter's mode to post call or removal events on the shared bus
 * or, in mode 0 only, open the house detail screen. idMap keeps message ID to index as of the last
 * rebuild, for callers that animate rows.
 */
package com.syvatix.rent.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvatix.rent.app.model.gson.landlord.LandlordMessage;
import com.syvatix.rent.app.widget.EllipsizingTextView;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.EventBus;
import unnamed.MessageRemovalEvent;
import unnamed.MobileCallEvent;

public class LandlordMessageManagementListAdapter extends PagingBaseAdapter<LandlordMessage> {

    public static final String TAG = LandlordMessageManagementListAdapter.class.getSimpleName();

    public Context context;
    public LayoutInflater inflater;
    /**
     * Passed into every event the rows post; showHouseDetail acts only when it is 0.
     */
    public int mode;
    /**
     * Message ID to list index, filled only by rebuildIdMap and not updated when items change.
     */
    public HashMap<Long, Integer> idMap = new HashMap<>();

    public LandlordMessageManagementListAdapter(Context context, LayoutInflater inflater,
                                                List<LandlordMessage> items, int mode) {
        super(items);
        this.context = context;
        this.inflater = inflater;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the ID, so IDs shift when items are removed or inserted;
        // getAnimationItemId gives a value tied to the message instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LandlordMessage item = items.get(position);

        int gender;
        ViewHolder holder;
        // A recycled row already carries its holder in the tag. A new row is inflated without
        // attaching to the parent, since the list attaches it, and its fresh holder is stored in
        // the tag.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_landlord_message_management, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (holder != null) {

            holder.setUserMobile(item.getUserMobile());
            holder.setUserName(item.getUserLastName() + item.getUserFirstName());
            // The rent ID is narrowed to int before being widened into the holder's long field.
            holder.setRentId(item.getRentID().intValue());

            // The time is shown as fetched when parsing fails; otherwise it is reformatted, e.g. a
            // time part of 14:05:00 becomes 02:05 PM with two spaces before it. The English locale
            // keeps the AM/PM marker in English.
            String msgCreateTime = item.getCreateTime();
            try {
                SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy.MM.dd  hh:mm aa", Locale.ENGLISH);
                msgCreateTime =  myFormat.format(fromUser.parse(msgCreateTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.createTime.setText(msgCreateTime);

            // Position and view are reset on every call because a recycled holder moves between
            // rows and its click handlers read both.
            holder.itemView = convertView;
            holder.position = position;
            holder.cellphoneNumber.setText(item.getUserMobile());
            String userName = item.getUserLastName() + item.getUserFirstName();

            gender =  item.getUserGender();

            // Gender 2, 1 and 0 pick distinct icons; any other value leaves the icon the recycled
            // row already showed.
            if (gender == 2) {
                holder.tenantIcon.setImageResource(R.drawable.ic_id_female);
            } else if (gender == 1) {
                holder.tenantIcon.setImageResource(R.drawable.ic_id_male);
            } else if (gender == 0) {
                holder.tenantIcon.setImageResource(R.drawable.ic_id_hf);
            }

            holder.tenantName.setText(userName);
            holder.messageContent.setText(item.getMessageDesc());
            holder.caseNumber.setText(item.getCaseNumber());
            holder.caseName.setText(item.getCaseName());

            List<Integer> freeTimes = item.getUserFreeTime();
            // All labels are hidden first so a recycled row does not keep labels from its previous
            // message. Then each free-time value, 0 to 4, reveals the label at that index.
            for (TextView timeView: holder.freeTimeViews) {
                timeView.setVisibility(View.GONE);
            }

            for (Integer index: freeTimes) {
                holder.freeTimeViews[index].setVisibility(View.VISIBLE);
            }

            String imageUrl = item.getPicture();
            // With no picture, any pending load into this image view is cancelled so an earlier
            // row's request cannot replace the placeholder.
            if (imageUrl != null) {
                Picasso.with(context).load(imageUrl).into(holder.background);
            } else {
                Picasso.with(context).cancelRequest(holder.background);
                holder.background.setImageResource(R.drawable.ic_house_noimage);
            }
        }

        return convertView;
    }

    // Maps each message ID to its position in the list.
    public void rebuildIdMap() {
        // Clearing first drops IDs of messages no longer present. If two messages share an ID, the
        // later index wins.
        idMap.clear();
        for(int i = 0; i < items.size(); i++){
            idMap.put(items.get(i).getMessageID(), i);
        }

        Log.d(TAG, "mIdMap=" + idMap.toString());
    }

    public void logIdMap() {
        Log.d(TAG, "mIdMap=" + idMap.toString());
    }

    public int getAnimationItemId(int position){

        Log.d(TAG, "getItemIdForAnimation, position=" + position);
        // Returns the index recorded at the last rebuild, which equals position until items change
        // without a rebuild. For example, after removing the item at index 1, the item now at
        // position 1 still reports 2.
        int id = idMap.get(items.get(position).getMessageID());
        Log.d(TAG, "getItemIdForAnimation, id=" + id);
        return id;

    }

    /**
     * Static accessors the inner ViewHolder uses to reach adapter state; getItems and getItemList
     * return the same list.
     */
    public static int getMode(LandlordMessageManagementListAdapter adapter) {
        return adapter.mode;
    }

    public static Context getContext(LandlordMessageManagementListAdapter adapter) {
        return adapter.context;
    }

    public static List getItems(LandlordMessageManagementListAdapter adapter) {
        return adapter.items;
    }

    public static List getItemList(LandlordMessageManagementListAdapter adapter) {
        return adapter.items;
    }

    public class ViewHolder {

        public View itemView;
        public int position;

        /**
         * Copied from the message in getView so callTenant can build its event without going back
         * to the item list.
         */
        public long rentId;
        public String userMobile;
        public String userName;

        @BindView(R.id.imageView_icon)
        public ImageView background;
        @BindView(R.id.textView_case_number)
        public TextView caseNumber;
        @BindView(R.id.textView_case_name)
        public TextView caseName;
        @BindView(R.id.textView_create_time)
        public TextView createTime;
        @BindView(R.id.textView_cellphone_number)
        public TextView cellphoneNumber;
        @BindView(R.id.imageView_tenant_icon)
        public ImageView tenantIcon;
        @BindView(R.id.textView_tenant_name)
        public TextView tenantName;
        @BindView(R.id.textView_message_description)
        public EllipsizingTextView messageContent;
        @BindViews({R.id.textView_free_time_all_time, R.id.textView_free_time_morning, R.id.textView_free_time_noon, R.id.textView_free_time_afternoon, R.id.textView_free_time_night})
        public TextView[] freeTimeViews;
        @BindView(R.id.imageView_call)
        public ImageView callIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        @OnClick(R.id.imageView_call)
        public void callTenant(View view) {
            MobileCallEvent event = new MobileCallEvent(rentId, userMobile, userName, getMode(LandlordMessageManagementListAdapter.this));
            EventBus.getInstance().post(event);
        }

        @OnClick(R.id.relativeLayout_msg_management_available_time)
        public void showDeleteIcon(View view) {
            // Sends the row view, call icon, position and mode so a subscriber can act on this
            // row; the last argument is always null here.
            MessageRemovalEvent event = new MessageRemovalEvent(itemView, callIcon, position, getMode(LandlordMessageManagementListAdapter.this), null);
            EventBus.getInstance().post(event);
        }

        @OnClick({R.id.linearLayout_house_clickable_1, R.id.linearLayout_house_clickable_2, R.id.linearLayout_house_clickable_3})
        public void showHouseDetail(View view) {
            // Opens the house detail screen for the message at the holder's current position,
            // passing its rent ID and picture. The context must be an Activity, because the
            // transition animation is set through a cast.
            if (getMode(LandlordMessageManagementListAdapter.this) == 0) {
                Intent intent = new Intent(getContext(LandlordMessageManagementListAdapter.this), TenantHouseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("RentID", ((LandlordMessage) getItems(LandlordMessageManagementListAdapter.this).get(position)).getRentID().intValue());
                bundle.putString("Picture", ((LandlordMessage) getItemList(LandlordMessageManagementListAdapter.this).get(position)).getPicture());
                intent.putExtras(bundle);
                getContext(LandlordMessageManagementListAdapter.this).startActivity(intent);
                ((Activity)getContext(LandlordMessageManagementListAdapter.this)).overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);

            }
        }

        public void setRentId(long rentId) {
            this.rentId = rentId;
        }
    }

}
