/*
 * onCreateView builds a fixed frame of header, content area and OK/Cancel row; showView then fills
 * the content area with one level and turns on only the parts that level uses. Picker views call
 * back through the PickerController methods: a first-level pick calls showView again for its
 * second level, and a second-level pick reports and dismisses. The date level keeps year, month
 * and day in fields as they change, and reportDate sends them. Setters must run before the view is
 * created, since the initial view, year range and DataAPI are read then.
 */
package com.fourmob.picker;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fourmob.picker.area.DistrictDataObject;
import com.fourmob.picker.area.DistrictPickerView;
import com.fourmob.picker.area.MRTDataObject;
import com.fourmob.picker.area.MRTPickerView;
import com.fourmob.picker.area.ParseRawDataAsyncTask;
import com.fourmob.picker.model.DataAPI;

import java.util.Calendar;

/**
 * One dialog for three pickers, chosen with setInitialView before show: a date (0), a county then
 * one of its districts (2), or an MRT line then one of its stations (4). The area and MRT levels
 * read their lists from the DataAPI given with setDataAPI. A date is reported to the
 * OnDateSetListener, a district to the AreaDialogListener and a station to the
 * OnMrtSelectedListener; the dialog then closes.
 */
public class PickerDialog extends DialogFragment implements PickerController {
	public static final int DATE_VIEW = 0;
	public static final int COUNTY_VIEW = 2;
	/**
	 * Each second level is its first level plus one; the back header in showView relies on this to
	 * step up with view - 1.
	 */
	public static final int DISTRICT_VIEW = 3;
	public static final int MRT_LINE_VIEW = 4;
	public static final int MRT_STATION_VIEW = 5;

	public interface OnDateSetListener {
		void onDateSet(PickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
	}

	public interface AreaDialogListener {
		void onAreaSelected(DistrictDataObject selectedObject);
	}

	public interface OnMrtSelectedListener {
		void onMrtSelected(MRTDataObject selectedObject);
	}

	/**
	 * Any of these may stay unset; each report checks for null and dismisses the dialog either
	 * way.
	 */
	private OnDateSetListener dateSetListener;
	private AreaDialogListener areaDialogListener;
	private OnMrtSelectedListener mrtSelectedListener;
	private DataAPI dataAPI;

	/**
	 * Values other than 2 to 5 fall to the date picker in showView's default case, so 1 also shows
	 * a date.
	 */
	private int initialView = DATE_VIEW;
	private int minYear = 1900;
	private int maxYear = 2100;
	private boolean vibrate = true;
	private boolean closeOnSingleTapDay = false;
	private long lastVibrate;

	private int year;
	private int month;
	private int day;

	private TextView header;
	private FrameLayout content;
	private LinearLayout buttons;

	public static PickerDialog newInstance(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
		PickerDialog dialog = new PickerDialog();
		dialog.dateSetListener = listener;
		dialog.year = year;
		dialog.month = month;
		dialog.day = day;
		dialog.vibrate = vibrate;
		return dialog;
	}

	public void setAreaDialogListener(AreaDialogListener listener) {
		this.areaDialogListener = listener;
	}

	public void setMRTDialogListener(OnMrtSelectedListener listener) {
		this.mrtSelectedListener = listener;
	}

	public void setDataAPI(DataAPI dataAPI) {
		this.dataAPI = dataAPI;
	}

	/**
	 * 0 date, 2 county and district, 4 MRT line and station.
	 */
	public void setInitialView(int initialView) {
		// Read only in onCreateView, so a call after the view exists changes nothing until the
		// view is rebuilt.
		this.initialView = initialView;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	/**
	 * When true, tapping a day reports it at once; otherwise the OK button does.
	 */
	public void setCloseOnSingleTapDay(boolean closeOnSingleTapDay) {
		this.closeOnSingleTapDay = closeOnSingleTapDay;
	}

	public void setYearRange(int minYear, int maxYear) {
		// Equal years are allowed: setYearRange(2000, 2000) limits the picker to that one year.
		if (maxYear < minYear) {
			throw new IllegalArgumentException("Year end must be larger than year start");
		}
		this.minYear = minYear;
		this.maxYear = maxYear;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getDialog() is null when the fragment is not shown as a dialog, and then there is no
		// title bar to remove.
		if (getDialog() != null) {
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		Context context = getActivity();
		int padding = dp(16);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);

		header = new TextView(context);
		header.setPadding(padding, padding, padding, padding);
		header.setTextSize(18f);
		root.addView(header, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		content = new FrameLayout(context);
		root.addView(content, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.END);
		Button cancel = new Button(context);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the date now stored in the fields, which is the one given to newInstance
				// if the user changed nothing.
				reportDate();
			}
		});
		buttons.addView(cancel);
		buttons.addView(ok);
		root.addView(buttons, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// No parent item: the start level lists everything, or shows the date.
		showView(initialView, null);
		return root;
	}

