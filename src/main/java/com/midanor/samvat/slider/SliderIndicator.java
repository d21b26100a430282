/*
 * Draws one dot per ViewPager page inside a LinearLayout and moves the pager forward on a fixed
 * interval. start() reads theme attributes into the dot drawables, creates the dots, and then
 * schedules a Timer whose task posts to slideHandler; the handler steps the pager and jumps back
 * to page 0 after the last page. As a page-change listener, it moves the selected dot on each page
 * selection and pauses auto-sliding when a drag starts, and resumeAutoSlide restarts it after one
 * second. selectedDot, currentPosition and the drawable fields are shared state: the public
 * setters change them and refreshDots reapplies them.
 */
package com.midanor.samvat.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.midanor.samvat.samvat.ThemeAttrIds;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Dot indicator and auto-slide controller for a slider ViewPager.
 */
public class SliderIndicator implements ViewPager.OnPageChangeListener {

    private Context context;
    private LinearLayout container;
    private ViewPager viewPager;

    /**
     * The dot that currently shows the selected drawable. It stays null until selectDot finds a
     * child view, and refreshDots uses it to choose each dot's drawable.
     */
    private ImageView selectedDot;
    private ArrayList<ImageView> dots;
    /**
     * These are the drawables placed into the dots. setDrawableResIds sets each one to either the
     * layer around the generated shape or a resource drawable.
     */
    private Drawable normalDrawable, selectedDrawable;
    /**
     * readAttributes creates these shapes. The color, shape and size setters change them only
     * while the matching resource id is 0.
     */
    private GradientDrawable normalShape, selectedShape;
    private LayerDrawable normalLayer, selectedLayer;
    private float normalPaddingLeft, normalPaddingTop, normalPaddingRight, normalPaddingBottom;
    private float selectedPaddingLeft, selectedPaddingTop, selectedPaddingRight, selectedPaddingBottom;

    /**
     * slideHandler sets this when the pager reaches the final page, so that the next tick scrolls
     * back to page 0.
     */
    private boolean atLastPage = false;
    /**
     * True while a repeating slide task is scheduled. toggleAutoSlide and stop clear it.
     */
    private boolean autoSliding;
    /**
     * Set by the first scheduleAutoSlide call and never cleared. resumeAutoSlide requires it.
     */
    private boolean timersStarted;
    private boolean resumeEnabled = true;
    /**
     * Auto-slide period in milliseconds. Each scheduleAutoSlide call replaces it with its delay
     * argument.
     */
    private long interval = 2000;
    private int currentPosition;
    private int pageCount = 0;
    private int selectedResId;
    private int normalResId;
    /**
     * Set when toggleAutoSlide stops sliding. resumeAutoSlide requires it to be true.
     */
    public boolean paused = false;

    private Timer autoSlideTimer;
    private TimerTask autoSlideTask;
    private Timer resumeTimer;
    private TimerTask resumeTask;

