/*
 * Shows the rooftop addition instructions as a read-only page with clickable links. onCreateView
 * inflates the layout, binds the views and installs the toolbar as the action bar. It then sets a
 * logo with a blank title, and onDestroyView releases the binding. The host must be
 * LandLordNewHouseInstructionsActivity, or the cast in onCreateView throws.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvatix.rent.app.LandLordNewHouseInstructionsActivity;
import com.syvatix.rent.app.R;

public class LandlordNewHouseInstructionsRooftopAdditionFragment extends Fragment {

    /**
     * Valid from onCreateView until onDestroyView, where it is unbound.
     */
    public Unbinder unbinder;
    @BindView(R.id.textView_content)
    public TextView textViewContent;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landlord_new_house_instructions_rooftop_addition, container, false);

        // Binding comes first, since textViewContent and mToolbar are null until then.
        unbinder = ButterKnife.bind(this, view);

        LandLordNewHouseInstructionsActivity activity = (LandLordNewHouseInstructionsActivity) getActivity();
        // The toolbar must be the support action bar before setupActionBar reads it back.
        activity.setSupportActionBar(mToolbar);

        // Makes links in the content text respond to taps.
        textViewContent.setMovementMethod(LinkMovementMethod.getInstance());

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
        // Clears the bound fields so the fragment does not hold on to views after they are
        // destroyed.
        unbinder.unbind();
    }

    public final void setupActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        actionBar.setLogo(R.drawable.logo_h);
        // The title is set to an empty string, so the bar shows the logo with no text even though
        // title display is on.
        actionBar.setTitle("");
        actionBar.setDisplayShowTitleEnabled(true);
    }
}
