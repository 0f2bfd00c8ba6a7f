/*
 * Button that toggles between an unchecked and a checked look by drawing its own rounded
 * background, a circular reveal animation and centred text. A click goes first to an internal
 * listener, which ignores clicks during an animation and otherwise starts a 600 ms animator. The
 * circle grows from the last touch-up point, and only when the animation ends does the checked
 * flag flip and the listener given to setOnClickListener get called. Offscreen bitmaps and the
 * background rectangle are built lazily on draw and dropped when the layout changes.
 */
package com.weldatra.advodroid.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.geb.android.googleplay.R;

public class FollowButton extends AppCompatButton {

  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public RectF roundRect;

  public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public String uncheckedText;
  public String checkedText;

  public int uncheckedColor;
  public int checkedColor;
  public int textCheckedColor;
  public int textUncheckedColor;
  
  
  public float cornerRadius;

  public float lastTouchedX = -1;
  public float lastTouchedY = -1;
  
  public boolean animating = false;
  public boolean checked = false;

  public float animateRadius;
  public Bitmap srcBitmap;
  public Canvas srcCanvas;
  public Bitmap dstBitmap;
  public OnClickListener listener;

  /**
   * Registered with the superclass in init; a click during an animation is ignored, so the state
   * cannot flip twice mid-reveal.
   */
  public OnClickListener internalListener = view -> {
    if (animating)
      return;

    animateState();
  };
  
  public FollowButton(Context context) {
    super(context);
    init();
  }

  public FollowButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FollowButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public final void animateState() {
    // For example, a 200 px wide button grows the circle to a 260 px radius over 600 ms.
    ValueAnimator animator = ValueAnimator.ofFloat(0F, 1.3f * getWidth());
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(600);
    animator.addUpdateListener(animation -> {
      animateRadius = (float) animation.getAnimatedValue();
      invalidate();
    });

    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The checked flag flips only here, so during the animation it still holds the old state,
        // which drawBackground and drawAnimationState rely on.
        animating = false;
        checked = !checked;
        invalidate();
        if (listener != null)
          listener.onClick(FollowButton.this);
      }
    });
    
    animating = true;
    animator.start();
  }

  public final void createDstBitmap() {
    if (dstBitmap != null)
      return;

    dstBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

    // dstPaint is replaced here with a DST_OUT paint, which drawAnimationState uses both to cut
    // the circle and to apply this mask.
    dstPaint = new Paint();
    dstPaint.setAntiAlias(true);
    dstPaint.setFilterBitmap(true);
    dstPaint.setDither(true);
    dstPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    Canvas dstCanvas = new Canvas(dstBitmap);
    // The bitmap is filled, then the rounded rectangle is erased with DST_OUT, which leaves colour
    // only in the corners outside the rounded shape.
    dstCanvas.drawColor(Color.RED);
    RectF rect = new RectF(0, 0, getWidth(), getHeight());
    dstCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, dstPaint);
  }

  public final void createSrcBitmap() {
    if (srcBitmap != null)
      return;

    srcBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    srcCanvas = new Canvas(srcBitmap);
  }

  public final void drawAnimationState(Canvas canvas) {
    if (!animating)
      return;


    createSrcBitmap();
    createDstBitmap();

    // While leaving the checked state, the layer is filled with the checked colour and the growing
    // circle is punched out, revealing the unchecked background beneath.
    if (checked) {
      srcCanvas.drawColor(checkedColor);
      srcCanvas.drawCircle(lastTouchedX, lastTouchedY, animateRadius, dstPaint);
      srcCanvas.drawBitmap(dstBitmap, 0, 0, dstPaint);
    } else {
      // While entering the checked state, the layer is cleared and the circle is painted in the
      // checked colour; in both branches the corner mask then trims the layer to the rounded
      // shape.
      srcCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      srcCanvas.drawCircle(lastTouchedX, lastTouchedY, animateRadius, paint);
      srcCanvas.drawBitmap(dstBitmap, 0, 0, dstPaint);
    }

    canvas.drawBitmap(srcBitmap, 0, 0, paint);
  }

  public final void drawBackground(Canvas canvas) {
    if (roundRect == null)
      roundRect = new RectF(0, 0, getWidth(), getHeight());

    // During the animation the unchecked colour is always drawn, and the reveal layer on top
    // supplies the checked colour.
    if (!checked || animating) {
      backgroundPaint.setColor(uncheckedColor);
      canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, backgroundPaint);
    }

    if (checked && !animating) {
      backgroundPaint.setColor(checkedColor);
      canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, backgroundPaint);
    }
  }

  public final void drawText(Canvas canvas) {
    if (checked)
      textPaint.setColor(textCheckedColor);
    else
      textPaint.setColor(textUncheckedColor);
    
    int x = getWidth() / 2;
    // Ascent is negative, so subtracting half of descent plus ascent moves the baseline below the
    // middle; for example, height 40, ascent -12 and descent 3 give 20 + 4.5, truncated to 24.
    int y = (int) ((getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
    canvas.drawText(checked ? checkedText : uncheckedText, x, y, textPaint);
  }

  public final void init() {
    // The superclass method is called directly because this class's own setOnClickListener only
    // stores the external listener.
    super.setOnClickListener(internalListener);
    setBackground(null);
    Resources resources = getResources();
    checkedText = resources.getString(R.string.following).toUpperCase();
    uncheckedText = resources.getString(R.string.follow).toUpperCase();

    uncheckedColor = resources.getColor(R.color.white);
    checkedColor = resources.getColor(R.color.button_follow_checked);

    textCheckedColor = resources.getColor(R.color.white);
    textUncheckedColor = AssetManager.getProgramAccentColor(getContext());
    paint.setColor(checkedColor);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);

    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.button_follow_text_size));

    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setFilterBitmap(true);
    backgroundPaint.setDither(true);

    backgroundPaint.setStrokeWidth(resources.getDimension(R.dimen.button_follow_stroke_width));

    cornerRadius = resources.getDimensionPixelSize(R.dimen.button_follow_corner_radius);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawBackground(canvas);
    drawAnimationState(canvas);
    drawText(canvas);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The cached bitmaps and rectangle match the old size, so they are cleared and rebuilt on the
    // next draw.
    if (changed) {
      srcBitmap = null;
      dstBitmap = null;
      roundRect = null;
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int eventAction = event.getAction();
    switch (eventAction) {
      case MotionEvent.ACTION_UP:
        // The touch-up point is saved before the superclass handles the event, so the click that
        // follows can start the reveal centred there.
        lastTouchedX = event.getX();
        lastTouchedY = event.getY();
        break;
    }

    return super.onTouchEvent(event);
  }

  public void setChecked(boolean checked) {
    // This applies the state with no animation and no listener call.
    this.checked = checked;
    invalidate();
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    // The listener is stored rather than passed up, so the internal listener stays registered and
    // this one runs only after the animation ends.
    this.listener = listener;
  }
}
