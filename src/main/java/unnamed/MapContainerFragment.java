package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.syvatix.rent.app.fragment.TenantHouseForRentMapFragment;
import com.syvatix.rent.app.widget.TouchableWrapper;

/**
 * Map fragment whose view is wrapped in a TouchableWrapper, so the host hears the user's finger
 * go down and up on the map (the map itself reports only camera changes). Without a host it is a
 * plain map.
 */
public class MapContainerFragment extends SupportMapFragment {
    public TouchableWrapper.OnUserTouchListener mHost;
    public TouchableWrapper mTouchView;

    /**
     * Called again each time the host re-creates its view, so the wrapper reports to the current
     * host.
     */
    public void setHost(TenantHouseForRentMapFragment host) {
        mHost = host;
        if (mTouchView != null) {
            mTouchView.setOnUserTouchListener(host);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchView = new TouchableWrapper(getActivity());
        mTouchView.addView(mapView);
        mTouchView.setOnUserTouchListener(mHost);
        return mTouchView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTouchView = null;
    }
}
