/*
 * Builds the rent management screen. The layout's toolbar becomes the action bar, and a three-page
 * ViewPager gets a FragmentPagerAdapter that creates each tab fragment only when it is first
 * needed. The tab strip is attached only after the starting page is chosen. Positions 0, 1 and 2
 * mean published, executed and closed in both getItem and getPageTitle, so the two switches must
 * change together.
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

import unnamed.ClosedRentManagementFragment;
import unnamed.LandlordRentExecutedFragment;
import unnamed.PublishedRentManagementFragment;

/**
 * The landlord's houses in three tabs: published, executed (dealt) and closed. The launch extra
 * PORPERTY_MESSAGE_MANAGEMENT_PAGE = MESSAGE_MANAGEMENT_PAGE_IN_CLOSE opens on the closed tab;
 * any other value, or none, on the published tab.
 */
public class LandlordRentManagementFragment extends Fragment {

    public ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landlord_management_pager, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.title_landlord_rent_management);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mViewPager = rootView.findViewById(R.id.pager);
        // Only the shown tab is resumed, so only its sort menu shows and a hidden tab reloads on
        // return when something changed meanwhile.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Runs only when no fragment exists yet for the position; any position other than
                // 1 or 2 falls through to the published tab.
                switch (position) {
                    case 1:
                        return new LandlordRentExecutedFragment();
                    case 2:
                        return new ClosedRentManagementFragment();
                    default:
                        return new PublishedRentManagementFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 1:
                        return getString(R.string.title_rent_management_executed);
                    case 2:
                        return getString(R.string.title_rent_management_closed);
                    default:
                        return getString(R.string.title_rent_management_published);
                }
            }
        });
        // Only on a fresh creation: a restored pager keeps the page it had, so the extra does not
        // pull it back to the closed tab. equals is called on the constant, so a missing extra
        // (null) just yields false.
        if (savedInstanceState == null && getArguments() != null
                && "MESSAGE_MANAGEMENT_PAGE_IN_CLOSE".equals(getArguments().getString("PORPERTY_MESSAGE_MANAGEMENT_PAGE"))) {
            mViewPager.setCurrentItem(2);
        }
        // Attached after setCurrentItem so the strip starts on the chosen tab.
        PagerSlidingTabStrip tabs = rootView.findViewById(R.id.tabs);
        tabs.setViewPager(mViewPager);
        return rootView;
    }
}
