// Stand-in for the code-scanner library's CodeScannerView (com.budiyev.android:code-scanner is not
// served). There is no camera here: the view stands for the preview, and a host (or test) hands it
// what the camera sees with showFrame(Bitmap); the CodeScanner attached to it decodes the frame.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private CodeScanner scanner;

    /**
     * The library's own attributes, such as the frame and mask settings, are not read here.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void attach(CodeScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * One camera frame. While the preview runs, the attached scanner decodes it and tells its
     * DecodeCallback of the code found; otherwise the frame is dropped, as a stopped camera sees
     * nothing.
     */
    public void showFrame(Bitmap frame) {
        if (scanner != null) {
            scanner.decodeFrame(frame);
        }
    }
}
