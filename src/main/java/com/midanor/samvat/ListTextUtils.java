/*
 * Fills a TextView from a list of strings joined by a comma and a line break. A null list, an
 * empty list, or a list whose first entry equals the localized NA string shows defaultText
 * instead, or the NA string itself when defaultText is null.
 */
package com.midanor.samvat;

import android.widget.TextView;

import com.samvat.marathicalander.R;

import java.util.List;

public class ListTextUtils {

    public static void setListOrDefault(TextView target, List<String> list, String defaultText) {
        StringBuilder sb = new StringBuilder();
        String text;

        if (list == null || list.size() <= 0 ||
                list.get(0).equalsIgnoreCase(target.getContext().getString(R.string.na))) {

            if (defaultText != null) {
                target.setText(defaultText);
                return;
            } else {
                text = target.getContext().getString(R.string.na);
            }

        } else {
            for (String value : list) {
                // The separator goes before every entry except the first, so ["A","B"] becomes
                // "A,\nB".
                if (sb.length() > 0) sb.append(",\n");
                sb.append(value);
            }
            text = sb.toString();
        }

        target.setText(text);
    }
}
