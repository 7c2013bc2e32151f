/*
 * Collects a tenant's contact details, preferred contact times and a message about one rental
 * listing, checks them, and posts them to the data API. The view lifecycle builds the form, blurs
 * a background picture, sets up the field validators and fills fields from the logged-in account.
 * Checkbox and radio handlers keep the choice rules and post re-validation to the main-thread
 * handler. The send action validates every section, switches state to Posting to lock the form,
 * then finishes the activity on success or unlocks the form on failure. Async callbacks check
 * viewAttached before touching views.
 */
package com.syvatix.rent.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantMessagePostActivity;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.gson.tenant.TenantMessage;
import com.syvatix.rent.app.model.gson.tenant.TenantMessageCreateResult;
import com.syvatix.rent.app.model.orm.AccountInfoRecord;
import com.syvatix.rent.app.model.orm.TenantMessageRecord;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.syvatix.rent.app.widget.RadioButtonGroupTableLayout;
import com.syvatix.rent.app.widget.WebViewDialogWrapper;
import com.orm.SugarRecord;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evtenex.android.common.libs.validator.ErrorMessageCallback;
import com.evtenex.android.common.libs.validator.Form;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.Validate;
import com.evtenex.android.common.libs.validator.ViewHolder;
import com.evtenex.android.common.libs.validator.validator.EmailValidator;
import com.evtenex.android.common.libs.validator.validator.NotEmptyValidator;
import com.evtenex.android.common.libs.validator.validator.PhoneValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.ScrollHelper;
import unnamed.CroutonHelper;
import unnamed.DialogPresenter;
import unnamed.CancelEvent;
import unnamed.BitmapUtils;
import unnamed.EventBus;

public class TenantMessagePostFragment extends Fragment
{
    /**
     * Log tag shared by every log call in this class.
     */
    public static String TAG = TenantMessagePostFragment.class.getSimpleName();

    @BindView(R.id.layout_scroll_content) public ViewGroup mScrollContent;
    @BindView(R.id.scrollView) public ScrollView mScrollView;

    @BindView(R.id.radioGroup_gender) public RadioButtonGroupTableLayout mGender;
    @BindView(R.id.radioButton_gender_male) public RadioButton mGenderMale;
    @BindView(R.id.radioButton_gender_female) public RadioButton mGenderFemale;
    /**
     * Order matters: the box at list index i sends availableTimeValues[i], and index 0 is the
     * option that excludes all the others.
     */
    @BindViews({R.id.checkBox_available_time_0, R.id.checkBox_available_time_1, R.id.checkBox_available_time_2, R.id.checkBox_available_time_3, R.id.checkBox_available_time_4})
    public List<CheckBox> mAvailableTimes;

    @BindView(R.id.editText_message_content) public EditText mMessageContent;
    @BindView(R.id.editText_mobile_phone) public EditText mMobilePhone;
    @BindView(R.id.editText_first_name) public EditText mFirstName;
    @BindView(R.id.editText_last_name) public EditText mLastName;
    @BindView(R.id.editText_email) public EditText mEmail;

    @BindView(R.id.textView_available_time_section_title) public TextView mAvailableTimesLabel;
    @BindView(R.id.textView_message_content_section_title) public TextView mMessageContentLabel;
    @BindView(R.id.textView_mobile_phone) public TextView mMobilePhoneLabel;
    @BindView(R.id.textView_first_name) public TextView mFirstNameLabel;
    @BindView(R.id.textView_last_name) public TextView mLastNameLabel;
    @BindView(R.id.textView_email) public TextView mEmailLabel;

    @BindView(R.id.checkBox_agreement) public CheckBox mAgreement;
    @BindView(R.id.textView_agreement) public TextView mAgreementText;

    @BindView(R.id.linearLayout_crouton) public ViewGroup mCroutonViewGroup;
    @BindView(R.id.imageView_background) public ImageView mBackground;
    @BindView(R.id.loading_view) public ProgressBar mLoadingView;
    @BindView(R.id.toolbar) public Toolbar mToolbar;

    /**
     * Shows inline messages inside mCroutonViewGroup; it is cleared in onDestroyView and before a
     * post starts.
     */
    public CroutonHelper messageToaster;

