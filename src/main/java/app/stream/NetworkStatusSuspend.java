package app.stream;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;

public final class NetworkStatusSuspend extends h9.i_2 implements o9.e_2 {
    public final Context appContext;

    public NetworkStatusSuspend(Context context, f9.c_2 completion) {
        super(2, completion);
        this.appContext = context;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new NetworkStatusSuspend(this.appContext, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetworkStatusSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        // The reachability check runs first, so without it no preference read or ad-host probe
        // happens.
        if (!NotificationHelper.isHostReachable("www.google.com")) {
            return NetworkStatus.OFFLINE;
        }
        SharedPreferences sharedPreferences = android.support.v4.media.session.b_2.e;
        // Missing preferences (null) count as disabled, the same as adblock_check being false.
        if (sharedPreferences != null ? !sharedPreferences.getBoolean("adblock_check", false) : true) {
            return NetworkStatus.NONE;
        }
        // Count the ad hosts that cannot be reached
        List list = ConfigLists.adDomains;
        Iterator it = list.iterator();
        int unreachable = 0;
        // Every host is probed, even after the threshold is reached.
        while (it.hasNext()) {
            if (!NotificationHelper.isHostReachable((String) it.next())) {
                unreachable++;
            }
        }
        // With the three current adDomains, all of them must fail. For example, 2 unreachable
        // still gives NONE.
        if (unreachable >= 3) {
            return NetworkStatus.DNS_BLOCKED;
        }
        return NetworkStatus.NONE;
    }
}