    /**
     * Runs each auto-slide step on the thread that created this indicator, because Timer tasks run
     * on a background thread. Trace with pageCount 3: the first two ticks move to pages 1 and 2,
     * and onPageSelected updates currentPosition each time. At page 2, 2 + 1 == 3 sets atLastPage.
     * On the next tick, slideNext asks for page 3, which ViewPager clamps to 2, and the atLastPage
     * branch then scrolls to page 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler slideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            slideNext(true);
            if (atLastPage) {
                currentPosition = 0;
                viewPager.setCurrentItem(currentPosition, true);
                atLastPage = false;
            }
            if (currentPosition + 1 == pageCount) {
                atLastPage = true;
            }
        }
    };

    // indicator properties
    private Visibility visibility = Visibility.Visible;
    private ShapeType shapeType = ShapeType.Oval;

    /**
     * Rejects null arguments and a pager that has no adapter. No views, listeners or timers are
     * set up until start().
     */
    public SliderIndicator(Context context, LinearLayout containerView, ViewPager viewPager) {

        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        } else if (containerView == null) {
            throw new IllegalArgumentException("containerView cannot be null");
        } else if (viewPager == null) {
            throw new IllegalArgumentException("ViewPager cannot be null");
        } else if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager does not have an adapter set on it.");
        }

        this.dots = new ArrayList<>();
        this.context = context;
        this.container = containerView;
        this.viewPager = viewPager;
    }

    /**
     * Marks the dot at the given index as selected.
     */
    private void selectDot(int idx) {
        // reset the previously selected dot
        if (selectedDot != null) {
            // Restores the old dot to the normal drawable before the new dot is marked, so only
            // one dot shows the selected drawable.
            selectedDot.setImageDrawable(normalDrawable);
            selectedDot.setPadding((int) selectedPaddingLeft, (int) selectedPaddingTop,
                    (int) selectedPaddingRight, (int) selectedPaddingBottom);
        }

        // slide image view set icon
        ImageView current = (ImageView) container.getChildAt(idx);
        // An index with no child view leaves selectedDot as it was, but currentPosition below is
        // still updated.
        if (current != null) {
            current.setImageDrawable(selectedDrawable);
            current.setPadding((int) normalPaddingLeft, (int) normalPaddingTop,
                    (int) normalPaddingRight, (int) normalPaddingBottom);
            selectedDot = current;
        }
        // slideHandler reads this value for its last-page check.
        currentPosition = idx;
    }

    /**
     *Create slide dots
     */

    private void createDots() {
        // Dots are found later by container child index, so selectDot assumes the dots begin at
        // child 0.
        currentPosition = 0;
        // Re-reads the count from the adapter, which replaces any value given to setPageCount.
        pageCount = getPageCount();
        selectedDot = null;

        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageDrawable(normalDrawable);
            dot.setPadding((int) selectedPaddingLeft, (int) selectedPaddingTop,
                    (int) selectedPaddingRight, (int) selectedPaddingBottom);
            container.addView(dot);
            dots.add(dot);
        }

        // Marks the first page's dot as selected.
        selectDot(currentPosition);
    }

    /**
     * Returns the adapter's page count, or 0 when there is no adapter.
     */
    private int getPageCount() {
        // Returns 0 when there is no pager or adapter, which makes createDots add no dots.
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        }
        return 0;
    }

    /**
     * In start() this runs before createDots refreshes pageCount. Unless setPageCount was first
     * called with a positive count, it returns early, and the page listener, shapes and drawables
     * are never created.
     */
    private void readAttributes() {
        if (container == null || pageCount <= 0) {
            return;
        }
        // Register for page change callbacks
        viewPager.addOnPageChangeListener(this);
        // numbers below are indices into the styleable attribute array
        TypedArray attributes = context.obtainStyledAttributes(ThemeAttrIds.attrs);
        // Enum values are stored as ordinals. A number that matches no constant keeps the existing
        // default: Visible here, Oval for the shape below.
        int _visibility = attributes.getInt(21,
                Visibility.Visible.ordinal());
        for (Visibility vis : Visibility.values()) {
            if (vis.ordinal() == _visibility) {
                visibility = vis;
                break;
            }
        }

        int _shapeType = attributes.getInt(12,
                ShapeType.Oval.ordinal());
        for (ShapeType typ : ShapeType.values()) {
            if (typ.ordinal() == _shapeType) {
                shapeType = typ;
                break;
            }
        }

        // A resource id of 0 means no drawable resource, so the generated shape is drawn instead.
        selectedResId = attributes.getResourceId(5, 0);
        normalResId = attributes.getResourceId(14, 0);

        // Defaults are opaque grey for the selected dot and the same grey at alpha 90 for normal
        // dots.
        int selectedColor = attributes.getColor(4, Color.rgb(169, 169, 169));
        int normalColor = attributes.getColor(13, Color.argb(90, 169, 169, 169));

        // Each size defaults to 6dp in pixels; at density 2.0 that is 12px.
        float selectedWidth = attributes.getDimension(11, (int) dpToPx(6));
        float selectedHeight = attributes.getDimensionPixelSize(6, (int) dpToPx(6));
        float normalWidth = attributes.getDimensionPixelSize(20, (int) dpToPx(6));
        float normalHeight = attributes.getDimensionPixelSize(15, (int) dpToPx(6));

        selectedShape = new GradientDrawable();
        normalShape = new GradientDrawable();

        // global padding
        float padding = dpToPx(2);
        // Each side defaults to 2dp. The normal and selected paddings below then default to these
        // per-side values.
        float paddingLeft = attributes.getDimensionPixelSize(1, (int) padding);
        float paddingRight = attributes.getDimensionPixelSize(2, (int) padding);
        float paddingTop = attributes.getDimensionPixelSize(3, (int) padding);
        float paddingBottom = attributes.getDimensionPixelSize(0, (int) padding);

        // normal image padding
        normalPaddingLeft = attributes.getDimensionPixelSize(8, (int) paddingLeft);
        normalPaddingRight = attributes.getDimensionPixelSize(9, (int) paddingRight);
        normalPaddingTop = attributes.getDimensionPixelSize(10, (int) paddingTop);
        normalPaddingBottom = attributes.getDimensionPixelSize(7, (int) paddingBottom);

        // selected image padding
        selectedPaddingLeft = attributes.getDimensionPixelSize(17, (int) paddingLeft);
        selectedPaddingRight = attributes.getDimensionPixelSize(18, (int) paddingRight);
        selectedPaddingTop = attributes.getDimensionPixelSize(19, (int) paddingTop);
        selectedPaddingBottom = attributes.getDimensionPixelSize(16, (int) paddingBottom);

        // Wrapping each shape in a LayerDrawable means later color and size changes to the shape
        // show through the drawable that the dots hold.
        selectedLayer = new LayerDrawable(new Drawable[]{selectedShape});

        normalLayer = new LayerDrawable(new Drawable[]{normalShape});

        // This call must come first. It assigns selectedDrawable and normalDrawable, which the
        // setters after it reapply through refreshDots.
        setDrawableResIds(selectedResId, normalResId);
        setShape(shapeType);
        // The attribute sizes are already in pixels, so Px skips conversion.
        setSelectedSize(selectedWidth, selectedHeight, DimensionUnit.Px);
        setNormalSize(normalWidth, normalHeight, DimensionUnit.Px);
        setColors(selectedColor, normalColor);
        setVisibility(visibility);

        // Recycled only after every attribute read above has finished.
        attributes.recycle();
    }

    /**
     * Converts density-independent pixels to pixels.
     */
    private float dpToPx(float dp) {
        // Example: 6dp at density 1.5 gives 9.0.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Reapplies only the drawables, not the padding. Before createDots the dot list is empty, so
     * this does nothing.
     */
    private void refreshDots() {
        for (View dotObj : dots) {
            if (selectedDot != null && selectedDot.equals(dotObj)) {
                ((ImageView) dotObj).setImageDrawable(selectedDrawable);
            } else {
                ((ImageView) dotObj).setImageDrawable(normalDrawable);
            }
        }
    }

    /**
     * Sets the number of page.
     */
    public void setPageCount(int count) {
        // Must be positive before start() for readAttributes to run. createDots then overwrites it
        // with the adapter's count.
        pageCount = count;
    }

    /**
     * Show view and start auto slide
     */
    public void start() {
        // Order matters: the drawables must exist before createDots uses them, and the dots must
        // exist before sliding selects them.
        readAttributes();
        createDots();
        startAutoSlide();
    }

    /**
     * start auto slide
     */
    public void startAutoSlide() {
        // Uses the current interval as both the first delay and the period.
        scheduleAutoSlide(interval, interval, resumeEnabled);
    }

    /**
     * schedule auto slide
     * initDelay specifies the milliseconds of delay for the task to start
     * delay of the task for milliseconds
     * resumeAutoSlideEnabled enable resume slide automatically
     */
    public void scheduleAutoSlide(long initDelay, long delay, boolean resumeAutoSlideEnabled) {
        // Cancels every existing timer and task, including a pending resume, so only one repeating
        // task posts slides. A cancelled Timer cannot be reused, so a new one is built below.
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
        }
        if (autoSlideTask != null) {
            autoSlideTask.cancel();
        }
        if (resumeTask != null) {
            resumeTask.cancel();
        }
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
        interval = delay;
        autoSlideTimer = new Timer();
        resumeEnabled = resumeAutoSlideEnabled;
        autoSlideTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only posts a message; slideHandler moves the
                // pager.
                slideHandler.sendEmptyMessage(0);
            }
        };
        autoSlideTimer.schedule(autoSlideTask, initDelay, interval);
        autoSliding = true;
        timersStarted = true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag pauses auto-sliding if it is running. If sliding is already stopped,
        // toggleAutoSlide may schedule a resume instead.
        if (state == ViewPager.SCROLL_STATE_DRAGGING
                && viewPager.getCurrentItem() >= 0
                && viewPager.getCurrentItem() <= pageCount) {
            toggleAutoSlide();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Ignores selections until the page count is known.
        if (pageCount == 0) {
            return;
        }
        selectDot(position);
    }

    /**
     * method used to slide to the next slide
     */
    public void slideNext(boolean smoothScroll) {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("You did not set a slider adapter");
        }
        // No wrapping here: ViewPager limits any move past the last page, and slideHandler handles
        // the return to page 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, smoothScroll);
    }

    /**
     * Stop auto slide and any pending resume
     */
    public void stop() {
        // Cancels both timers but leaves paused unchanged.
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
        }
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
        autoSliding = false;
    }

    /**
     * If sliding is running, this pauses it by cancelling the repeating timer and task. Otherwise
     * it resumes only when a resume timer and task already exist, and only resumeAutoSlide creates
     * those.
     */
    public void toggleAutoSlide() {
        if (autoSliding) {
            autoSlideTimer.cancel();
            autoSlideTask.cancel();
            autoSliding = false;
            paused = true;
        } else {
            if (resumeTimer == null || resumeTask == null) {
                return;
            }
            resumeAutoSlide();
        }
    }

    public void resumeAutoSlide() {
        // Resuming needs four conditions: resume is enabled, sliding was scheduled before,
        // toggleAutoSlide paused it, and no slide task is running now.
        if (!resumeEnabled || !timersStarted || !paused || autoSliding) {
            return;
        }
        // Cancels an earlier pending resume so that only the latest one fires.
        if (resumeTask != null && resumeTimer != null) {
            resumeTimer.cancel();
            resumeTask.cancel();
        }
        resumeTimer = new Timer();
        resumeTask = new TimerTask() {
            @Override
            public void run() {
                // Runs after the delay on the resume timer's thread. startAutoSlide reschedules
                // sliding and also cancels this resume timer.
                startAutoSlide();
            }
        };
        // Waits 1000 ms before resuming.
        resumeTimer.schedule(resumeTask, 1000);
    }

    /**
     * method used to set the current item displayed to position
     * position - Position to display item which position
     */
    public void goToPage(int position) {
        // Scrolls smoothly by default.
        goToPage(position, true);
    }

    /**
     * method used to set the  current item displayed to position
     *position - Position to display item which position
     * smoothScroll Boolean indicating whether to smoothly scroll to item
     */
    public void goToPage(int position, boolean smoothScroll) {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("You did not set a slider adapter");
        } else if (position >= pageCount) {
            // Position must be below pageCount.
            throw new IllegalStateException("Item position is not exist");
        }
        // Stays within the current block of pageCount items and moves to the given position inside
        // it. With current item 7, pageCount 3 and position 2, this gives 7 - 1 + 2 = 8. With
        // current item 2 and position 0, it gives 0.
        int itemPosition = viewPager.getCurrentItem()
                - (viewPager.getCurrentItem() % pageCount) + position;
        viewPager.setCurrentItem(itemPosition, smoothScroll);
    }


    /**
     * Sets the selected and normal dot colors for dots without a drawable resource.
     * selectedColor color of the selected dot
     * normalColor for indicator(dot)
     */
    public void setColors(int selectedColor, int normalColor) {
        // Colors apply only to generated shapes. A dot that uses a resource drawable keeps its own
        // look.
        if (selectedResId == 0) {
            selectedShape.setColor(selectedColor);
        }
        if (normalResId == 0) {
            normalShape.setColor(normalColor);
        }
        refreshDots();
    }

    /**
     * Sets the dot shape for dots without a drawable resource.
     */
    public void setShape(ShapeType shape) {
        // A rectangle is used for any value other than Oval.
        if (selectedResId == 0) {
            if (shape == ShapeType.Oval) {
                selectedShape.setShape(GradientDrawable.OVAL);
            } else {
                selectedShape.setShape(GradientDrawable.RECTANGLE);
            }
        }

        // Set normal shape
        if (normalResId == 0) {
            if (shape == ShapeType.Oval) {
                normalShape.setShape(GradientDrawable.OVAL);
            } else {
                normalShape.setShape(GradientDrawable.RECTANGLE);
            }
        }
        refreshDots();
    }

    /**
     * setSelectedSize: method used to set the width|height of the selected slider dot.
     */
    public void setSelectedSize(float width, float height, DimensionUnit unit) {
        if (selectedResId == 0) {
            // DP values are converted to pixels. Px values are used as given, and both are cut to
            // int.
            if (unit == DimensionUnit.DP) {
                width = dpToPx(width);
                height = dpToPx(height);
            }
            // Only the selected shape changes, and refreshDots runs only in this branch.
            selectedShape.setSize((int) width, (int) height);
            refreshDots();
        }
    }

    /**
     * setNormalSizemethod used to set the width|height of the normal slider dot.
     */
    public void setNormalSize(float width, float height, DimensionUnit unit) {
        if (normalResId == 0) {
            if (unit == DimensionUnit.DP) {
                width = dpToPx(width);
                height = dpToPx(height);
            }
            normalShape.setSize((int) width, (int) height);
            refreshDots();
        }
    }

    /**
     * Sets drawable resources for the selected and normal dots; 0 uses the generated shape.
     * selectedResId for selected icon
     *normalResId for normal icon
     */
    public void setDrawableResIds(int selectedResId, int normalResId) {
        // The stored ids decide whether later color, shape and size calls change the generated
        // shapes.
        this.selectedResId = selectedResId;
        this.normalResId = normalResId;
        // An id of 0 picks the layer around the generated shape, which exists only after
        // readAttributes has run.
        selectedDrawable = selectedResId == 0
                ? selectedLayer
                : context.getResources().getDrawable(this.selectedResId);
        normalDrawable = normalResId == 0
                ? normalLayer
                : context.getResources().getDrawable(this.normalResId);
        refreshDots();
    }

    /**
     * setVisibility is used for show view and hide
     */

    public void setVisibility(Visibility visible) {
        // Invisible maps to View.GONE, so a hidden indicator takes no layout space.
        container.setVisibility(visible == Visibility.Visible ? View.VISIBLE : View.GONE);
    }


    public enum DimensionUnit {
        DP,
        Px
    }

    public enum ShapeType {
        Oval,
        Rectangle
    }

    public enum Visibility {
        Visible,
        Invisible
    }
}
