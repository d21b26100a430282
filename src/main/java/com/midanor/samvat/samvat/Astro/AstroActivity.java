/*
 * Screen that inflates a data-bound layout, sizes its scroll area from the display height, and
 * wires a toolbar back button and an ask button. onCreate runs the steps in a fixed order. The
 * binding must be stored before any helper reaches for views through getBinding().
 * computeScreenHeight must run before resizeScrollView, which reads the stored height. Tapping the
 * ask button shows AstroDetailFragment as a dialog through the support fragment manager.
 */
package com.midanor.samvat.samvat.Astro;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.samvat.binding.ActivityAstroBinding;
import com.samvat.marathicalander.R;

public final class AstroActivity extends AppCompatActivity {

    public ActivityAstroBinding binding;
    private Integer screenHeight;

    /**
     * Stores the default display's heightPixels in screenHeight, the only value resizeScrollView
     * reads.
     */
    private final void computeScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenHeight = Integer.valueOf(metrics.heightPixels);
    }

    /**
     * The back arrow delegates to onBackPressed, so it acts like the system back key. The title
     * comes from a string resource, and the action icon is set to GONE so it takes no layout
     * space.
     */
    private final void setupToolbar() {
        final AstroActivity astroActivity = this;
        getBinding().toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AstroActivity.onBackClicked(astroActivity, view);
            }
        });
        getBinding().toolbar.tvTitle.setText(getString(R.string.ask_your_questions_now));
        getBinding().toolbar.ivAction.setVisibility(View.GONE/*GONE*/);
    }

    private static final void onBackClicked(AstroActivity astroActivity, View view) {
        astroActivity.onBackPressed();
    }

    /**
     * Only registers the listener; the dialog itself is built on each tap.
     */
    private final void setupAskButton() {
        final AstroActivity astroActivity = this;
        getBinding().btnAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AstroActivity.onAskClicked(astroActivity, view);
            }
        });
    }

    /**
     * The companion supplies both the new fragment and the tag it is shown under.
     */
    private static final void onAskClicked(AstroActivity astroActivity, View view) {
        AstroDetailFragment.Companion companion = AstroDetailFragment.Companion;
        AstroDetailFragment fragment = companion.newInstance();
        FragmentManager supportFragmentManager = astroActivity.getSupportFragmentManager();
        fragment.show(supportFragmentManager, companion.getTAG());
    }

    // The scroll view takes three quarters of the screen height.
    private final void resizeScrollView() {
        ViewGroup.LayoutParams layoutParams = getBinding().nsv.getLayoutParams();
        Integer num = this.screenHeight;
        // For a 2000-pixel screen this gives 1500.0. The cast below truncates fractions, so 1333
        // gives 999.75 and becomes 999.
        Double scaledHeight = num == null ? null : num.intValue() * 0.75d;
        layoutParams.height = (int) scaledHeight.doubleValue();
        getBinding().nsv.setLayoutParams(layoutParams);
    }

    public final ActivityAstroBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ActivityAstroBinding activityAstroBinding) {
        this.binding = activityAstroBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView inflates the layout, attaches it, and returns the generated binding,
        // which is cast to the layout's binding class.
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_astro);
        setBinding((ActivityAstroBinding) viewBinding);
        int uiMode = getResources().getConfiguration().uiMode;
        new AnalyticsLogger(this);
        // The height must be measured before resizeScrollView reads it.
        computeScreenHeight();
        resizeScrollView();
        setupAskButton();
        setupToolbar();
    }
}
