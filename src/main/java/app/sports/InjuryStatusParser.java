package app.sports;

import java.util.Locale;

/** Companion of {@link InjuryStatus}; maps raw status text to a value. */
public final class InjuryStatusParser {
    public static InjuryStatus parse(final String raw) {
        final String trimmed = x9.j_2.p0(raw).toString();
        // Root locale keeps matching independent of device language, so "QUESTIONABLE" cannot
        // lower-case to a non-matching form.
        final Locale locale = Locale.ROOT;
        // lower-cases the trimmed text with the root locale
        final String lower = com.applovin.impl.V_2.j(locale, "ROOT", trimmed, locale, "toLowerCase(...)");
        switch (lower) {
            case "out":
                return InjuryStatus.OUT;
            case "q":
            case "qst":
            case "questionable":
                return InjuryStatus.QUESTIONABLE;
            // Any unrecognised text, including empty, falls back to DAY rather than failing.
            default:
                return InjuryStatus.DAY;
        }
    }

}