    /**
     * Created in onCreate on the main thread, so posted validation runs there after the current
     * check-change callback has returned.
     */
    public Handler handler;
    public Unbinder unbinder;
    public Form form;
    public Validate lastNameValidate, firstNameValidate, mobilePhoneValidate;
    public Validate messageValidate, emailValidate;

    /**
     * True between onCreateView and onDestroyView; refreshState and the picture and network
     * callbacks return early while it is false.
     */
    public boolean viewAttached = false;

    public long rentId;
    public int validTextColor, validLabelColor, validAgreementColor;
    public int invalidTextColor;
    public int enabledTextColor, disabledTextColor;
    /**
     * Value sent for each available-time checkbox, indexed the same way as mAvailableTimes.
     */
    public final int[] availableTimeValues = {0, 1, 2, 3, 4};
    /**
     * Shared by the leave-warning dialog and the agreement dialog; each dialog's dismiss callback
     * sets it back to null, and onAgreementTextClicked opens only while it is null.
     */
    public DialogPresenter dialogPresenter;

    public int backgroundHeight;
    public String pictureUrl;
    /**
     * Kept in a field because Picasso holds targets only weakly, so a local target could be
     * collected before the bitmap arrives.
     */
    public Target pictureTarget;
    public RenderScript renderScript;

    public enum PostState { Idle, Posting };
    /**
     * Lives on the fragment, not the view, so a view rebuilt during a post is locked again by the
     * refreshState call in onCreateView.
     */
    public PostState state = PostState.Idle;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // One RenderScript context per fragment, used by applyBlur and destroyed in onDestroy.
        renderScript = RenderScript.create(getActivity());

