// Stand-in for the tutorial overlay library (library not known or served): dims the screen, frames
// the given views, shows the given title and description texts (string resources) and a close
// button that removes the overlay and calls onCloseClicked. It remembers per tag that it was shown.
package guide.tutorial.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TutorialOverlay {
    private final SharedPreferences prefs;
    private final TutorialListener listener;

    public TutorialOverlay(Activity activity, TutorialListener listener) {
        this.prefs = activity.getSharedPreferences("tutorial_overlay", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    public boolean shouldShowTutorial(String tag) {
        return !prefs.getBoolean(tag, false);
    }

    public void startTutorial(Activity activity, View[] views, String[] tags, int[] titles, int[] descriptions) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(170, 0, 0, 0));
        overlay.setClickable(true);
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (View view : views) {
            if (view == null) continue;
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View frame = new View(activity);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(6, Color.YELLOW);
            frame.setBackground(border);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
            params.leftMargin = at[0] - origin[0];
            params.topMargin = at[1] - origin[1];
            overlay.addView(frame, params);
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(48, 48, 48, 48);
        addText(activity, texts, titles, 20);
        addText(activity, texts, descriptions, 16);
        Button close = new Button(activity);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> {
            content.removeView(overlay);
            listener.onCloseClicked();
        });
        texts.addView(close);
        overlay.addView(texts, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        prefs.edit().putBoolean(tags[0], true).apply();
    }

    private static void addText(Activity activity, LinearLayout parent, int[] resIds, int size) {
        for (int resId : resIds) {
            TextView text = new TextView(activity);
            text.setText(resId);
            text.setTextColor(Color.WHITE);
            text.setTextSize(size);
            parent.addView(text);
        }
    }
}
