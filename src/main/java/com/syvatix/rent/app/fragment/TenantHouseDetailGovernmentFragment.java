/*
 * Shows the government-registered records for a house: one tab per RegisteredDocument passed in
 * the arguments, with four shared text views showing the selected record's floor, area, use and
 * completion date over a blurred background picture. onCreate reads the arguments and creates a
 * RenderScript context. onCreateView binds the views, installs the toolbar and builds the tabs,
 * and onViewCreated shows the first record and starts the Picasso load, with the fragment itself
 * acting as the image target. onDestroyView unbinds and clears isViewActive so that late bitmap
 * callbacks are ignored, and onDestroy releases the RenderScript context.
 */
package com.syvatix.rent.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantHouseDetailGovernmentActivity;
import com.syvatix.rent.app.model.gson.tenant.houses.RegisteredDocument;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtils;

public class TenantHouseDetailGovernmentFragment extends Fragment implements TabHost.OnTabChangeListener, Target {
    public static String TAG;
    static {
        TAG = TenantHouseDetailGovernmentFragment.class.getSimpleName();
    }

    @BindView(R.id.imageView_background)
    public ImageView mBackground;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tabhost)
    public TabHost mTabs;

    @BindView(R.id.textView_floor)
    public TextView mFloor;

    @BindView(R.id.textView_area)
    public TextView mArea;

    @BindView(R.id.textView_legal_use)
    public TextView mLegalUse;

    @BindView(R.id.textView_completion_date)
    public TextView mCompletionDate;

    public RenderScript renderScript;
    /**
     * Read from the "Picture" argument. When it is empty, onViewCreated logs an error and never
     * loads a background.
     */
    public String picUrl;
    /**
     * Never null after onCreate. Tab tags are indices into this list, so its order decides which
     * record each tab shows.
     */
    public List<RegisteredDocument> registeredDocuments;

    /**
     * Butter knife unbinder
     */
    public Unbinder unbinder;

    /**
     * Whether the fragment's view currently exists; Picasso callbacks may arrive
     * after the view has been destroyed.
     */
    public boolean isViewActive = false;

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Log.e(TAG, "Pic URL onBitmapFailed, url = " + picUrl);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {}

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Picasso may deliver the bitmap after onDestroyView, when the unbinder has nulled
        // mBackground. This guard prevents a NullPointerException in that case.
        if (!isViewActive) {
            return;
        }

        // The blur radius is 15 and uses the context from onCreate. That context is destroyed only
        // in onDestroy, which runs after the view has gone, so it is still alive whenever this
        // line is reached.
        Bitmap blurredBitmap = BitmapUtils.blur(renderScript, bitmap, 15.0F);

        // Set blurred background image
        mBackground.setImageBitmap(blurredBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the RenderScript context
        renderScript = RenderScript.create(getActivity());
        // An empty default, so tab building and the isEmpty check in onViewCreated work when no
        // documents are passed.
        registeredDocuments = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            picUrl = getArguments().getString("Picture");
            if (bundle.getSerializable("RegisteredDocuments") != null) {
                // If the stored value is not a List, the cast throws ClassCastException and the
                // catch keeps the empty list. The list elements themselves are not checked here.
                try {
                    registeredDocuments = (List<RegisteredDocument>) getArguments().getSerializable("RegisteredDocuments");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Apply toolbar menu
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tenant_house_detail_government, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        isViewActive = true;

        // This cast assumes the fragment is hosted by TenantHouseDetailGovernmentActivity and
        // throws ClassCastException under any other activity.
        TenantHouseDetailGovernmentActivity activity = (TenantHouseDetailGovernmentActivity) getActivity();
        activity.setSupportActionBar(mToolbar);

        // ActionBar
        AppCompatActivity baseActivity = (AppCompatActivity)getActivity();
        ActionBar actionBar = baseActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_house_detail_government);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Prepare Tab Widget
        mTabs.setup();
        mTabs.setOnTabChangedListener(this);

        for (int i=0; i<registeredDocuments.size(); i++) {
            // The tag is the position i as a string, for example "2", which onTabChanged parses
            // back to read registeredDocuments.get(2).
            mTabs.addTab(mTabs.newTabSpec(String.valueOf(i))
                    .setIndicator(registeredDocuments.get(i).getLBTab())
                    .setContent(new EmptyTabContentFactory()));
        }

        // Apply our custom background to the tab widget
        for (int i = 0; i < mTabs.getTabWidget().getChildCount(); i++) {
            View tabView = mTabs.getTabWidget().getChildAt(i);
            tabView.setBackgroundResource(R.drawable.house_detail_government_tab_background);
            // The title lookup can return null when an indicator has no standard title view, so
            // the text color is applied only when it is found.
            TextView tabTitle = (TextView) tabView.findViewById(android.R.id.title);
            if (tabTitle != null) {
                tabTitle.setTextColor(getResources().getColor(R.color.landlord_walkthrough_green));
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load the default tab data
        if (!registeredDocuments.isEmpty()) {
            // Fills the shared text views with the first record. It is skipped on an empty list,
            // because get(0) would throw.
            onTabChanged(String.valueOf(0));
        }

        // Load Picture
        if (!TextUtils.isEmpty(picUrl)) {
            // The fragment is passed as the Picasso target, so the result arrives in
            // onBitmapLoaded or onBitmapFailed.
            Picasso.with(getActivity())
                    .load(picUrl)
                    .into(this);
        } else {
            Log.e(TAG, "Pic URL is null");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbind has nulled the views, isViewActive is cleared so that onBitmapLoaded stops
        // touching them.
        unbinder.unbind();
        isViewActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the RenderScript context created in onCreate
        renderScript.destroy();
    }

    @Override
    public void onTabChanged(String tabId) {
        // The tabId must be one of the index strings assigned when the tabs were added. Any other
        // value makes parseInt or get throw.
        final RegisteredDocument registeredDocument = registeredDocuments.get(Integer.parseInt(tabId));

        mFloor.setText(registeredDocument.getFloorDesc());
        mArea.setText(registeredDocument.getRegArea());
        mLegalUse.setText(registeredDocument.getUseDesc());
        mCompletionDate.setText(registeredDocument.getBuildedDate());
    }

    /**
     * Tab data is shown in the shared views, so each tab gets an empty content view
     */
    public class EmptyTabContentFactory implements TabHost.TabContentFactory {

        @Override
        public View createTabContent(String tabId) {
            return new View(getActivity());
        }
    }
}
