/*
 * Supplies rows to an AdapterView, one per House, using one of three row layouts chosen by the
 * list type: published, executed or closed. getView recycles row views through the holder kept in
 * each view's tag and fills that holder from the house at the given position. The holders turn
 * taps into events posted on the shared EventBus, except house detail, which starts an activity
 * directly. A map from rent id to list index is rebuilt whenever the house list is replaced
 * through setHouses, and getAnimationItemId reads it.
 */
package com.syvatix.rent.app;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvatix.rent.app.model.gson.landlord.House;
import com.syvatix.rent.app.widget.EllipsizingTextView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import unnamed.DismissListener;
import unnamed.EditAvailabilityEvent;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.ExecutedEditAvailabilityEvent;
import unnamed.HouseClickEvent;
import unnamed.MessageRemovalEvent;

public class LandlordRentManagementListAdapter extends BaseAdapter {

    /**
     * Log tag used by every Log.d call in this class.
     */
    public static final String TAG = LandlordRentManagementListAdapter.class.getSimpleName();

    public List<House> mHouses;
    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * Chooses the row layout and holder in getView: 0 published, 1 executed, 2 closed. Other
     * values match no case, and getView returns convertView as it was passed.
     */
    public int mListType;
    public EventTracker mTracker;

    /**
     * Maps each house's rent id to its index in mHouses as of the last updateIdMap. A repeated
     * rent id keeps its last index, e.g. ids [7, 9, 7] give {7=2, 9=1}.
     */
    public HashMap<Integer,Integer> mIdMap = new HashMap<>();

    public LandlordRentManagementListAdapter(Context context, LayoutInflater inflater, List<House> houses, int listType) {
        mHouses = houses;
        mContext = context;
        mInflater = inflater;
        mListType = listType;
        // One tracker per adapter, read by the published holder's showHouseDetail and editSetting.
        mTracker = new EventTracker(mContext);
        // Must follow the assignment of mHouses, since it walks that list.
        updateIdMap();
    }

    /**
     * Holder for a published row. Its expanded flag belongs to the holder, so the panel toggle
     * state stays with the recycled row view rather than with the house now bound to it.
     */
    public class InPublishedViewHolder {

        @BindView(R.id.relativeLayout_rent_management_animate)
        public View mView;
        @BindView(R.id.linearLayout_rent_management_show_data)
        public View dataView;
        @BindView(R.id.linearLayout_rent_management_functions)
        public View functionView;
        @BindView(R.id.relativeLayout_in_publish_time_extension_rent_management)
        public View timeExtensionView;

        @BindView(R.id.imageView_icon)
        public ImageView objectIcon;
        @BindView(R.id.textView_case_number)
        public TextView caseNumber;
        @BindView(R.id.textView_case_name)
        public TextView caseName;
        @BindView(R.id.textView_publish_day)
        public TextView publishDay;
        @BindView(R.id.textView_available_day)
        public TextView availableDay;
        @BindView(R.id.textView_rent_management_view_by_cellphone_count)
        public TextView viewByCellphoneCount;
        @BindView(R.id.textView_rent_management_view_by_website_count)
        public TextView viewByWebsiteCount;
        @BindView(R.id.textView_rent_management_tenant_message_count)
        public TextView tenantMsgCount;
        @BindView(R.id.textView_rent_management_collection_count)
        public TextView collectionCount;

        public House mHouse;
        /**
         * While true, the next editSetting tap slides to the function panel; while false, it
         * slides back to the data panel.
         */
        public boolean expanded = true;

        public void setHouse(House house) {
            mHouse = house;
            // The time-extension entry is shown only when the house allows continued publication;
            // otherwise it is removed from the layout.
            timeExtensionView.setVisibility((house.getContinuedPublication()) ? View.VISIBLE : View.GONE);
        }

