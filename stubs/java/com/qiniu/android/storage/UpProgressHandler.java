/*
 * Stand-in for Qiniu's Android upload SDK (com.qiniu.android): told the share of the file sent, from 0 to 1.
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {

    void progress(String key, double percent);
}
