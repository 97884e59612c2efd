// Stand-in for pdfium-android (com.shockwave.pdfium; its native library is built for Android only): the
// document needs a password that was not given or is wrong.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