        handler = new Handler();
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tenant_message_post, container, false);
        unbinder = ButterKnife.bind(this, view);

        final TenantMessagePostActivity activity = (TenantMessagePostActivity) getActivity();
        // Must run before setupActionBar, which reads getSupportActionBar and would get no
        // toolbar-backed bar otherwise.
        activity.setSupportActionBar(mToolbar);

        // Set before refreshState below, which does nothing while this is false.
        viewAttached = true;

        setupActionBar();

        // Using ViewTreeObserver to get the height of the background view.
        ViewTreeObserver vto = mBackground.getViewTreeObserver();
        if(vto != null)
        {
            // The listener removes itself after the first layout, so the height is read once. It
            // then writes that height back as a fixed pixel value, so setting the blurred bitmap
            // later does not resize the view. The cast requires the background's parent to be a
            // FrameLayout.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    backgroundHeight = mBackground.getHeight();
                    mBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Log.d(TAG, "onGlobalLayout() invoked, mBackgroundHeight = " + backgroundHeight);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBackground.getLayoutParams();
                    params.height = backgroundHeight;
                    mBackground.setLayoutParams(params);
                }
            });
        }

        messageToaster = new CroutonHelper(getActivity());

        // Resolved color values used by setGroupEnabled and the validate methods. setupValidators
        // uses color resource IDs instead.
        enabledTextColor = getResources().getColor(R.color.white);
        disabledTextColor = getResources().getColor(R.color.dark_black_2_alpha_100);
        validTextColor = getResources().getColor(R.color.white);
        validLabelColor = getResources().getColor(R.color.light_gray_1_alpha_100);
        validAgreementColor = getResources().getColor(R.color.tenant_green);
        invalidTextColor = getResources().getColor(android.R.color.holo_red_light);

        // Applies the current state to the new view: Idle enables the form and hides the spinner,
        // Posting disables it and shows the spinner.
        refreshState();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Report current screen to Analytics.
        MainApplication application = (MainApplication) getActivity().getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerName.APP_TRACKER);

        tracker.setScreenName("/search/detail/contact/message");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Arguments must be present, since toString is called on them directly. A missing "RentID"
        // reads as 0 and a missing "Picture" as null, which loadPicture only logs.
        Bundle extras = getArguments();
        Log.d(TAG, "Got Bundle = " + extras.toString());

        pictureUrl = extras.getString("Picture");
        rentId = extras.getLong("RentID");

        loadPicture();
        // Validators are built before the account fields are filled. The gender click in
        // fillAccountInfo also posts a validateGender run.
        setupValidators();
        fillAccountInfo();
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        messageToaster.clear();
        // Cleared before viewAttached goes false, so any later bitmap or network callback skips
        // all view work.
        unbinder.unbind();

        viewAttached = false;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if(renderScript != null)
        {
            renderScript.destroy();
            renderScript = null;
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Registered only while resumed, so CancelEvent posts reach this fragment only while it is
        // in the foreground.
        EventBus.getInstance().register(this);
    }


    @Override
    public void onPause()
    {
        super.onPause();

        EventBus.getInstance().unregister(this);
    }


    @Subscribe
    public void onCancel(CancelEvent event)
    {
        Log.d(TAG, "onCancel invoked");

        MainApplication application = (MainApplication) getActivity().getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("detail_function")
                .setAction("tap")
                .setLabel("detail_function_contact_leave_message_cancel")
                .build());

        // Leaving finishes the activity with the exit animation. Staying only dismisses the
        // dialog. Either way, onDismiss clears dialogPresenter so another dialog can open.
        final InformationDialogWrapper dialogViewWrapper = new InformationDialogWrapper(getActivity(), new InformationDialogWrapper.InformationDialogListener()
        {
            @Override
            public void onConfirm()
            {
                dialogPresenter.dismiss();

                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            }


            @Override
            public void onCancel()
            {
                dialogPresenter.dismiss();
            }


            @Override
            public void onDismiss(InformationDialogWrapper.InformationDialogReason reason)
            {
                dialogPresenter = null;
            }
        });

        dialogViewWrapper.setTitleResId(R.string.title_tenant_message_post_warning_dialog);

        dialogPresenter = new DialogPresenter(getActivity(), dialogViewWrapper);
        // Not cancelable, so the dialog can be closed only with one of its two buttons.
        dialogPresenter.setCancelable(false);
        dialogPresenter.create();

        dialogViewWrapper.setContent(getString(R.string.message_tenant_message_post_warning_dialog));
        dialogViewWrapper.setConfirmText(R.string.action_tenant_message_post_warning_dialog_leave);
        dialogViewWrapper.setCancelText(R.string.action_tenant_message_post_warning_dialog_stay_here);

        dialogPresenter.show();
    }


    @OnCheckedChanged(R.id.checkBox_agreement)
    public void onAgreementChecked(final CompoundButton b, boolean newState)
    {
        // Only last name, first name and mobile phone must pass before the agreement can be
        // ticked, because those three fill the agreement page. Email and the other sections are
        // checked only in sendMessage.
        if(newState)
        {
            boolean[] fragmentContentValid =
            {
                 lastNameValidate.isValid(),
                 firstNameValidate.isValid(),
                 mobilePhoneValidate.isValid()
            };

            View[] fragementContentView =
            {
                 mLastNameLabel, mFirstNameLabel,
                 mMobilePhoneLabel
            };

            int topMarginOffset = getResources().getDimensionPixelSize(R.dimen.top_margin_auto_scroll);
            // A false result means at least one of the three checks failed, and the box is then
            // un-ticked.
            boolean tosPassed = ScrollHelper.scrollToIndex(mScrollView, fragmentContentValid, fragementContentView, topMarginOffset);

            if(!tosPassed)
            {
                // The uncheck is posted rather than done inside this change callback. When it
                // runs, it calls this method again with newState false, which only posts one more
                // validateAgreement.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        b.setChecked(false);
                    }
                });

                messageToaster.show(getString(R.string.message_tenant_message_post_agreement_validation_failed), mCroutonViewGroup);
            }
        }

        // Queued after the uncheck above, so it sees the final state. For example, ticking with an
        // empty last name queues the uncheck first, so this run reads false and paints the
        // agreement text red.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                validateAgreement();
            }
        });
    }


    @OnCheckedChanged({ R.id.checkBox_available_time_0, R.id.checkBox_available_time_1, R.id.checkBox_available_time_2, R.id.checkBox_available_time_3, R.id.checkBox_available_time_4 })
    public void onAvailableTimeChecked(CompoundButton button, boolean newState)
    {
        // Only a newly checked box changes the others; unchecking never cascades. Each
        // setChecked(false) below calls this method again with newState false, which only posts a
        // validation.
        if(newState)
        {
            if(button.getId() == R.id.checkBox_available_time_0)
            {
                // If the first option is checked, the other options should be unchecked.
                int checkBoxCount = mAvailableTimes.size();
                // Starts at 1 so box 0, the one just checked, stays ticked. For example, with
                // boxes 1 and 3 ticked, ticking box 0 clears both.
                for(int checkBoxIndex = 1; checkBoxIndex < checkBoxCount; checkBoxIndex++)
                {
                    mAvailableTimes.get(checkBoxIndex).setChecked(false);
                }
            }
            else
            {
                // If another option is checked, the first option should be unchecked.
                mAvailableTimes.get(0).setChecked(false);
            }
        }

        // Deferred so the count of checked boxes includes the unchecks made above.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                validateAvailableTimes();
            }
        });

    }


    @OnCheckedChanged({R.id.radioButton_gender_male, R.id.radioButton_gender_female})
    public void onGenderChecked(CompoundButton button, boolean newState)
    {
        // Fires for both the button that was unchecked and the one that was checked, so one tap
        // can queue two validateGender runs; both read the same final checked id.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                validateGender();
            }
        });
    }


    @OnClick(R.id.textView_agreement)
    public void onAgreementTextClicked(View view)
    {
        // A null presenter means no dialog is open, so repeated taps cannot stack agreement
        // dialogs.
        if(dialogPresenter == null)
        {
            MainApplication application = (MainApplication) getActivity().getApplication();
            Tracker tracker = application.getTracker(MainApplication.TrackerName.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("detail_function")
                    .setAction("tap")
                    .setLabel("detail_function_contact_leave_message_clause")
                    .build());

            WebViewDialogWrapper webViewDialogWrapper = new WebViewDialogWrapper(getActivity(), new WebViewDialogWrapper.WebViewDialogListener()
            {
                @Override
                public void onDismissed()
                {
                    dialogPresenter = null;
                }
            });

            webViewDialogWrapper.setTitleResId(R.string.dialog_title_tenant_message_post_agreement);
            // The name sent is last name followed by first name with no separator. Each value is
            // URL-encoded before being formatted in.
            webViewDialogWrapper.setUrl(String.format("https://member.rental-portal.example/mobile/private/personaldatastatement.aspx?n=%s&u=%s&p=%s",
                    Uri.encode(TextUtils.concat(mLastName.getText(), mFirstName.getText()).toString()),
                    Uri.encode(""),
                    Uri.encode(mMobilePhone.getText().toString())));

            dialogPresenter = new DialogPresenter(getActivity(), webViewDialogWrapper);
            dialogPresenter.create();
            dialogPresenter.show();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.tenant_message_post, menu);

        // Rebuilt after each invalidateOptionsMenu from refreshState, so send is disabled while a
        // post is in flight and one form cannot be posted twice.
        MenuItem sendItem = menu.findItem(R.id.action_send);
        if(sendItem != null)
        {
            switch(state)
            {
                case Idle:
                    sendItem.setEnabled(true);
                    break;

                case Posting:
                    sendItem.setEnabled(false);
                    break;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.action_send:
                sendMessage();
                break;
        }

        // The send action falls through to the superclass result, and other items such as Up are
        // left to it.
        return super.onOptionsItemSelected(item);
    }


    public final void loadPicture()
    {
        if(pictureUrl != null)
        {
            pictureTarget = new Target()
            {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                {
                    // The download can finish after the view is destroyed, when mBackground is no
                    // longer bound.
                    if(!viewAttached)
                    {
                        return;
                    }

                    applyBlur(bitmap);
                }


                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable)
                {

                }


                @Override public void onBitmapFailed(Drawable errorDrawable)
                {
                    Log.e(TAG, "Pic URL onBitmapFailed, url = " + pictureUrl);
                }
            };

            Picasso.with(getActivity()).load(pictureUrl).into(pictureTarget);
        }
        else
        {
            Log.e(TAG, "Pic URL is null");
        }
    }


    public final void fillAccountInfo()
    {
        AccountProvider accountProvider = AccountProvider.getInstance();

        // Leaves the form empty for guests and when no stored account record exists.
        if(!accountProvider.isLogin())
        {
            return;
        }

        AccountInfoRecord record = accountProvider.getAccountInfo();

        if(record == null)
        {
            return;
        }

        // Empty account values do not overwrite text already in the fields.
        setTextIfNotEmpty(mFirstName, record.firstName);
        setTextIfNotEmpty(mLastName, record.lastName);
        setTextIfNotEmpty(mMobilePhone, record.mobile);
        setTextIfNotEmpty(mEmail, record.eMail);

        // Stored gender 1 is male and 2 is female, the same codes sendMessage sends; any other
        // value leaves both buttons unchecked.
        selectGender(record.gender);
    }


    public final void selectGender(long gender)
    {
        switch((int) gender)
        {
            case 1:
                // performClick rather than setChecked, so the radio group and onGenderChecked
                // react as they would to a user tap.
                mGenderMale.performClick();
                break;

            case 2:
                mGenderFemale.performClick();
                break;
        }
    }


    public final void setTextIfNotEmpty(EditText editText, String text)
    {
        if(!TextUtils.isEmpty(text))
        {
            editText.setText(text);
        }
    }


    /**
     * Walks the tree depth-first and recurses into every nested ViewGroup. Only EditText children
     * get the enabled/disabled text color; other views only toggle their enabled flag.
     */
    public final void setGroupEnabled(boolean enabled, ViewGroup viewGroup)
    {
        for(int index = 0; index < viewGroup.getChildCount(); index++)
        {
            View childView = viewGroup.getChildAt(index);

            childView.setEnabled(enabled);

            if(childView instanceof EditText)
            {
                ((EditText) childView).setTextColor(enabled ? enabledTextColor : disabledTextColor);
            }

            if(childView instanceof ViewGroup)
            {
                setGroupEnabled(enabled, (ViewGroup) childView);
            }
        }
    }


    public final void applyBlur(Bitmap bitmap)
    {
        // Runs only when the view is attached, within the RenderScript lifetime from onCreate to
        // onDestroy.
        Bitmap blurredBitmap = BitmapUtils.blur(renderScript, bitmap, 15.0f);
        mBackground.setImageBitmap(blurredBitmap);
    }


    public final boolean validateGender()
    {
        Log.d(TAG, "validateGender invoked.");

        // -1 is the value this code treats as no button checked.
        int checkedId = mGender.getCheckedRadioButtonId();
        boolean genderChecked = checkedId != -1;

        if(genderChecked)
        {
            // Both buttons share one color, so the pair is marked red or cleared together.
            mGenderFemale.setTextColor(validTextColor);
            mGenderMale.setTextColor(validTextColor);
        }
        else
        {
            mGenderFemale.setTextColor(invalidTextColor);
            mGenderMale.setTextColor(invalidTextColor);
        }

        return genderChecked;
    }


    public final boolean validateAvailableTimes()
    {
        Log.d(TAG, "validateAvailableTimes invoked.");

        boolean atLeastOneChecked = false;
        // Stops at the first checked box, since one is enough to pass.
        for(CheckBox availableTime : mAvailableTimes)
        {
            if(availableTime.isChecked())
            {
                atLeastOneChecked = true;
                break;
            }
        }

        if(atLeastOneChecked)
        {
            mAvailableTimesLabel.setTextColor(validLabelColor);
        }
        else
        {
            mAvailableTimesLabel.setTextColor(invalidTextColor);
        }

        return atLeastOneChecked;
    }


    /**
     * Paints the agreement text green when ticked and red otherwise, and returns the ticked state.
     */
    public final boolean validateAgreement()
    {
        Log.d(TAG, "validateAgreement invoked.");

        boolean agreementChecked = mAgreement.isChecked();

        if(agreementChecked)
        {
            mAgreementText.setTextColor(validAgreementColor);
        }
        else
        {
            mAgreementText.setTextColor(invalidTextColor);
        }

        return agreementChecked;
    }


    public final void setupValidators()
    {
        // Holds color resource IDs, which the Validate objects use for their labels, unlike the
        // resolved ints in the color fields.
        TextColorHolder textHolder = new TextColorHolder();
        textHolder.sourceLabelColor = R.color.light_gray_1_alpha_100;
        textHolder.alertLabelColor = android.R.color.holo_red_light;

        form = new Form();

        ViewHolder lastNameHolder = new ViewHolder();
        lastNameHolder.sourceView = mLastName;
        lastNameHolder.labelView = mLastNameLabel;

        // errorCallback is a field initializer, so it is already set when this runs. Each
        // validator's error message is shown in the crouton area.
        lastNameValidate = new Validate(getActivity(), lastNameHolder, textHolder, errorCallback, null);

        lastNameValidate.addValidator(new NotEmptyValidator(getActivity(), R.string.hint_tenant_message_post_last_name));
        form.addValidates(lastNameValidate);

        ViewHolder firstNameHolder = new ViewHolder();
        firstNameHolder.sourceView = mFirstName;
        firstNameHolder.labelView = mFirstNameLabel;

        firstNameValidate = new Validate(getActivity(), firstNameHolder, textHolder, errorCallback, null);

        firstNameValidate.addValidator(new NotEmptyValidator(getActivity(), R.string.hint_tenant_message_post_first_name));
        form.addValidates(firstNameValidate);

        ViewHolder mobilePhoneHolder = new ViewHolder();
        mobilePhoneHolder.sourceView = mMobilePhone;
        mobilePhoneHolder.labelView = mMobilePhoneLabel;

        mobilePhoneValidate = new Validate(getActivity(), mobilePhoneHolder, textHolder, errorCallback, null);

        mobilePhoneValidate.addValidator(new PhoneValidator(getActivity(), R.string.hint_tenant_message_post_mobile_phone));
        // The phone and email fields use format validators; the three others only require
        // non-empty text.
        form.addValidates(mobilePhoneValidate);

        ViewHolder emailHolder = new ViewHolder();
        emailHolder.sourceView = mEmail;
        emailHolder.labelView = mEmailLabel;

        emailValidate = new Validate(getActivity(), emailHolder, textHolder, errorCallback, null);

        emailValidate.addValidator(new EmailValidator(getActivity(), R.string.hint_tenant_message_post_email));
        form.addValidates(emailValidate);

        ViewHolder messageHolder = new ViewHolder();
        messageHolder.sourceView = mMessageContent;
        messageHolder.labelView = mMessageContentLabel;

        messageValidate = new Validate(getActivity(), messageHolder, textHolder, errorCallback, null);

        messageValidate.addValidator(new NotEmptyValidator(getActivity(), R.string.hint_tenant_message_post_message));
        form.addValidates(messageValidate);
    }


    public final void setupActionBar()
    {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Requires the toolbar set in onCreateView; with no support action bar, this dereference
        // would fail.
        actionBar.setTitle(R.string.title_tenant_message_post);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    public void sendMessage()
    {
        Log.d(TAG, "onMessageSend invoked");

        // The array initializer runs every check, so every section is recolored, not just the
        // first failure. Each entry pairs by index with fragementContentView below, so both arrays
        // must keep the same length and order.
        boolean[] fragmentContentValid =
        {
             lastNameValidate.isValid(),
             firstNameValidate.isValid(),
             validateGender(),
             mobilePhoneValidate.isValid(),
             emailValidate.isValid(),
             validateAvailableTimes(),
             messageValidate.isValid(),
             validateAgreement()
        };

        View[] fragementContentView =
        {
             mLastNameLabel, mFirstNameLabel,
             mGender,
             mMobilePhoneLabel, mEmailLabel,
             mAvailableTimesLabel, mMessageContentLabel,
             mAgreement
        };

        int topMarginOffset = getResources().getDimensionPixelSize(R.dimen.top_margin_auto_scroll);
        // A false result means some section failed; the post stops, and state stays Idle.
        if(!ScrollHelper.scrollToIndex(mScrollView, fragmentContentValid, fragementContentView, topMarginOffset))
        {
            messageToaster.show(getString(R.string.message_tenant_message_post_form_validation_failed), mCroutonViewGroup);
            return;
        }

        messageToaster.clear();

        SyvaTixAPI dataApi = DataProvider.getInstance().getDefaultDataAPI();

        // With no API available, the method returns silently: nothing is sent and the form stays
        // editable.
        if(dataApi == null)
        {
            return;
        }

        MainApplication application = (MainApplication) getActivity().getApplication();
        Tracker tracker = application.getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("detail_function")
                .setAction("tap")
                .setLabel("detail_function_contact_leave_message_go")
                .build());

        // Set before the request so refreshState disables the form, shows the spinner and disables
        // the send item until a callback runs.
        state = PostState.Posting;
        refreshState();

        TenantMessage message = new TenantMessage();
        message.setRentID(rentId);
        message.setUserFirstName(mFirstName.getText().toString());
        message.setUserLastName(mLastName.getText().toString());

        long gender;
        switch(mGender.getCheckedRadioButtonId())
        {
            case R.id.radioButton_gender_male:
                gender = 1;
                break;

            case R.id.radioButton_gender_female:
                gender = 2;
                break;

            // The gender check above has already passed, so this default is reached only if the
            // group reports an ID other than the two buttons.
            default:
                gender = -1;
                break;
        }

        message.setUserGender(gender);
        message.setUserMobile(mMobilePhone.getText().toString());
        message.setUserEMail(mEmail.getText().toString());
        ArrayList<Long> freeTimes = new ArrayList<>();
        // Maps checked boxes to their values in order. For example, boxes 1 and 3 ticked give [1,
        // 3], and box 0 alone gives [0].
        for(int index = 0; index < mAvailableTimes.size(); index++)
        {
            if(mAvailableTimes.get(index).isChecked())
            {
                freeTimes.add(new Long(availableTimeValues[index]));
            }
        }

        message.setUserFreeTime(freeTimes);
        message.setMessageDesc(mMessageContent.getText().toString());

        // The array is read as latitude, longitude, altitude; with no fix, all three are sent as
        // the string "0.0".
        double[] location = LocationDataProvider.getInstance().getCurrentLocation();
        String lat = "0.0";
        String lng = "0.0";
        String alt = "0.0";
        if(location != null)
        {
            lat = Double.toString(location[0]);
            lng = Double.toString(location[1]);
            alt = Double.toString(location[2]);
        }

        dataApi.addMessage(null, lat, lng, alt, message, new Callback<TenantMessageCreateResult>()
        {
            @Override
            public void success(TenantMessageCreateResult tenantMessageCreateResult, Response response)
            {
                // The response can arrive after the view is destroyed, and then nothing is shown,
                // saved or finished.
                if(!viewAttached)
                {
                    return;
                }

                Toast.makeText(getActivity(), getString(R.string.message_tenant_message_post_form_post_successfully), Toast.LENGTH_SHORT).show();

                // Stores the new message ID locally before closing. State is not reset here
                // because the activity finishes.
                saveRecord(tenantMessageCreateResult.getMessageID());

                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fade_forward, R.anim.move_out_right);
            }


            @Override
            public void failure(RetrofitError error)
            {
                if(!viewAttached)
                {
                    return;
                }

                messageToaster.show(getString(R.string.message_tenant_message_post_form_post_failed), mCroutonViewGroup);

                // Returning to Idle re-enables the form and the send item, so the user can retry.
                state = PostState.Idle;
                refreshState();

                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG);
                errorHandler.handle(error);
            }
        });
    }


    public final void saveRecord(Long messageID)
    {
        // Saves the server message ID with the local send time through Sugar ORM. The loop below
        // only logs every stored record and changes nothing.
        TenantMessageRecord tenantMessageRecord = new TenantMessageRecord(messageID, new Date());
        tenantMessageRecord.save();

        Iterator<TenantMessageRecord> recordIterator = SugarRecord.findAll(TenantMessageRecord.class);
        while(recordIterator.hasNext())
        {
            TenantMessageRecord record = recordIterator.next();

            Log.d(TAG, "-------------Record Content--------------");
            Log.d(TAG, "record.getId() : " + record.getId());
            Log.d(TAG, "record.messageID : " + record.messageID);
            Log.d(TAG, "-----------------------------------------");
        }
    }


    public final void refreshState()
    {
        // Without a view, the state stays stored and is applied on the next onCreateView.
        if(!viewAttached)
        {
            return;
        }

        switch(state)
        {
            case Idle:
                setGroupEnabled(true, mScrollContent);
                hideLoading();
                break;

            case Posting:
                setGroupEnabled(false, mScrollContent);
                showLoading();
                break;
        }

        // Rebuilds the menu so onCreateOptionsMenu sets the send item to match the new state.
        getActivity().invalidateOptionsMenu();
    }


    /**
     * Shared by all five Validate objects, so every field error is shown in the same crouton area.
     */
    public ErrorMessageCallback errorCallback = new ErrorMessageCallback()
    {
        @Override
        public void onError(String s)
        {
            messageToaster.show(s, mCroutonViewGroup);
        }
    };


    public final void showLoading()
    {
        // Shown only in the Posting state, through refreshState.
        mLoadingView.setVisibility(View.VISIBLE);
    }


    public final void hideLoading()
    {
        mLoadingView.setVisibility(View.GONE);
    }
}