        public InPublishedViewHolder(View view) {
            // Binding fills the annotated view fields and connects the annotated click methods to
            // the row's views.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.linearLayout_house_clickable_1, R.id.linearLayout_house_clickable_2, R.id.linearLayout_house_clickable_3})
        public void showHouseDetail(View view) {
            mTracker.trackEvent("landlord_object_manage", "tap", "landlord_object_manage_open_detail");
            // Opens the house detail screen with the rent id and picture as extras. The cast below
            // requires mContext to be an Activity.
            Intent intent = new Intent(mContext, TenantHouseDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("RentID", mHouse.getRentID());
            bundle.putString("Picture", mHouse.getPicture());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
        }

        @OnClick(R.id.relativeLayout_in_publish_edit_setting_rent_management)
        public void editSetting() {
            mTracker.trackEvent("landlord_object_manage", "tap", "landlord_object_manage_open_edit");
            // Slides mView up by its own height, then the chosen listener swaps panels and slides
            // it back; e.g. a 120 px tall view moves to y = -120, then back to 0.
            mView.animate().y(-mView.getHeight()).setListener(
                    expanded ? showFunctionsListener : showDataListener);
            // The flag flips at tap time, so the next tap picks the other listener.
            expanded = !expanded;
        }

        public Animator.AnimatorListener showFunctionsListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panels swap only after the upward slide ends, while mView is shifted up by
                // its full height.
                dataView.setVisibility(View.GONE);
                functionView.setVisibility(View.VISIBLE);
                // The animator is reused, so clearing its listener stops this end callback from
                // firing again when the slide back ends.
                mView.animate().y(0).setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };

        public Animator.AnimatorListener showDataListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dataView.setVisibility(View.VISIBLE);
                functionView.setVisibility(View.GONE);
                mView.animate().y(0).setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };

        @OnClick(R.id.relativeLayout_edit_profile)
        public void editProfile() {
            // The edit-profile event carries the house's edit permission and its reason along with
            // the rent id and the clicked view id.
            HouseClickEvent editProfileEvent = new HouseClickEvent();
            editProfileEvent.setRentId(mHouse.getRentID());
            editProfileEvent.setViewId(R.id.relativeLayout_edit_profile);
            editProfileEvent.setAvailableEdit(mHouse.getAvailableEdit());
            editProfileEvent.setUnAvailableEditReason(mHouse.getUnAvailableEditReason());
            EventBus.getInstance().post(editProfileEvent);
        }

        @OnClick(R.id.relativeLayout_reset_sorting)
        public void resetSorting() {
            // Reset sorting, deal report, close and time extension all post the same event type
            // with only a rent id; the view id tells subscribers which action sent it.
            HouseClickEvent resetSortEvent = new HouseClickEvent();
            resetSortEvent.setRentId(mHouse.getRentID());
            resetSortEvent.setViewId(R.id.relativeLayout_reset_sorting);
            EventBus.getInstance().post(resetSortEvent);
        }

        @OnClick(R.id.relativeLayout_deal_report)
        public void dealReport() {
            HouseClickEvent dealReportEvent = new HouseClickEvent();
            dealReportEvent.setRentId(mHouse.getRentID());
            dealReportEvent.setViewId(R.id.relativeLayout_deal_report);
            EventBus.getInstance().post(dealReportEvent);
        }

        @OnClick(R.id.relativeLayout_close_object)
        public void closeObject() {
            HouseClickEvent closeObjectEvent = new HouseClickEvent();
            closeObjectEvent.setRentId(mHouse.getRentID());
            closeObjectEvent.setViewId(R.id.relativeLayout_close_object);
            EventBus.getInstance().post(closeObjectEvent);
        }

        @OnClick(R.id.relativeLayout_in_publish_time_extension_rent_management)
        public void timeExtension() {
            HouseClickEvent timeExtentionEvent = new HouseClickEvent();
            timeExtentionEvent.setRentId(mHouse.getRentID());
            timeExtentionEvent.setViewId(R.id.relativeLayout_in_publish_time_extension_rent_management);
            EventBus.getInstance().post(timeExtentionEvent);
        }
    }

