package app.sports;

import java.util.Locale;

/** Companion of {@link InjuryStatus}; maps raw status text to a value. */
public final class InjuryStatusParser {
    public static InjuryStatus parse(final String raw) {
        final String trimmed = kotlin.text.StringsKt.trim((CharSequence) raw).toString();
        // Root locale keeps matching independent of device language, so "QUESTIONABLE" cannot
        // lower-case to a non-matching form.
        // lower-cases the trimmed text with the root locale
        final String lower = trimmed.toLowerCase(Locale.ROOT);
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
