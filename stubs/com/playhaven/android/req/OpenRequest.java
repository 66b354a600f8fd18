// Stand-in for the PlayHaven (Upsight) ad SDK: the server can't be reached, so a sent request
// gets no answer.
package com.playhaven.android.req;

import android.content.Context;

public class OpenRequest {

    public void send(Context context) {}

    protected void handleResponse(Context context, String response) {}
}
