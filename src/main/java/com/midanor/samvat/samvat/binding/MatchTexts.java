/*
 * Turns report values into display strings for the binding classes. Numbers get one decimal place.
 * A null report object gives null text, which shows as empty in a text view.
 */
package com.midanor.samvat.samvat.binding;

import com.midanor.samvat.kundali.data.network.models.response.Conclusion;
import com.midanor.samvat.kundali.data.network.models.response.KootTotal;
import com.midanor.samvat.kundali.data.network.models.response.ManglikInfo;

import java.util.Locale;

/** Text the match report bindings show for the parts of a report. */
final class MatchTexts {

    private MatchTexts() {
    }

    /**
     * Locale.US keeps the decimal separator a dot whatever the device locale. For example, 72.25
     * gives "72.3".
     */
    static String number(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    static String percent(double value) {
        return number(value) + "%";
    }

    /**
     * For example, 18.5 points received out of 36 gives "18.5 / 36.0".
     */
    static String points(KootTotal total) {
        return total == null ? null : number(total.getReceived_points()) + " / " + number(total.getTotal_points());
    }

    static String report(Conclusion conclusion) {
        return conclusion == null ? null : conclusion.getReport();
    }

    /**
     * It takes a Boolean object, so a missing value returns null instead of throwing while
     * unboxing.
     */
    static String yesNo(Boolean value) {
        return value == null ? null : (value ? "Yes" : "No");
    }

    /**
     * For example, the name "Groom" with is_present true and 48.75 gives "Groom: Yes (48.8%)".
     */
    static String manglik(String name, ManglikInfo info) {
        return info == null ? null : name + ": " + yesNo(info.is_present()) + " (" + percent(info.getPercentage_manglik_present()) + ")";
    }
}
