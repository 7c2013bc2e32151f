/*
 * Turns a Retrofit failure into a user message plus a boolean telling the caller whether it was
 * dealt with. handle tries to read the error body as a ServerError. With no readable body it
 * treats the failure as a timeout; otherwise execute maps the last three digits of the server's
 * error code to one of the on* callbacks. Each callback shows the server message as a long toast,
 * when showToast is set and a context exists, and then calls onErrorHandled. That is an empty hook
 * for subclasses to override, alongside any single callback.
 */
package com.syvatix.rent.app.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.model.gson.ServerError;
import com.syvatix.rent.app.model.gson.ServerError_;

import retrofit.RetrofitError;

public class SyvaTixErrorHandler {
    public String tag;

    public Context context;
    public boolean showToast;

    /**
     * Defaults: the tag is this class's simple name and toasts are shown.
     */
    public SyvaTixErrorHandler(Context context) {
        this(context, SyvaTixErrorHandler.class.getSimpleName());
    }

    public SyvaTixErrorHandler(Context context, String tag) {
        this(context, tag, true);
    }

    public SyvaTixErrorHandler(Context context, String tag, boolean showToast) {
        this.context = context;
        this.tag = tag;
        this.showToast = showToast;
    }

    /**
     * 處理 RetrofitError
     */
    public boolean handle(RetrofitError error) {
        boolean isHandled = false;
        if (error != null) {
            Log.e(tag, "Error message = " + error.getMessage());
            Log.e(tag, "CHECK POINT : Has response.");
            ServerError body = null;
            try {
                // Parse failures are caught and leave body null, which sends the error down the
                // timeout branch below.
                body = (ServerError) error.getBodyAs(ServerError.class);
            } catch (Exception e) {
                Log.e(tag, "Server response is incorrect.");
            }
            if (body != null) {
                Log.e(tag, "CHECK POINT : Has proper body.");
                ServerError_ serverError = body.getError();
                if (serverError != null) {
                    Log.e(tag, "CHECK POINT : Has proper error object.");
                    isHandled = execute(serverError);
                }
            } else {
                onTimeOut();
                isHandled = true;
            }
        }
        return isHandled;
    }

    private boolean execute(ServerError_ serverError) {
        // 錯誤識別碼
        String code = serverError.getCode();
        // 錯誤訊息
        String message = serverError.getMessage();
        // 備註
        String description = serverError.getDescription();

        int errorCode = -1;
        if (code == null) {

            return false;

        } else {
            try {
                // Only the last three characters count, so "E006" gives 6 and calls
                // onMemberTokenExpired. A code shorter than three characters, or with non-digits
                // in that place, throws; the exception is caught and leaves -1, so execute returns
                // false.
                errorCode = Integer.parseInt(code.substring(code.length() - 3));
            } catch (Exception e) {
                Log.e(tag, "Error code of server response is incorrect.");
            }
        }

        boolean isHandled = false;


        // -1 marks a code that could not be parsed. Any other value outside 1 to 10 goes to
        // onUnknownError.
        if (errorCode != -1) {
            // 判定錯誤屬性
            if (errorCode == parse("001")) {
                onParameterIsMissing(code, message, description);
            } else if (errorCode == parse("002")) {
                onParameterIsEmpty(code, message, description);
            } else if (errorCode == parse("003")) {
                onParameterSizeIsOverLimit(code, message, description);
            } else if (errorCode == parse("004")) {
                onMemberTokenIsEmpty(code, message, description);
            } else if (errorCode == parse("005")) {
                onOSTypeIsIncorrect(code, message, description);
            } else if (errorCode == parse("006")) {
                onMemberTokenExpired(code, message, description);
            } else if (errorCode == parse("007")) {
                onParameterIsIncorrect(code, message, description);
            } else if (errorCode == parse("008")) {
                onParameterTypeIsIncorrect(code, message, description);
            } else if (errorCode == parse("009")) {
                onCoordinatesIsIncorrect(code, message, description);
            } else if (errorCode == parse("010")) {
                onLoginIsRequired(code, message, description);
            } else {
                onUnknownError(code, message, description);
            }
            isHandled = true;
        }

        return isHandled;
    }

    /**
     * Turns the literal code suffixes into ints, so "010" compares equal to a parsed 10.
     */
    private int parse(String codeString) {
        return Integer.parseInt(codeString);
    }

    /**
     * Empty hook that runs after every callback, including the timeout one; override it to react
     * once any error has been handled.
     */
    public void onErrorHandled() {

    }

    /**
     * The context check is needed because the message comes from a string resource; showToast
     * checks again before displaying it.
     */
    public void onTimeOut() {
        if (context != null) {
            showToast(context.getString(R.string.error_message_timeout));
        }
        onErrorHandled();
    }

    /**
     * Like the other code callbacks, this shows the message the server sent and then calls
     * onErrorHandled. Override a single callback to react to that code alone.
     */
    public void onParameterIsMissing(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onParameterIsEmpty(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onParameterSizeIsOverLimit(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onMemberTokenIsEmpty(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onOSTypeIsIncorrect(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onMemberTokenExpired(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onParameterIsIncorrect(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onParameterTypeIsIncorrect(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onCoordinatesIsIncorrect(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onLoginIsRequired(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    public void onUnknownError(String code, String message, String description) {

        showToast(message);
        onErrorHandled();
    }

    /**
     * The toast is skipped when showToast is false or the context is null, but the callbacks still
     * run onErrorHandled.
     */
    private void showToast(String toastString) {
        if (showToast && context != null) {
            Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
        }
    }
}
