// Stand-in for the code-scanner library's DecodeCallback (com.budiyev.android:code-scanner is not served):
// told of each code the scanner decodes.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    /**
     * Called on the thread that delivered the frame (the real scanner uses its decoder thread).
     */
    void onDecoded(Result result);
}
