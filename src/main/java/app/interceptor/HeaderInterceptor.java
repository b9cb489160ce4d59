package app.interceptor;

import android.content.Context;

import com.telvolin.who_calls.base.Marker;

/**
 * The date-time helper and the app context, handed together to the spam-report code.
 */
public final class HeaderInterceptor {
    public final Marker dateTimeHelper;
    public final Context context;

    public HeaderInterceptor(Marker dateTimeHelper, Context context) {
        this.dateTimeHelper = dateTimeHelper;
        this.context = context;
    }
}
