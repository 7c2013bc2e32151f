/*
 * Fetches and shows one house's verification record. onViewCreated reads the rent id from the
 * arguments and calls loadVerifiedData, which shows the progress view and asks the API
 * asynchronously. The callback either fills the message and five value views or passes the error
 * to SyvaTixErrorHandler. In both cases it first checks viewCreated, because the view may already
 * be gone when the reply arrives.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.gson.landlord.VerifiedData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shown after a posted house needs verification: the server's verification of house
 * BUNDLE_RENT_ID (its message, and the registered address, floor, use, area and build date).
 */
public class LandlordNewHouseVerificationFragment extends Fragment {

    public View progressView;
    public TextView messageView;
    /**
     * Indexes 0 to 4 hold address, floor, use, area and build date, in the same order as the
     * values array built in success.
     */
    public TextView[] valueViews;
    /**
     * True from onCreateView to onDestroyView; the load callback checks it before touching views.
     */
    public boolean viewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landlord_new_house_verification, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.title_new_house_verification);
        actionBar.setDisplayHomeAsUpEnabled(true);

        progressView = rootView.findViewById(R.id.progressBar);
        messageView = rootView.findViewById(R.id.textView_content);
        valueViews = new TextView[] {
                rootView.findViewById(R.id.textView_verified_address),
                rootView.findViewById(R.id.textView_verified_floor),
                rootView.findViewById(R.id.textView_verified_use),
                rootView.findViewById(R.id.textView_verified_area),
                rootView.findViewById(R.id.textView_verified_built_date)
        };
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt returns 0 when the arguments hold no BUNDLE_RENT_ID; getArguments itself must not
        // be null here.
        loadVerifiedData(getArguments().getInt("BUNDLE_RENT_ID"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is false, replies that arrive later skip the released views.
        viewCreated = false;
    }

    public final void loadVerifiedData(int rentId) {
        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        // With no API the method returns before showing the progress view, so nothing loads and
        // nothing is reported.
        if (api == null) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        api.getVerifiedRentalData(null, rentId, new Callback<VerifiedData>() {
            @Override
            public void success(VerifiedData data, Response response) {
                if (!viewCreated) {
                    return;
                }
                progressView.setVisibility(View.GONE);
                messageView.setText(data.getMessage());
                // The order must match valueViews; for example values[3], the registered area,
                // lands in textView_verified_area.
                String[] values = {data.getFullAddress(), data.getFloorDesc(), data.getUseDesc(),
                        data.getRegArea(), data.getBuildedDate()};
                for (int i = 0; i < values.length; i++) {
                    valueViews[i].setText(values[i]);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!viewCreated) {
                    return;
                }
                // The spinner is hidden before the error is handled, so it doesn't keep turning
                // behind the handler's output.
                progressView.setVisibility(View.GONE);
                new SyvaTixErrorHandler(getActivity()).handle(error);
            }
        });
    }
}
