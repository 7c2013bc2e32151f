package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantSearchActivity;
import com.syvatix.rent.app.fragment.TenantHouseForRentListFragment;
import com.syvatix.rent.app.fragment.TenantHouseForRentMapFragment;

/**
 * The tenant home: houses for rent on a map or in a paged list, one at a time, with toolbar
 * actions to switch between them and to open the search form. Both children exist from the
 * start; the hidden one is detached, so the list still receives the houses the map shares while
 * it is not shown. Location permission is asked for here on the map's behalf, with request code
 * 200, whose result MainActivity hands back to the map.
 */
public class SearchCriteriaFragment extends Fragment {
    public static final String MAP_FRAGMENT_TAG = TenantHouseForRentMapFragment.class.getSimpleName();
    public static final String LIST_FRAGMENT_TAG = TenantHouseForRentListFragment.class.getSimpleName();
    public static final int REQUEST_LOCATION_PERMISSION = 200;
    private static final String STATE_SHOWING_LIST = "ShowingList";

    public boolean mShowingList = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mShowingList = savedInstanceState.getBoolean(STATE_SHOWING_LIST, false);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_criteria, container, false);

        // The children outlive this view: they are added once and the child fragment manager
        // puts their views back whenever this view is created again.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) == null) {
            TenantHouseForRentListFragment listFragment = TenantHouseForRentListFragment.newInstance(
                    null, true, R.menu.tenant_houses_for_rent_list);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.search_criteria_container, new TenantHouseForRentMapFragment(), MAP_FRAGMENT_TAG);
            ft.add(R.id.search_criteria_container, listFragment, LIST_FRAGMENT_TAG);
            ft.detach(listFragment);
            ft.commit();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SHOWING_LIST, mShowingList);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_criteria_home, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem switchItem = menu.findItem(R.id.action_search_criteria_switch);
        if (switchItem != null) {
            switchItem.setTitle(mShowingList
                    ? R.string.action_search_criteria_show_map : R.string.action_search_criteria_show_list);
            switchItem.setIcon(mShowingList
                    ? android.R.drawable.ic_menu_mapmode : android.R.drawable.ic_menu_agenda);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search_criteria_search) {
            startActivity(new Intent(getActivity(), TenantSearchActivity.class));
            getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
            return true;
        } else if (id == R.id.action_search_criteria_switch) {
            showList(!mShowingList);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the list (true) or the map (false) in place of the other.
     */
    public void showList(boolean showList) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment mapFragment = fragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG);
        Fragment listFragment = fragmentManager.findFragmentByTag(LIST_FRAGMENT_TAG);
        if (mapFragment == null || listFragment == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        if (showList) {
            ft.detach(mapFragment);
            ft.attach(listFragment);
        } else {
            ft.detach(listFragment);
            ft.attach(mapFragment);
        }
        ft.commit();
        mShowingList = showList;
        getActivity().invalidateOptionsMenu();
    }

    public String getMapFragmentTag() {
        return MAP_FRAGMENT_TAG;
    }

    /**
     * True when location may be used. Otherwise the user is asked, through the activity, and the
     * answer arrives in MainActivity.onRequestPermissionsResult.
     */
    public boolean requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCATION_PERMISSION);
        return false;
    }
}
