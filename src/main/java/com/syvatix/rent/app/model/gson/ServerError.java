package com.syvatix.rent.app.model.gson;

import com.google.gson.annotations.Expose;

/**
 * <pre>
 * {
 *   "error": {
 *     "apiName": "ShowingSchedule",
 *     "errorCode": "5900",
 *     "message": "Service is locked."
 *   }
 * }
 * </pre>
 */
public class ServerError {

    /**
     * Must stay named error to match the lowercase key. It is null when the body carries no error
     * object.
     */
    @Expose
    public ServerError_ error;

    /**
     *
     * @return
     * The error
     */
    public ServerError_ getError() {
        return error;
    }

    /**
     *
     * @param error
     * The error
     */
    public void setError(ServerError_ error) {
        this.error = error;
    }

}
