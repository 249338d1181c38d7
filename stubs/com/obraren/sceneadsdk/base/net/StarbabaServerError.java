// Stand-in for the maker's ad SDK: a server error with the server's error code and message.
package com.obraren.sceneadsdk.base.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {

    private String message;

    /** The server's error code; nothing reads it from this stand-in. */
    public void setErrorCode(int errorCode) {
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
