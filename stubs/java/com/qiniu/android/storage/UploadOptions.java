/*
 * Stand-in for Qiniu's Android upload SDK (com.qiniu.android): the options of one upload. mimeType is sent as the
 * file's type; params and checkCrc are taken and unused.
 */
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {

    final String mimeType;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
