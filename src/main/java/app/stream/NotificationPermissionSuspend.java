/*
 * Requests notification permission from a coroutine. It checks POST_NOTIFICATIONS against the
 * captured context and, when it is not granted, launches the captured ActivityResultLauncher with
 * that permission name. The outcome of the request goes to whatever callback the launcher was
 * registered with, not here. This body returns Unit right after launching.
 */
package app.stream;

import android.content.Context;

public final class NotificationPermissionSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context appContext;
    public final androidx.activity.result.ActivityResultLauncher permissionRequester;

    public NotificationPermissionSuspend(Context context, androidx.activity.result.ActivityResultLauncher permissionRequester, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.appContext = context;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NotificationPermissionSuspend(this.appContext, this.permissionRequester, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotificationPermissionSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Any result other than PERMISSION_GRANTED triggers the request, so each run while the
        // permission is missing launches it again.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.appContext, android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            this.permissionRequester.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        return kotlin.Unit.INSTANCE;
    }
}
