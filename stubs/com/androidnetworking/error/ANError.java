// Stand-in for Fast Android Networking (not served here): a request that failed, by a network error,
// an HTTP error status (with the body the server sent) or an answer that is not JSON.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
