/*
 * Callback that receives the running total of bytes transferred.
 */
package com.syvatix.rent.app.model;

public interface ProgressListener {
    public void transferred(long num);
}
