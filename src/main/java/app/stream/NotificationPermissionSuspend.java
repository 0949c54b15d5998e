package app.stream;

import android.content.Context;

/**
 * Asks for POST_NOTIFICATIONS through permissionRequester when the check does not return 0.
 */
public final class NotificationPermissionSuspend extends h9.i_2 implements o9.e_2 {
    public final Context appContext;
    public final e.g_2 permissionRequester;

    public NotificationPermissionSuspend(Context context, e.g_2 permissionRequester, f9.c_2 completion) {
        super(2, completion);
        this.appContext = context;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new NotificationPermissionSuspend(this.appContext, this.permissionRequester, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotificationPermissionSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        // Any result other than 0 leads to a request, so a result of 0 sends none. The request is
        // not awaited here.
        if (w1.h_2.checkSelfPermission(this.appContext, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionRequester.a("android.permission.POST_NOTIFICATIONS");
        }
        return b9.z_2.a;
    }
}
