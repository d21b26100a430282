/*
 * Static UI helpers that map local-script digits to ASCII digits, sort tithi names into numeric
 * color or festival codes, ask before finishing an activity, and swap which of two views is
 * visible. The digit helpers depend on Constant.LOCAL_NUMBERS_LIST, and the tithi helpers depend
 * on Constant.ILocalThithisForColorCode.
 */
package com.midanor.samvat.utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.CalendarApplication;
import com.samvat.marathicalander.R;

public class UiUtils {
    // Replaces the digits of the persisted locale with English digits
    public static String changeLocalToEnglishNumber(String str) {
        // Key is the persisted locale; English digits are the target table. When the locale is
        // "en", each replace swaps a digit for itself.
        String[] localDigits = Constant.LOCAL_NUMBERS_LIST.get(LocaleHelper.getPersistedData(CalendarApplication.getAppContext()));
        String[] englishDigits = Constant.LOCAL_NUMBERS_LIST.get("en");

        if (localDigits == null || englishDigits == null) return str;
        // Replacement is positional, so the English array must be at least as long as the local
        // one or indexing throws.
        for (int i = 0; i < localDigits.length; i++) {
            str = str.replace(localDigits[i], englishDigits[i]);
        }

        return str;
    }


    // Replaces the digits of the current language with ASCII digits
    public static String changeNumber(String str) {

        // Key comes from Utility.getLanguage() rather than the persisted locale, and the array
        // must hold at least ten entries or indexing throws.
        String[] arr = Constant.LOCAL_NUMBERS_LIST.get(Utility.getLanguage());
        if (arr == null) return str;
        return str.replace(arr[0], "0").replace(arr[1], "1")
                .replace(arr[2], "2").replace(arr[3], "3")
                .replace(arr[4], "4").replace(arr[5], "5")
                .replace(arr[6], "6").replace(arr[7], "7")
                .replace(arr[8], "8").replace(arr[9], "9");
    }

    /**
     * Substring test, not equality: true when compString contains any one entry; an empty array
     * gives false.
     */
    private static boolean compareWithArray(String compString, String[] array) {
        for (String searchStr : array) {
            if (compString.contains(searchStr)) return true;
        }
        return false;
    }


    // Returns the festival type code for a local tithi name, or 0 if none matches
    public static int getFestType(String localTithi) {

        if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_SANKRATHI))
            return 12;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_PRADOSH))
            return 6;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_KARTHIGAI))
            return 7;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_SHIVRATRI))
            return 10;

        return 0;
    }

    // Returns the color code type for a local tithi name, or 0 if none matches
    public static int getTithyType(String localTithi) {

        if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_EKADASHI))
            return 1;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_AMAVASYA))
            return 2;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_POURNIMA))
            return 3;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_ASHTAMI))
            return 4;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_CHATURTHI))
            return 5;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_PRADOSH))
            return 6;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_KARTHIGAI))
            return 7;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_SHASHTI))
            return 8;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_SANKRATHI))
            return 12;
        else if (compareWithArray(localTithi, Constant.ILocalThithisForColorCode.THITHI_SHIVRATRI))
            return 10;
        else return 0;
    }

    public static void showExit(Context context, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);

        builder.setIcon(R.mipmap.ic_launcher_foreground);
        builder.setMessage(context.getString(R.string.exit_msg));
        // Not cancelable, so back or outside taps do nothing; only the two buttons close the
        // dialog.
        builder.setCancelable(false);

        builder.setPositiveButton(context.getString(R.string.lbl_yes),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    activity.finish();
                });

        builder.setNegativeButton(context.getString(R.string.lbl_no),
                (dialogInterface, i) -> dialogInterface.dismiss());
        Dialog alertDialog = builder.create();
        // Skips showing when the activity is already finishing, since a dialog cannot be attached
        // to a window that is going away.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }


    /**
     * The argument order picks the overload: TextView first shows the text and hides the list.
     */
    public static void uiChange(TextView textView, RecyclerView recyclerView) {
        textView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * RecyclerView first shows the list and hides the text; GONE frees the hidden view's space in
     * the layout.
     */
    public static void uiChange(RecyclerView recyclerView, TextView textView) {
        recyclerView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }
}
