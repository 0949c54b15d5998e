/*
 * Zero-argument callback that runs one of four activity actions chosen by action: toggle
 * fullscreen, back, enter picture-in-picture, or finish. The fullscreen and back actions read and
 * write the activity's systemBarsHidden state and then set the requested orientation and call
 * applyFullscreen to match it. This keeps the state, the orientation and the system bars in step.
 */
package app.player;

import androidx.compose.runtime.MutableState;

import android.app.PictureInPictureParams;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Rational;

import com.dravorio.escape.labg.save.player.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActionCallback implements Function0 {
    public final PlayerActivity activity;
    public final int action;

    public PlayerActionCallback(PlayerActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Unit r = Unit.INSTANCE;
        PlayerActivity act = activity;
        switch (action) {
            case 0:
                MutableState current = act.systemBarsHidden;
                boolean wasHidden = (Boolean) current.getValue();
                boolean newValue = !wasHidden;
                current.setValue(newValue);
                // 6 = sensor landscape, 1 = portrait
                if (!wasHidden) {
                    // Reached only when entering fullscreen. Leaving it keeps the portrait value
                    // set at the start of invoke.
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                }
                act.setRequestedOrientation(orientation);
                act.applyFullscreen(newValue);
                break;
            case 1:
                MutableState current2 = act.systemBarsHidden;
                // With fullscreen on, back only leaves fullscreen. The activity finishes only on a
                // back press while the bars are shown.
                if ((Boolean) current2.getValue()) {
                    Boolean off = Boolean.FALSE;
                    current2.setValue(off);
                    act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    act.applyFullscreen(false);
                } else {
                    act.finish();
                }
                break;
            case 2:
                // PictureInPictureParams needs API 26, so on older systems or devices without the
                // feature this action does nothing.
                if (Build.VERSION.SDK_INT >= 26 && act.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    try {
                        // A 16:9 window is requested, and any Throwable raised here is caught and
                        // ignored, which leaves the activity as it was.
                        act.enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build());
                    } catch (Throwable t2) {
                    }
                }
                break;
            default:
                // Any type other than 0 to 2, such as type 3 used by the stream placeholder's
                // exit, finishes the activity.
                act.finish();
                break;
        }
        return r;
    }
}