	/**
	 * selectedItem is the county or line whose children a second level lists.
	 */
	private void showView(final int view, String selectedItem) {
		// Resets the header and buttons each time, so a level shows only what its own case turns
		// back on.
		content.removeAllViews();
		buttons.setVisibility(View.GONE);
		header.setVisibility(View.GONE);
		header.setOnClickListener(null);
		Context context = getActivity();
		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dp(320));
		switch (view) {
			case COUNTY_VIEW:
			case DISTRICT_VIEW: {
				// One view class serves both levels; the sort mode decides whether it lists
				// counties or districts.
				DistrictPickerView picker = new DistrictPickerView(context, this, view == COUNTY_VIEW
						? ParseRawDataAsyncTask.SORT_BY_COUNTY : ParseRawDataAsyncTask.SORT_BY_DISTRICT);
				content.addView(picker, gridParams);
				// selectedItem is null at the county level and the picked county at the district
				// level; dataAPI must already be set by setDataAPI.
				picker.startParsingTask(context, selectedItem, dataAPI);
				break;
			}
			case MRT_LINE_VIEW:
			case MRT_STATION_VIEW: {
				MRTPickerView picker = new MRTPickerView(context, this, view == MRT_LINE_VIEW
						? ParseRawDataAsyncTask.SORT_BY_MRT_LINE : ParseRawDataAsyncTask.SORT_BY_MRT_STATION);
				content.addView(picker, gridParams);
				picker.startParsingTask(context, selectedItem, dataAPI);
				break;
			}
			default: {
				DatePicker datePicker = new DatePicker(context);
				Calendar min = Calendar.getInstance();
				// The bounds span the whole year range, e.g. 1 Jan 1900 00:00:00 to 31 Dec 2100
				// 23:59:59 by default.
				min.set(minYear, Calendar.JANUARY, 1, 0, 0, 0);
				Calendar max = Calendar.getInstance();
				max.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
				datePicker.setMinDate(min.getTimeInMillis());
				datePicker.setMaxDate(max.getTimeInMillis());
				datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker picker, int y, int m, int d) {
						year = y;
						month = m;
						day = d;
						tryVibrate();
						// With no OK button shown, a tap on a day is the answer, so it is reported
						// here.
						if (closeOnSingleTapDay) {
							reportDate();
						}
					}
				});
				content.addView(datePicker);
				if (!closeOnSingleTapDay) {
					buttons.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
		// A second level shows its parent as a header; tapping it goes back to the first level.
		if ((view == DISTRICT_VIEW || view == MRT_STATION_VIEW) && selectedItem != null) {
			// The angle mark before the parent name shows the header as a way back.
			header.setText("\u2039 " + selectedItem);
			header.setVisibility(View.VISIBLE);
			header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// view - 1 turns 3 into 2 and 5 into 4; null makes the first level list
					// everything again.
					showView(view - 1, null);
				}
			});
		}
	}

	private void reportDate() {
		if (dateSetListener != null) {
			dateSetListener.onDateSet(this, year, month, day);
		}
		dismiss();
	}

	@Override
	public void onCountySelected(String county) {
		tryVibrate();
		// The county name becomes both the filter of the district list and the back header text.
		showView(DISTRICT_VIEW, county);
	}

	@Override
	public void onDistrictSelected(DistrictDataObject district) {
		tryVibrate();
		if (areaDialogListener != null) {
			areaDialogListener.onAreaSelected(district);
		}
		dismiss();
	}

	@Override
	public void onMrtLineSelected(String lineName) {
		tryVibrate();
		showView(MRT_STATION_VIEW, lineName);
	}

	@Override
	public void onMrtStationSelected(MRTDataObject station) {
		tryVibrate();
		if (mrtSelectedListener != null) {
			mrtSelectedListener.onMrtSelected(station);
		}
		dismiss();
	}

	/**
	 * A short tick per pick, at most one each 125 ms.
	 */
	private void tryVibrate() {
		if (!vibrate || getActivity() == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		// Picks at 1000 and 1100 ms vibrate once, since 100 is under 125; lastVibrate moves only
		// when a vibration happens.
		if (now - lastVibrate >= 125L) {
			Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null) {
				vibrator.vibrate(5L);
			}
			lastVibrate = now;
		}
	}

	private int dp(int value) {
		// Adds 0.5 before truncating to round to the nearest pixel: 5 at density 1.5 gives 7.5 +
		// 0.5 = 8.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
