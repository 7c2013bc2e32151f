/*
 * A dialog for editing a transport station: a station name and a walk time chosen on a SeekBar,
 * shown as a minute label. Callers set the title, hint, name, walk time and station id, and
 * onViewCreated copies these values into the bound views. Confirm validates the input and reports
 * the station id, the name (null when empty) and the minutes to a TransportationListener; cancel
 * and dismiss use separate callbacks. Views exist only between onViewCreated and onDestroyView.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;

import unnamed.BaseDialogWrapper;
import unnamed.KeyboardUtils;

public class TransportationDialogWrapper extends BaseDialogWrapper implements SeekBar.OnSeekBarChangeListener {

    // variables
    public String stationName;
    /**
     * Walk time in minutes; onViewCreated turns it into a seek bar step.
     */
    public int walkTime;
    /**
     * Returned unchanged in onTransportationConfirmed; nothing else here reads it.
     */
    public int stationId;

    public TransportationListener listener;

    public int titleResId;
    public int hintResId;

    /**
     * The label resource last chosen in onProgressChanged.
     */
    public int selectedWalkTimeResId;

    public Unbinder unbinder;

    // view
    @BindView(R.id.editText_station_name_transportation_dialog)
    public EditText editTextStationName;
    @BindView(R.id.textView_walk_time_transportation_dialog)
    public TextView textViewWalkTime;
    @BindView(R.id.seekBar_walk_time_transportation_dialog)
    public SeekBar seekBarWalkTime;

    /**
     * Indexed directly by seek bar progress, e.g. progress 3 selects number15; five entries cover
     * progress 0 to 4.
     */
    public int[] walkTimeResIds = new int[]{
            R.string.number0,
            R.string.number5,
            R.string.number10,
            R.string.number15,
            R.string.number20
    };

    public TransportationDialogWrapper(Context context, TransportationListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_transportation;
    }

    @Override
    public int getTitleResId() {
        // Stays 0 until setTitleResId is called.
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setHintResId(int hintResId) {
        this.hintResId = hintResId;
    }

    /**
     * Name, hint and walk time are read only in onViewCreated, so these setters must run before
     * the view is created for their values to appear.
     */
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setWalkTime(int walkTime) {
        this.walkTime = walkTime;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        listener.onTransportationDialogDismissed();
    }

    @OnClick(R.id.linearLayout_confirm_button)
    public void btnOK(View view) {
        String stationNameFinal = editTextStationName.getText().toString();
        // each seek bar step stands for five minutes
        int walkTimeFinal = seekBarWalkTime.getProgress() * 5;

        // A walk time without a name is rejected with a warning toast. A name without a time is
        // accepted, and so are both empty, reported as null and 0. For example, an empty name at
        // progress 2 gives 10 minutes and the toast.
        if (stationNameFinal.equals("") && walkTimeFinal != 0) {
            Toast.makeText(activity, R.string.warning_transportation_dialog, Toast.LENGTH_SHORT).show();

        } else {
            if (stationNameFinal.equals("")) {
                // An empty name becomes null, which tells the listener that no station was given.
                stationNameFinal = null;
            }

            KeyboardUtils.hideKeyboard(activity, new EditText[]{editTextStationName});

            listener.onTransportationConfirmed(stationId, stationNameFinal, walkTimeFinal);
        }
    }

    @OnClick(R.id.linearLayout_cancel_button)
    public void btnCancel(View view) {
        KeyboardUtils.hideKeyboard(activity, new EditText[]{editTextStationName});
        listener.onTransportationCancelled();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        unbinder = ButterKnife.bind(this, view);

        editTextStationName.setHint(hintResId);
        editTextStationName.setText(stationName);
        // The listener is attached before setProgress so the label gets filled. The callback only
        // fires if the progress actually changes, so the label is also filled explicitly.
        seekBarWalkTime.setOnSeekBarChangeListener(this);
        // Integer division rounds down: a walkTime of 12 gives progress 2, shown as 10 minutes.
        // setProgress keeps the value within the bar's range.
        seekBarWalkTime.setProgress(walkTime / 5);
        onProgressChanged(seekBarWalkTime, seekBarWalkTime.getProgress(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and programmatic changes, since fromUser is ignored. The number
        // string is inserted into format_time_unit_minute.
        selectedWalkTimeResId = walkTimeResIds[progress];
        textViewWalkTime.setText(String.format(activity.getString(R.string.format_time_unit_minute), activity.getString(selectedWalkTimeResId)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Confirm passes the minutes as an int, and the name as null when the field was left empty.
     */
    public interface TransportationListener {
        void onTransportationConfirmed(int stationId, String stationNameFinal, int walkTimeFinal);

        void onTransportationDialogDismissed();

        void onTransportationCancelled();
    }

}
