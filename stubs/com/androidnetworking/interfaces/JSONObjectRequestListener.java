// Stand-in for Fast Android Networking (not served here): receives, on the main thread, the answer
// of a request as JSON, or its error.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