    /**
     * Holder for a closed row. getView sets itemView and position each time the row is bound, and
     * deleteObject passes them on.
     */
    public class InClosedViewHolder {

        @BindView(R.id.btn_delete_nobg)
        public View deleteView;
        @BindView(R.id.imageView_icon)
        public ImageView objectIcon;
        @BindView(R.id.textView_rent_management_delete_object)
        public TextView deleteTitle;
        @BindView(R.id.textView_case_number)
        public TextView caseNumber;
        @BindView(R.id.textView_case_name)
        public TextView caseName;
        @BindView(R.id.textView_deactive_day)
        public TextView deactiveDay;
        @BindView(R.id.textView_close_reason)
        public EllipsizingTextView closeReason;

        public View itemView;
        public int position;
        public House house;
        public DismissListener dismissListener;

        public InClosedViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Created once per holder and handed to every removal event this holder posts.
            dismissListener = new DismissListener() {
                @Override
                public void onDismiss() {
                    // short pause before the delete title is shown again
                    try {
                        Thread.sleep(500);
                    } catch ( InterruptedException e) {
                    }
                    deleteTitle.setVisibility(View.VISIBLE);
                }
            };
        }

        public void setHouse(House house) {
            this.house = house;
        }

        @OnClick(R.id.linearLayout_rent_management_in_closed_delete_item)
        public void deleteObject() {
            // The title stays hidden while the removal runs and is shown again by
            // dismissListener.onDismiss.
            deleteTitle.setVisibility(View.INVISIBLE);
            // The event carries the row view, delete view, position and list type, all as captured
            // at the last getView for this row.
            MessageRemovalEvent event = new MessageRemovalEvent(itemView, deleteView, position, getListType(LandlordRentManagementListAdapter.this), dismissListener);
            EventBus.getInstance().post(event);
        }

