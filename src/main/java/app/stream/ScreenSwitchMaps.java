/*
 * Builds lookup arrays once, when the class loads, that map enum ordinals to small case numbers so
 * switches can use fixed labels. TV through STATS map to 1 to 4, ON_STOP to 1 and ON_START to 2,
 * and every unset slot stays 0.
 */
package app.stream;

import androidx.lifecycle.Lifecycle;
import app.sports.ui.SportsTab;

// Ordinal lookup tables used by switches over ScreenTab and Lifecycle.Event
public abstract class ScreenSwitchMaps {
    public static final int[] screenTabMap;
    public static final int[] lifecycleEventMap;

    static {
        int[] tabs = new int[SportsTab.values().length];
        // Each assignment sits in its own try, so a constant that is missing at runtime throws a
        // NoSuchFieldError that is swallowed. That leaves its slot at 0 while the other slots are
        // still filled.
        try {
            tabs[SportsTab.TV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tabs[SportsTab.SCORES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tabs[SportsTab.TABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tabs[SportsTab.STATS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        screenTabMap = tabs;
        // Only ON_STOP and ON_START get numbers; every other lifecycle event maps to 0.
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            events[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        lifecycleEventMap = events;
    }
}
