/*
 * A vertical LinearLayout that shows a text view clipped to a maximum line count, plus a toggle
 * view that expands or collapses it with a height animation. setText marks the view for remeasure.
 * The next onMeasure measures the text unclipped, and only if it exceeds the line limit does it
 * record the full text height, clip the text, show the toggle and post ExpandLayoutTask to get
 * heightOffset. A click on either child flips collapsed and starts ExpandAnimation, which resizes
 * the container and the text's max height on each frame. ExpandAnimationListener clears
 * isAnimating and notifies the listener when the animation ends; for lists, a SparseBooleanArray
 * keyed by position keeps each row's state.
 */
package com.telribex.gamers.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.gamers.R;

/**
 * 自定义伸展TextView
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ExpandableTextView.class.getSimpleName();
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA = .7f;
    private static final int DEFAULT_MAX_LINES = 8;
    /**
     * Number of lines shown while collapsed, read from etv_maxCollapsedLines with a default of 8;
     * text with this many lines or fewer gets no toggle.
     */
    private int maxLines;
    private int animDuration;
    /**
     * Starting alpha of the content during the animation, which rises to 1 by the end; it is
     * package-private so ExpandAnimationListener can apply it when the animation starts.
     */
    float animAlpha;
    private Drawable expandIcon, collapseIcon;
    private String expandText, collapseText;
    protected TextView contentView;
    protected TextView toggleView;
    /**
     * Set by setText and cleared by the next onMeasure that runs while the view is visible, so the
     * two-pass measure happens once per text change.
     */
    private boolean needsMeasure;
    /**
     * Height of all text lines plus the compound padding; it is measured only when the text
     * exceeds maxLines.
     */
    private int fullTextHeight;
    /**
     * Measured height of the whole layout in the collapsed state, used as the end height of a
     * collapse animation.
     */
    private int collapsedHeight;
    /**
     * Set by ExpandLayoutTask after layout and subtracted from each animated height to give the
     * content's max height.
     */
    int heightOffset;
    OnExpandStateChangeListener listener;
    /**
     * 收缩状态
     */
    boolean collapsed = true;
    /**
     * Per-position collapsed states supplied by the three-argument setText; until then it is null
     * and clicks are not recorded anywhere.
     */
    private SparseBooleanArray expandStates;
    private int position;
    /**
     * 处在动画过程中
     */
    boolean isAnimating;


    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        // Only horizontal is rejected. readAttributes forces vertical, so the content and toggle
        // stack top to bottom.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View view) {
        // The toggle is made visible only when the text exceeds maxLines, so clicks on short text
        // are ignored.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        
        Drawable drawable = collapsed ? expandIcon : collapseIcon;
        String title = collapsed ? expandText : collapseText;
        setToggleContent(title, drawable);

        if (expandStates != null) {
            expandStates.put(position, collapsed);
        }

        isAnimating = true;

        Animation animation;
        // Collapsing animates back to the measured collapsed height, while expanding adds the
        // hidden text height to the current height. Example: height 200, full text 500 and content
        // 160 give an end height of 540.
        if (collapsed) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - contentView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        // Cancels any running animation so that only one height animation drives the layout at a
        // time.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a height animation runs every touch is intercepted, so the children cannot be
        // clicked mid-animation.
        return isAnimating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so the text and toggle views are looked up
        // here; the layout must contain both child ids.
        bindViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no change, measure and return
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Reset needsMeasure and expand TextView to allow it to expand during measurement
        needsMeasure = false;
        // Hiding the toggle and lifting the line limit lets the first pass measure the text at its
        // full length.
        toggleView.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text within the limit returns here with the toggle still hidden, and fullTextHeight and
        // collapsedHeight keep their old values.
        if (contentView.getLineCount() <= maxLines) {
            return;
        }

        // Obtain full text height
        fullTextHeight = measureTextHeight(contentView);

        // Collapse text view if need
        if (collapsed) {
            // An expanded row keeps the unlimited line count, so a row restored as expanded
            // measures at full height.
            contentView.setMaxLines(maxLines);
        }

        // Show toggle and measure full layout
        toggleView.setVisibility(View.VISIBLE);
        // The second pass gives the real layout height, with the toggle shown and the text clipped
        // if collapsed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the collapsed state records these values. heightOffset is deferred to a posted task
        // because getHeight reflects sizes only after layout.
        if (collapsed) {
            // Obtain height offset, which is difference between full TextView height and its layout height.
            // It is used later when expanding or collapsing
            contentView.post(new ExpandLayoutTask(this));
            // collapsedHeight is the final height of ExpandableLayout when it is collapsed.
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Passing null removes the listener. It is called when an animation ends, not when setText
     * restores a state.
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public void setText(@Nullable CharSequence text) {
        // Requests the two-pass measure in onMeasure; empty or null text hides the whole view
        // instead.
        needsMeasure = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    
    /**
     * For recycled list rows. It restores the row's state from collapsedStatus, defaulting to
     * collapsed for positions not seen before, and keeps the array so that later clicks write back
     * into it.
     */
    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStatus, int position) {
        this.expandStates = collapsedStatus;
        this.position = position;
       
        boolean isCollapsed = collapsedStatus.get(position, true);

        // Stops any animation left over from the row's previous content before the state changes.
        clearAnimation();
        collapsed = isCollapsed;
       
        Drawable drawable = collapsed ? expandIcon : collapseIcon;
        String title = collapsed ? expandText : collapseText;
        setToggleContent(title, drawable);

        setText(text);
        // ExpandAnimation writes fixed heights into the layout params, so the height is reset to
        // wrap content before the new text is measured. This requires the view to already have
        // layout params.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * 设置折叠展开按钮内容
     * @param content
     * @param icon
     */
    private void setToggleContent(String content, Drawable icon) {
        // A null icon leaves whatever compound drawable the toggle already had. Each icon is drawn
        // as a square with sides of the len_24 dimension.
        if (icon != null) {
            //设置图标
            icon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.len_24), getResources().getDimensionPixelOffset(R.dimen.len_24));
            toggleView.setCompoundDrawables(icon, null, null, null);
        }
        //设置文字
        toggleView.setText(content);
    }

    /**
     * Returns text from {@link TextView} of ExpandableTextView.
     *
     * @return text from {@link TextView} of ExpandableTextView
     * @see #setText(CharSequence)
     */
    @Nullable
    public CharSequence getText() {
        // Before bindViews runs there is no content view, so an empty string is returned.
        return contentView == null ? "" : contentView.getText();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLines = typedArray.getInt(R.styleable.ExpandableTextView_etv_maxCollapsedLines, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_etv_animDuration, DEFAULT_ANIM_DURATION);
        animAlpha = typedArray.getFloat(R.styleable.ExpandableTextView_etv_animAlphaStart, DEFAULT_ANIM_ALPHA);
        expandIcon = typedArray.getDrawable(R.styleable.ExpandableTextView_etv_expandDrawable);
        collapseIcon = typedArray.getDrawable(R.styleable.ExpandableTextView_etv_collapseDrawable);
        expandText = typedArray.getString(R.styleable.ExpandableTextView_etv_expandText);
        collapseText = typedArray.getString(R.styleable.ExpandableTextView_etv_collapseText);
        
        // Missing or empty attribute strings fall back to fixed English labels.
        if (TextUtils.isEmpty(expandText)) {
            expandText = "Expand";
        }
        if (TextUtils.isEmpty(collapseText)) {
            collapseText = "Collapse";
        }
        typedArray.recycle();

        // The view starts GONE; setText makes it visible only for non-empty text.
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(GONE);
    }

    private void bindViews() {
        contentView = findViewById(R.id.expandable_text);
        contentView.setOnClickListener(this);
        toggleView = findViewById(R.id.expand_collapse);
        
        // Sets the toggle's label and icon for the initial state, which is collapsed unless it was
        // changed earlier.
        Drawable drawable = collapsed ? expandIcon : collapseIcon;
        String title = collapsed ? expandText : collapseText;
        setToggleContent(title, drawable);

        toggleView.setOnClickListener(this);
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static void setViewAlpha(View v, float alpha) {
        // Before Honeycomb View.setAlpha does not exist, so a zero-length AlphaAnimation with
        // fill-after holds the alpha instead.
        if (isHoneycombOrLater()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    private static Drawable getCompatDrawable(@NonNull Context context, @DrawableRes int id) {
        final Resources resources = context.getResources();
        // From Lollipop on, the theme-aware overload is used so theme attributes inside the
        // drawable resolve.
        return isLollipopOrLater() ? resources.getDrawable(id, context.getTheme()) : resources.getDrawable(id);
    }


    private static int measureTextHeight(@NonNull TextView textView) {
        Layout layout = textView.getLayout();
        // The top of the line just past the last line equals the height of all lines, and the
        // compound paddings add the text view's padding and drawable space. This needs a built
        // layout, which the preceding super.onMeasure provides.
        int desired = layout.getLineTop(textView.getLineCount());
        return desired + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    /* Listener for callbacks */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapsed state changes
         *
         * @param textView   TextView being expanded/collapsed
         * @param isExpanded The new expanded state
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Interpolates the container height between two values, and on each frame sets the content's
     * max height and alpha to match.
     */
    class ExpandAnimation extends Animation {
        private final View target;
        private final int startHeight;
        private final int endHeight;
        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // Uses the duration from etv_animDuration, which defaults to 300 ms.
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: start 200, end 540 and interpolated time 0.5 give 370.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);

            // The text gets the new height minus the non-text part, so with heightOffset 40 the
            // example frame allows 330 pixels of text.
            int maxHeight = newHeight - heightOffset;
            contentView.setMaxHeight(maxHeight);


            // An alpha of 1 means no fade. Otherwise alpha rises linearly: a start of 0.7 reaches
            // 0.85 halfway and 1 at the end.
            if (Float.compare(animAlpha, 1f) != 0) {
                setViewAlpha(contentView, animAlpha + (1f - animAlpha) * interpolatedTime);
            }

            // Writing the layout params and then requesting layout makes the parent lay out around
            // the new height on every frame.
            target.getLayoutParams().height = newHeight;

            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
