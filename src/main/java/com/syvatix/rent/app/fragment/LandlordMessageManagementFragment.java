/*
 * Builds the landlord's message screen. It makes the layout's toolbar the activity's action bar,
 * then fills a two-page ViewPager through a FragmentPagerAdapter that creates each tab fragment
 * only when it is first needed. Last, it hands the pager to the tab strip, which takes each tab's
 * label from getPageTitle.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.syvatix.rent.app.R;

import unnamed.ClosedMessageFragment;
import unnamed.LandlordMessageListFragment;

/**
 * The tenants' messages on the landlord's houses in two tabs: houses still published, and
 * closed houses.
 */
public class LandlordMessageManagementFragment extends Fragment {

    public ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landlord_management_pager, container, false);
        // The cast assumes the host is an AppCompatActivity; setSupportActionBar must run first so
        // that getSupportActionBar below returns this toolbar's bar.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.title_landlord_message_management);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mViewPager = rootView.findViewById(R.id.pager);
        // The child fragment manager makes the tab fragments belong to this fragment; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the manager holds no fragment for that position yet; position 1
                // is the closed tab and 0 is the published one.
                return position == 1 ? new ClosedMessageFragment() : new LandlordMessageListFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 1 ? R.string.title_message_management_closed
                        : R.string.title_message_management_published);
            }
        });
        PagerSlidingTabStrip tabs = rootView.findViewById(R.id.tabs);
        // Must follow setAdapter, since the strip reads the page count and titles from the pager's
        // adapter.
        tabs.setViewPager(mViewPager);
        return rootView;
    }
}
