package com.evtenex.android.common.libs.validator.validate;

import android.content.Context;

import com.evtenex.android.common.libs.validator.AbstractValidate;
import com.evtenex.android.common.libs.validator.ErrorMessageCallback;
import com.evtenex.android.common.libs.validator.TextColorHolder;
import com.evtenex.android.common.libs.validator.ViewHolder;

/**
 * Valid when at least one of two fields is filled in. When both are empty, both labels get the
 * alert color.
 * 
 */
public class OrTwoRequiredValidate extends AbstractValidate {

	public Context mContext;

	public ViewHolder firstViewHolder;

	public ViewHolder secondViewHolder;

	public TextColorHolder colorHolder;

	/**
	 * The error message, resolved once from its resource id.
	 */
	public String mErrorMessageString;

	/**
	 * The message of the last failed check, empty after a passed one.
	 */
	public String errorMessage;

	/**
	 * Like {@link com.evtenex.android.common.libs.validator.Validate#isValid()}, isValid reports
	 * only through the label colors and errorMessage; the owner shows the message.
	 */
	public OrTwoRequiredValidate(Context context, ViewHolder firstViewHolder,
			ViewHolder secondViewHolder, TextColorHolder colorHolder,
			ErrorMessageCallback errorMessageCallback, int errorMessageRes) {
		mContext = context;
		this.firstViewHolder = firstViewHolder;
		this.secondViewHolder = secondViewHolder;
		this.colorHolder = colorHolder;
		mErrorMessageString = context.getString(errorMessageRes);
	}

	@Override
	public boolean isValid() {
		if (firstViewHolder.sourceView.getText().toString().trim().length() > 0
				|| secondViewHolder.sourceView.getText().toString().trim().length() > 0) {
			closeErrors();
			return true;
		}
		errorMessage = mErrorMessageString;
		setLabelColor(colorHolder.alertLabelColor);
		return false;
	}

	/**
	 * Gives both labels their source color back.
	 */
	public void closeErrors() {
		errorMessage = "";
		setLabelColor(colorHolder.sourceLabelColor);
	}

	private void setLabelColor(int colorRes) {
		int color = mContext.getResources().getColor(colorRes);
		firstViewHolder.labelView.setTextColor(color);
		secondViewHolder.labelView.setTextColor(color);
	}
}
