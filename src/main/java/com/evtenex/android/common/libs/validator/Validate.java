/*
 * Checks a text view's content against a list of validators, stopping at the first one that fails.
 * On failure it keeps that validator's message and shows the alert color on the label, or on the
 * hint when there is no label. isValid also registers this object as the view's focus and text
 * listener. After that, gaining focus re-runs the checks and passes any message to the error
 * callback, and editing restores the label color. closeError suspends the checks until openError
 * is called.
 */
package com.evtenex.android.common.libs.validator;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The validate class that contains many rules.
 * 
 */
public class Validate extends AbstractValidate implements View.OnFocusChangeListener,
		TextWatcher {

	/**
	 * Context
	 */
	public Context mContext;

	/**
	 * Constant holds the color of label
	 */
	public TextColorHolder colorHolder;

	/**
	 * The list saving {@link AbstractValidator}.
	 */
	public List<AbstractValidator> mValidators;

	/**
	 * ViewHolder for finding components on the ui
	 */
	public ViewHolder viewHolder;

	/**
	 * Callback for executing when occurring error message.
	 */
	public ErrorMessageCallback errorMessageCallback;

	/**
	 * Callback for executing when text changed after isValid is executed
	 */
	public SubOnTextChangeCallback textChangeCallback;

	/**
	 * String holds the error message.
	 */
	public String errorMessage;

	/**
	 * Boolean for keeping the error message is pass to outside.
	 */
	public boolean errorHasClosed;

	/**
	 * Constructor
	 */
	public Validate(Context context, ViewHolder viewHolder,
			TextColorHolder colorHolder,
			ErrorMessageCallback errorMessageCallback,
			SubOnTextChangeCallback textChangeCallback) {
		mValidators = new ArrayList<AbstractValidator>();
		mContext = context;
		this.viewHolder = viewHolder;
		this.colorHolder = colorHolder;
		this.errorMessageCallback = errorMessageCallback;
		this.textChangeCallback = textChangeCallback;
		// Checks run only while this is false; closeError sets it and openError clears it.
		errorHasClosed = false;
	}

	/**
	 * Adds a validator
	 */
	public void addValidator(final AbstractValidator validator) {
		// Validators run in the order they were added, and the first failing one decides the
		// message.
		mValidators.add(validator);
	}

	/**
	 * Determines if the source view's text is valid or not.
	 * 
	 * @return True if the source is valid, false otherwise.
	 */
	@Override
	public boolean isValid() {
		// When errors are closed, no check runs and the method falls through to return true.
		if (!errorHasClosed) {
			viewHolder.sourceView.setOnFocusChangeListener(this);
			// The watcher is removed before it is added so that repeated isValid calls leave only
			// one registration, and afterTextChanged fires once per edit.
			viewHolder.sourceView.removeTextChangedListener(this);
			viewHolder.sourceView.addTextChangedListener(this);
			// An empty list passes. Validators after the first failure are not run.
			for (AbstractValidator validator : mValidators) {
				try {
					if (!validator.isValid(viewHolder.sourceView.getText()
							.toString())) {
						// The message is kept here so that onFocusChange can hand it to the error
						// callback.
						errorMessage = validator.getMessage();
						if (viewHolder.labelView != null) {
							viewHolder.labelView.setTextColor(mContext
									.getResources().getColor(
											colorHolder.alertLabelColor));
						} else {
							// Without a label the hint is recolored instead, so the source view
							// needs a hint on this path.
							CharSequence sourceHint = viewHolder.sourceView
									.getHint();
							String sourceHintString = sourceHint.toString();
							// The color resource is read as text, upper-cased, and stripped of its
							// first two characters. For example, "#ffff0000" becomes "FF0000",
							// which gives "#FF0000".
							String alertColor = "#"
									+ mContext
											.getResources()
											.getString(
													colorHolder.alertLabelColor)
											.toUpperCase().substring(2);
							viewHolder.sourceView.setHint(Html
									.fromHtml("<font color='" + alertColor
											+ "'>" + sourceHintString
											+ "</font> "));
						}
						return false;
					}
				} catch (ValidatorException e) {
					// A thrown ValidatorException counts as a failure, and its own message is
					// reported.
					e.printStackTrace();
					errorMessage = e.getMessage();
					if (viewHolder.labelView != null) {
						viewHolder.labelView.setTextColor(mContext
								.getResources().getColor(
										colorHolder.alertLabelColor));
					} else {
						CharSequence sourceHint = viewHolder.sourceView
								.getHint();
						String sourceHintString = sourceHint.toString();
						String alertColor = "#"
								+ mContext
										.getResources()
										.getString(colorHolder.alertLabelColor)
										.toUpperCase().substring(2);
						viewHolder.sourceView.setHint(Html.fromHtml("<font color='"
								+ alertColor
								+ "'>"
								+ sourceHintString
								+ "</font> "));
					}
					return false;
				}
			}
		}
		// This is reached when every check passes or errors are closed. Only the label color is
		// reset here; a recolored hint stays as it is.
		errorMessage = "";
		if (viewHolder.labelView != null) {
			viewHolder.labelView.setTextColor(mContext.getResources().getColor(
					colorHolder.sourceLabelColor));
		}
		return true;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus triggers validation; losing focus does nothing.
		if (hasFocus) {
			if (!isValid()) {
				errorMessageCallback.onError(errorMessage);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The sub-callback is optional and runs before the label color is reset.
		if (textChangeCallback != null) {
			textChangeCallback.afterTextChange(s);
		}
		// Editing clears the label alert at once without validating again.
		if (viewHolder.labelView != null) {
			viewHolder.labelView.setTextColor(mContext.getResources().getColor(
					colorHolder.sourceLabelColor));
		}
	}

	public TextView getSource() {
		return viewHolder.sourceView;
	}

	public void closeError() {
		errorMessage = "";
		if (viewHolder.labelView != null) {
			viewHolder.labelView.setTextColor(mContext.getResources().getColor(
					colorHolder.sourceLabelColor));
		}
		// Until openError is called, isValid returns true without checking.
		errorHasClosed = true;
	}

	public void openError() {
		// This does not re-run the checks; the next isValid call does.
		errorHasClosed = false;
	}
}
