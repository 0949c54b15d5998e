/*
 * Runs a connectivity check and returns a NetworkStatus as the coroutine result. It first probes a
 * fixed public host, and a failure there yields OFFLINE. The ad-host probe runs only when the
 * cached preferences exist and hold adblock_check as true; otherwise the result is NONE. The probe
 * calls isHostReachable once for each host in ConfigLists.adDomains and counts the failures.
 */
package app.stream;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;

public final class NetworkStatusSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context appContext;

    public NetworkStatusSuspend(Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.appContext = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NetworkStatusSuspend(this.appContext, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetworkStatusSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (!NotificationHelper.isHostReachable("www.google.com")) {
            return NetworkStatus.OFFLINE;
        }
        SharedPreferences sharedPreferences = AppState.cachePrefs;
        // A null cachePrefs is treated the same as the flag being false, so the ad-host probe is
        // skipped until preferences are available.
        if (sharedPreferences != null ? !sharedPreferences.getBoolean("adblock_check", false) : true) {
            return NetworkStatus.NONE;
        }
        // Count the ad hosts that cannot be reached
        List list = ConfigLists.adDomains;
        Iterator it = list.iterator();
        int unreachable = 0;
        while (it.hasNext()) {
            if (!NotificationHelper.isHostReachable((String) it.next())) {
                unreachable++;
            }
        }
        // With the three listed hosts, all three must fail for DNS_BLOCKED. Two failures give a
        // count of 2, which is below 3, so the result is NONE. A longer host list would let a
        // partial failure reach 3.
        if (unreachable >= 3) {
            return NetworkStatus.DNS_BLOCKED;
        }
        return NetworkStatus.NONE;
    }
}
