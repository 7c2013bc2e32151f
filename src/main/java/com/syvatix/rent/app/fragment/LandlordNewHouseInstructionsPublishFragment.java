/*
 * Shows the publishing instructions, with clickable links in two text blocks and an agreement
 * checkbox that enables or disables the publish button. Publishing sends an agree-terms request.
 * Without waiting for its reply, it opens LandlordNewHouseActivity with this fragment's arguments
 * and closes the current activity. Cancel just closes the activity. The host must be
 * LandLordNewHouseInstructionsActivity, and the toolbar must become the action bar before
 * setupActionBar configures it.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.LandLordNewHouseInstructionsActivity;
import com.syvatix.rent.app.LandlordNewHouseActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.gson.Result;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LandlordNewHouseInstructionsPublishFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    public Unbinder unbinder;
    @BindView(R.id.textView_content)
    public TextView textViewContent;
    @BindView(R.id.textView_bottom_content)
    public TextView textViewBottomContent;
    @BindView(R.id.button_publish)
    public Button buttonPublish;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landlord_new_house_instructions_publish, container, false);

        // Must come before any bound field is used below, since the fields stay null until
        // binding.
        unbinder = ButterKnife.bind(this, view);

        // A cast that throws ClassCastException if another activity hosts this fragment.
        LandLordNewHouseInstructionsActivity activity = (LandLordNewHouseInstructionsActivity) getActivity();
        // Makes the toolbar the support action bar, which setupActionBar then reads through
        // getSupportActionBar.
        activity.setSupportActionBar(mToolbar);

        // LinkMovementMethod makes links in the text respond to taps; without it, they render but
        // do nothing.
        textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
        textViewBottomContent.setMovementMethod(LinkMovementMethod.getInstance());

        setupActionBar();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnCheckedChanged(R.id.checkBox_agreement)
    public void onAgreementChanged(CompoundButton buttonView, boolean isChecked) {
        // The publish button follows the checkbox state, so it is enabled only while the terms are
        // ticked.
        buttonPublish.setEnabled(isChecked);
    }

    @OnClick(R.id.button_publish)
    public void onPublish() {
        // Both callbacks are empty, so the outcome of this request has no effect on the screen.
        DataProvider.getInstance().getDefaultDataAPI().agreeTerms(null, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

        // Runs right after the request is queued, not from its callback, so navigation happens
        // whatever the server replies.
        Intent intent = new Intent(getActivity(), LandlordNewHouseActivity.class);
        // The arguments given to this fragment become the extras of the next activity.
        intent.putExtras(getArguments());
        startActivity(intent);
        // Finishing means Back from the new screen does not return here.
        getActivity().finish();
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        getActivity().finish();
    }

    /**
     * Relies on the support action bar set in onCreateView; it also shows the Up arrow, which the
     * other instruction screens do not.
     */
    public final void setupActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        actionBar.setLogo(R.drawable.logo_h);
        actionBar.setTitle(R.string.label_new_house_publish_instructions_1);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
