// Stand-in for the keep-alive library's entry (com.alive.v2.Alive2Entry): starts the activity from the given context.
package com.alive.v2;

import android.content.Context;
import android.content.Intent;

public class Alive2Entry {

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