        @OnClick(R.id.linearLayout_rent_management_in_closed_reopen_item)
        public void reopenObject() {
            // Relies on setHouse having run; getView calls it on every bind.
            EditAvailabilityEvent reopenEvent = new EditAvailabilityEvent();
            reopenEvent.setViewId(R.id.linearLayout_rent_management_in_closed_reopen_item);
            reopenEvent.setRentId(house.getRentID());
            reopenEvent.setAvailableEdit(house.getAvailableEdit());
            reopenEvent.setUnAvailableEditReason(house.getUnAvailableEditReason());
            EventBus.getInstance().post(reopenEvent);
        }
    }

    /**
     * Holder for an executed row. Its delete flow matches the closed holder's, but reopen posts an
     * ExecutedEditAvailabilityEvent instead of an EditAvailabilityEvent.
     */
    public class InExecutedViewHolder {

        @BindView(R.id.btn_delete_nobg)
        public View deleteView;
        @BindView(R.id.imageView_icon)
        public ImageView objectIcon;
        @BindView(R.id.textView_rent_management_delete_object)
        public TextView deleteTitle;
        @BindView(R.id.textView_case_number)
        public TextView caseNumber;
        @BindView(R.id.textView_case_name)
        public TextView caseName;
        @BindView(R.id.textView_deal_day)
        public TextView dealDay;
        @BindView(R.id.textView_deal_witness)
        public TextView dealWitness;
        public int position;
        public House house;
        public View itemView;
        public DismissListener dismissListener;

        public InExecutedViewHolder(View view) {
            ButterKnife.bind(this, view);
            dismissListener = new DismissListener() {
                @Override
                public void onDismiss() {
                    // short pause before the delete title is shown again
                    try {
                        Thread.sleep(500);
                    } catch ( InterruptedException e) {
                    }
                    deleteTitle.setVisibility(View.VISIBLE);
                }
            };
        }

        public void setHouse(House house) {
            this.house = house;
        }

        @OnClick(R.id.linearLayout_rent_management_in_executed_delete_item)
        public void deleteObject() {
            deleteTitle.setVisibility(View.INVISIBLE);
            // getListType returns this adapter's list type, so the removal subscriber knows which
            // list the position refers to.
            MessageRemovalEvent event = new MessageRemovalEvent(itemView, deleteView, position, getListType(LandlordRentManagementListAdapter.this), dismissListener);
            EventBus.getInstance().post(event);
        }

        @OnClick(R.id.linearLayout_rent_management_in_executed_reopen_item)
        public void reopenObject() {
            ExecutedEditAvailabilityEvent reopenEvent = new ExecutedEditAvailabilityEvent();
            reopenEvent.setViewId(R.id.linearLayout_rent_management_in_executed_reopen_item);
            reopenEvent.setRentId(house.getRentID());
            reopenEvent.setAvailableEdit(house.getAvailableEdit());
            reopenEvent.setUnAvailableEditReason(house.getUnAvailableEditReason());
            EventBus.getInstance().post(reopenEvent);
        }
    }

    @Override
    public int getCount() {
        // A null house list counts as empty.
        return (mHouses != null) ? mHouses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list, the position itself is returned as the item.
        return (mHouses != null) ? mHouses.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions; getAnimationItemId gives the index derived from rent ids
        // instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The house is fetched before the switch, so every row type reads it the same way.
        House house = mHouses.get(position);

        switch(mListType) {
            case 0: // in published
                InPublishedViewHolder pViewholder;

                // A recycled view already carries a holder in its tag, which is cast to the holder
                // type for this list type.
                if(convertView != null) {
                    pViewholder = (InPublishedViewHolder) convertView.getTag();
                } else {
                    convertView = mInflater.inflate(R.layout.list_item_landlord_rent_management_in_published, parent, false);
                    pViewholder = new InPublishedViewHolder(convertView);
                    convertView.setTag(pViewholder);
                }

                // The null check covers a recycled view whose tag holds no holder.
                if(pViewholder!=null) {
                    pViewholder.setHouse(house);
                    pViewholder.caseNumber.setText(house.getCaseNumber());
                    pViewholder.caseName.setText(house.getCaseName());
                    pViewholder.publishDay.setText(String.format(mContext.getString(R.string.format_publish_day), house.getActiveTime()));
                    // The day count is turned into a string before formatting, e.g. 30 becomes
                    // "30".
                    pViewholder.availableDay.setText(String.format(mContext.getString(R.string.format_available_day), Integer.toString(house.getDays())));
                    pViewholder.viewByCellphoneCount.setText(Integer.toString(house.getAppCount()));
                    pViewholder.viewByWebsiteCount.setText(Integer.toString(house.getWebCount()));
                    pViewholder.tenantMsgCount.setText(Integer.toString(house.getMessageCount()));
                    pViewholder.collectionCount.setText(Integer.toString(house.getFavoriteCount()));

                    // With no picture URL, any pending Picasso load into this recycled icon is
                    // cancelled before the placeholder is set, so a late load from an earlier row
                    // cannot replace it.
                    String objectImage = house.getPicture();
                    if(objectImage!=null)
                        Picasso.with(mContext).load(objectImage).into(pViewholder.objectIcon);
                    else {
                        Picasso.with(mContext).cancelRequest(pViewholder.objectIcon);
                        pViewholder.objectIcon.setImageResource(R.drawable.ic_house_noimage);
                    }
                    }
                break;
            case 1: // in executed
                InExecutedViewHolder eViewholder;

                if(convertView != null) {
                    eViewholder = (InExecutedViewHolder) convertView.getTag();
                } else {
                    convertView = mInflater.inflate(R.layout.list_item_landlord_rent_management_in_executed, parent, false);
                    eViewholder = new InExecutedViewHolder(convertView);
                    convertView.setTag(eViewholder);
                }

                if(eViewholder!=null) {
                    eViewholder.setHouse(house);
                    // Executed and closed holders also record the row view and position, which
                    // deleteObject sends in its removal event.
                    eViewholder.itemView = convertView;
                    eViewholder.position = position;
                    eViewholder.caseNumber.setText(house.getCaseNumber());
                    eViewholder.caseName.setText(house.getCaseName());
                    eViewholder.dealDay.setText(String.format(mContext.getString(R.string.format_deal_day), house.getRentTime()));
                    eViewholder.dealWitness.setText(house.getRentWitnessShow());

                    String objectImage = house.getPicture();
                    if(objectImage!=null)
                        Picasso.with(mContext).load(objectImage).into(eViewholder.objectIcon);
                    else {
                        Picasso.with(mContext).cancelRequest(eViewholder.objectIcon);
                        eViewholder.objectIcon.setImageResource(R.drawable.ic_house_noimage);
                    }
                    }
                break;
            case 2: // in closed
                InClosedViewHolder cViewholder;

                if(convertView != null) {
                    cViewholder = (InClosedViewHolder) convertView.getTag();
                } else {
                    convertView = mInflater.inflate(R.layout.list_item_landlord_rent_management_in_closed, parent, false);
                    cViewholder = new InClosedViewHolder(convertView);
                    convertView.setTag(cViewholder);
                }

                if(cViewholder!=null) {
                    cViewholder.setHouse(house);
                    cViewholder.itemView = convertView;
                    cViewholder.position = position;
                    cViewholder.caseNumber.setText(house.getCaseNumber());
                    cViewholder.caseName.setText(house.getCaseName());
                    cViewholder.deactiveDay.setText(String.format(mContext.getString(R.string.format_deactive_day), house.getDeactiveTime()));
                    // The close reason is capped at three lines on every bind.
                    cViewholder.closeReason.setMaxLines(3);
                    cViewholder.closeReason.setText(house.getCloseReasonShow());

                    String objectImage = house.getPicture();
                    if(objectImage!=null)
                        Picasso.with(mContext).load(objectImage).into(cViewholder.objectIcon);
                    else {
                        Picasso.with(mContext).cancelRequest(cViewholder.objectIcon);
                        cViewholder.objectIcon.setImageResource(R.drawable.ic_house_noimage);
                    }
                    }
                break;
        }
        return convertView;
    }

    public void updateIdMap() {
        // Cleared first so that rent ids of houses no longer in the list do not stay mapped.
        mIdMap.clear();
        // For houses with rent ids 15, 22 and 8, the map becomes {15=0, 22=1, 8=2}.
        for(int i=0; i<mHouses.size(); i++)
            mIdMap.put(mHouses.get(i).getRentID(), i);
        Log.d(TAG, "mIdMap=" + mIdMap.toString());
    }

    public void logIdMap() {
        Log.d(TAG, "mIdMap=" + mIdMap.toString());
    }

    public int getAnimationItemId(int position) {
        Log.d(TAG, "getItemIdForAnimation, position=" + position);
        // Looks up the current house's rent id in the map from the last updateIdMap; e.g. position
        // 2 holding rent id 8 returns 2 if the list has not changed since.
        int id = mIdMap.get(mHouses.get(position).getRentID());
        Log.d(TAG, "getItemIdForAnimation, id=" + id);
        return id;
    }

    public void setHouses(List<House> houses) {
        // Replacing the list here rebuilds the id map; assigning mHouses directly would leave the
        // map out of step.
        mHouses = houses;
        updateIdMap();
    }

    /**
     * The holders' deleteObject calls this to tag the removal event with this adapter's list type.
     */
    public static int getListType(LandlordRentManagementListAdapter adapter) {
        return adapter.mListType;
    }

    public static Context getContext(LandlordRentManagementListAdapter adapter) {
        return adapter.mContext;
    }

    public static EventTracker getTracker(LandlordRentManagementListAdapter adapter) { return adapter.mTracker; }
}
