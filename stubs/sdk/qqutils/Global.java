// Stand-in for the QQ open SDK's Global: the application context the SDK was created with.
package qqutils;

import android.content.Context;

public final class Global {
    public static Context context;
}
