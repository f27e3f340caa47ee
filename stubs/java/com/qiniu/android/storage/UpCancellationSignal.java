/*
 * Stand-in for Qiniu's Android upload SDK (com.qiniu.android): asked while the file is sent; true stops the upload.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
