/*
 * Shows a dialog where the user types a name and picks a community building or a school from
 * server search results, then confirms or cancels through a listener. onViewCreated binds the text
 * field, list and buttons, builds the adapter and starts an empty-keyword search. Every text
 * change clears the current pick, and it searches again once district and city are set. Each
 * search takes a new serial, so only the newest response fills the shared result lists that both
 * the adapter and the click handler read. List type, district, city and hint must be set before
 * the view is created, because the first search and the hint use them at once.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.CommunityBuildingName;
import com.syvatix.rent.app.model.gson.CommunityBuildingNameResult;
import com.syvatix.rent.app.model.gson.SchoolName;
import com.syvatix.rent.app.model.gson.SchoolNameResult;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BaseDialogWrapper;
import unnamed.RentalFormOptions;
import unnamed.KeyboardUtils;

public class AutoCompleteListDialogWrapper extends BaseDialogWrapper {

    /**
     * Returned by ButterKnife.bind in onViewCreated and released in onDestroyView; the bound view
     * fields are null outside that span.
     */
    public Unbinder unbinder;
    public ListAdapter adapter;
    @BindView(R.id.textView_no_content) public TextView textViewNoContent;
    @BindView(R.id.editText_dialog_name) public EditText editTextName;
    @BindView(R.id.listView_dialog) public ListView listView;
    @BindView(R.id.progressBar_auto_complete_dialog) public ProgressBar progressBar;
    public AutoCompleteDialogListener listener;
    /**
     * Chooses which API is queried, which result list the adapter shows and which fields a click
     * copies.
     */
    public RentalFormOptions.LocationType listType;
    public int titleResId, hintResId;
    /**
     * Parsed with Integer.parseInt on every search, so it must hold a decimal integer whenever a
     * search runs.
     */
    public String districtId;
    public String cityId;
    /**
     * Filled by listItemOnClick and handed to the listener by btnOK; selectedTypeId is written
     * only for schools and otherwise keeps its last value, 0 at first.
     */
    public String selectedName, selectedId;
    public long selectedTypeId;
    /**
     * True only from a list click until the next text change; btnOK reports a selection only while
     * it holds.
     */
    public boolean itemSelected;
    /**
     * Shared with ListAdapter, which replaces these references on each successful search, so a
     * click position indexes the same list the adapter is showing.
     */
    public List<CommunityBuildingNameResult> communityBuildingResults;
    public List<SchoolNameResult> schoolResults;
    /**
     * The search callbacks check this because the bound views are null once onDestroyView has
     * unbound them.
     */
    public boolean isViewAttached;
    /**
     * Counts started searches; only the response to the latest one updates the views.
     */
    private int searchSerial;

    public AutoCompleteListDialogWrapper(Context context, AutoCompleteDialogListener listener) {
        super(context);
        this.listener = listener;
        itemSelected = false;
        isViewAttached = false;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setHintResId(int hintResId) {
        this.hintResId = hintResId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setListType(RentalFormOptions.LocationType listType) {
        this.listType = listType;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_auto_complete;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Binding must come first, because the next lines and searchItems use the bound views.
        unbinder = ButterKnife.bind(this, view);
        isViewAttached = true;
        editTextName.setHint(hintResId);
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        // Fills the list with an empty-keyword search before the user types anything.
        searchItems("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; they stay null until onViewCreated binds them again.
        unbinder.unbind();
        isViewAttached = false;
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        listener.onDismissed();
    }

    @OnClick(R.id.linearLayout_cancel_button) public void btnCancel(View view) {
        KeyboardUtils.hideKeyboard(context, new EditText[]{editTextName});
        listener.onCancel();
    }

    @OnClick(R.id.linearLayout_confirm_button) public void btnOK(View view) {
        KeyboardUtils.hideKeyboard(context, new EditText[]{editTextName});
        // Only a pick made by clicking a row counts, so typed text alone never reaches the
        // listener; the user gets a warning for the current list type instead.
        if (itemSelected == true) {
            listener.onItemSelected(selectedId, selectedName, selectedTypeId);
        } else {
            int stringResId = 0;
            switch (listType) {
                case CommunityBuilding:
                    stringResId = R.string.warning_select_community;
                    break;
                case School:
                    stringResId = R.string.warning_select_school;
                    break;
            }
            Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
        }
    }

    @OnTextChanged(R.id.editText_dialog_name) public void communityOnTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears a previous pick, including the setText done by listItemOnClick, which is
        // why that method sets itemSelected only afterwards.
        itemSelected = false;
        // Both branches search with the current text, empty or not, but only when district and
        // city are known; otherwise the list keeps its current rows.
        if (s.length() > 0 && districtId != null && cityId != null) {
            searchItems(s.toString());
        } else if (s.length() == 0 && districtId != null && cityId != null) {
            searchItems("");
        }
    }

    /**
     * position indexes the list the adapter last received, since both read the same outer fields.
     */
    @OnItemClick(R.id.listView_dialog) public void listItemOnClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (listType) {
            case CommunityBuilding:
                selectedId = communityBuildingResults.get(position).getBuildingID();
                selectedName = communityBuildingResults.get(position).getBuildingShow();
                break;
            case School:
                selectedId = schoolResults.get(position).getSchoolID();
                selectedName = schoolResults.get(position).getSchoolName();
                selectedTypeId = schoolResults.get(position).getSchoolType();
                break;
        }
        // setText fires communityOnTextChanged, which clears itemSelected and searches for the
        // chosen name, so the flag must be set after this line for the pick to survive.
        editTextName.setText(selectedName);
        itemSelected = true;
    }

    /**
     * Shows the progress bar, tags the request with a new serial and queries the API for listType.
     * Its callbacks hide the bar and refill the list only if the view is still attached and no
     * newer search has started. Example: the initial empty search takes serial 1, and typing a
     * then ab takes 2 and 3. If the reply for 2 arrives after search 3 has started, it is dropped.
     */
    public final void searchItems(final String keyword) {
        progressBar.setVisibility(View.VISIBLE);
        final int serial = ++searchSerial;
        final SyvaTixAPI syvaTixAPI = DataProvider.getInstance().getDefaultDataAPI();
        // Without an API instance the bar is hidden again and the list keeps its current rows.
        if (syvaTixAPI == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        switch (listType) {
            case CommunityBuilding:
                syvaTixAPI.getCommunityBuildingName(null, 0, 500, cityId, Integer.parseInt(districtId), keyword, true, new Callback<CommunityBuildingName>() {
                    @Override
                    public void success(CommunityBuildingName result, Response response) {
                        // Responses can arrive after onDestroyView has nulled the bound views, so a
                        // detached dialog ignores them.
                        if (isViewAttached == false || serial != searchSerial) {
                            return;
                        }
                        // An empty result shows the no-content label: 0 results gives VISIBLE, 3
                        // results gives GONE.
                        boolean noContent = result.getResults().size() > 0 ? false : true;
                        progressBar.setVisibility(View.GONE);
                        // Replaces the shared list reference instead of copying into it.
                        adapter.setCommunityBuildingResults(result.getResults());
                        adapter.notifyDataSetChanged();
                        textViewNoContent.setVisibility(noContent == true ? View.VISIBLE : View.GONE);
                        listView.invalidateViews();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only the current search may hide the bar, so a stale failure cannot hide
                        // it while a newer request is still running; the error handler still runs
                        // for every failure, attached or not.
                        if (isViewAttached == true && serial == searchSerial) {
                            progressBar.setVisibility(View.GONE);
                        }
                        SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(context);
                        errorHandler.handle(error);
                    }
                });
                break;
            case School:
                // Same flow as the community branch, but each school result also carries a type
                // that listItemOnClick keeps in selectedTypeId.
                syvaTixAPI.getSchools(null, 0, 500, cityId, Integer.parseInt(districtId), 0, keyword, true, new Callback<SchoolName>() {
                    @Override
                    public void success(SchoolName result, Response response) {
                        if (isViewAttached == false || serial != searchSerial) {
                            return;
                        }
                        boolean noContent = result.getResults().size() > 0 ? false : true;
                        progressBar.setVisibility(View.GONE);
                        adapter.setSchoolResults(result.getResults());
                        adapter.notifyDataSetChanged();
                        textViewNoContent.setVisibility(noContent == true ? View.VISIBLE : View.GONE);
                        listView.invalidateViews();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (isViewAttached == true && serial == searchSerial) {
                            progressBar.setVisibility(View.GONE);
                        }
                        SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(context);
                        errorHandler.handle(error);
                    }
                });
                break;
        }

    }

    /**
     * Serves rows from whichever outer result list matches listType and reuses row views through
     * ViewHolder tags.
     */
    public class ListAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public ListAdapter() {
            // Starts both outer lists empty, so getCount returns 0 until the first response
            // arrives.
            communityBuildingResults = new ArrayList<>();
            schoolResults = new ArrayList<>();
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setCommunityBuildingResults(List<CommunityBuildingNameResult> results) {
            communityBuildingResults = results;
        }

        public void setSchoolResults(List<SchoolNameResult> results) {
            schoolResults = results;
        }

        @Override
        public int getCount() {
            if (listType == RentalFormOptions.LocationType.CommunityBuilding) {
                return communityBuildingResults.size();
            } else if (listType == RentalFormOptions.LocationType.School) {
                return schoolResults.size();
            }
            // Any other list type shows no rows.
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (listType == RentalFormOptions.LocationType.CommunityBuilding) {
                return communityBuildingResults.get(position);
            } else if (listType == RentalFormOptions.LocationType.School) {
                return schoolResults.get(position);
            }
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String title = null;
            if (listType == RentalFormOptions.LocationType.CommunityBuilding) {
                title = communityBuildingResults.get(position).getBuildingShow();
            } else if (listType == RentalFormOptions.LocationType.School) {
                title = schoolResults.get(position).getSchoolName();
            }
            ViewHolder viewHolder = null;
            // A reused row already carries its ViewHolder in its tag. A new row is inflated with
            // the parent passed but not attached, since the ListView attaches it itself.
            if (convertView != null) {
                viewHolder = (ViewHolder)convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.list_item_auto_complete_list_dialog, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            viewHolder.textViewTitle.setText(title);
            return convertView;
        }

        /**
         * Holds the title view of one row; binding runs once per inflated row, not on each reuse.
         */
        public class ViewHolder {
            @BindView(R.id.textView_auto_complete_list_item) public TextView textViewTitle;

            public ViewHolder(View itemLayout) {
                ButterKnife.bind(this, itemLayout);
            }
        }

    }

    /**
     * onItemSelected receives the id, the display name and the type; the type is assigned only for
     * schools.
     */
    public interface AutoCompleteDialogListener {
        void onItemSelected(String itemId, String itemName, long itemType);
        void onDismissed();
        void onCancel();
    }

}
