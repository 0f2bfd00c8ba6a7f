package com.weldatra.advodroid.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import timber.log.Timber;

/**
 * LikeButton extends from {@link AppCompatImageView} and toggles between a liked
 * and an unliked state with a rotate and bounce animation.
 */
public class LikeButton extends AppCompatImageView {

    public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Tension 4 makes the scale overshoot past full size before it settles, which produces the
     * bounce.
     */
    public static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    public int mLikeResource;
    public int mUnLikeResource;
    public int mLikeResourceColor;
    public boolean mAnimateLike;
    public boolean mAnimateUnLike;

    public Drawable mUnlikeDrawable;

    public int mRotationDuration;
    public int mRotationAngle;
    public int mBounceDuration;
    public boolean mLikeState;
    public int mButtonWidth;
    public int mButtonHeight;
    public int mPadding;
    /**
     * Set while updateLikeButton runs. A setLike call made during that time only records the
     * state.
     */
    public boolean mBroadcasting;

    /**
     * True from the start of animateButton until the whole animator set ends. Clicks are ignored
     * while it is set.
     */
    public boolean mIsAnimating;

    public interface OnButtonClickedListener {

        /**
         * This method notifies when the like button is clicked.
         *
         * @param likeButton         like button which is clicked.
         * @param likeState          button state is liked or unlike.
         */
        void onLikeClicked(LikeButton likeButton, boolean likeState);
    }

    public OnButtonClickedListener mOnClickedListener;

    public LikeButton(Context context) {
        super(context);
        init(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Initalizes the button..
     *
     * @param context  context of the view.
     * @param attrs    corresponding attribute list.
     */
    public final void init(Context context, AttributeSet attrs) {
        // Defaults applied before XML attributes. The size stays 48dp square, and onMeasure always
        // enforces it.
        mButtonWidth = UIUtil.convertDpToPixel(48, context);
        mButtonHeight = UIUtil.convertDpToPixel(48, context);
        mPadding = UIUtil.convertDpToPixel(14, context);
        mLikeState = false;
        mAnimateLike = true;
        // By default, only liking is animated.
        mAnimateUnLike = false;
        mLikeResource = R.drawable.like_black;
        mUnLikeResource = R.drawable.heart;
        mRotationDuration = 400;
        mRotationAngle = 360;
        mBounceDuration = 300;
        mLikeResourceColor = R.color.black;
        // The unliked image is kept as a Drawable so setLikeResourceColor can tint it. The liked
        // image is set by resource id.
        mUnlikeDrawable = ContextCompat.getDrawable(context, mUnLikeResource);

        // The layout editor preview skips attribute reading and the click handler, but still shows
        // the unliked image.
        if (!isInEditMode()) {
            if (attrs != null) {
                initAttributes(context, attrs);
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mIsAnimating)
                        toggleLike();
                }
            });
        }

        if (mLikeState) {
            setImageResource(mLikeResource);
        } else {
            setImageDrawable(mUnlikeDrawable);
        }

        // Applied after the attributes are read, because XML can change mPadding.
        setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    /**
     * Get the styled attributes.
     *
     * @param context  context of the view.
     * @param attrs    corresponding attribute list.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = getTypedArray(context, attrs, R.styleable.LikeButton);
        if (typedArray != null) {
            try {
                mButtonWidth = UIUtil.convertDpToPixel(48, context);
                mButtonHeight = UIUtil.convertDpToPixel(48, context);
                mAnimateLike = typedArray.getBoolean(0, mAnimateLike);
                mAnimateUnLike = typedArray.getBoolean(1, mAnimateUnLike);
                // The padding attribute is a plain integer in dp, defaulting to 14, and is
                // converted to pixels here.
                int padding = typedArray.getInt(5, 14);
                mPadding = UIUtil.convertDpToPixel(padding, context);
                // Both drawables must be supplied. If either is missing, the defaults are kept for
                // both and an error is logged.
                if ((typedArray.getResourceId(4, 0) == 0) ||
                        (typedArray.getResourceId(6, 0) == 0)) {
                    Timber.e("No styleable resource specified");
                } else {
                    mLikeResource = typedArray.getResourceId(4, R.drawable.like_black);
                    mUnLikeResource = typedArray.getResourceId(6, R.drawable.heart);
                    mUnlikeDrawable = ContextCompat.getDrawable(context, mUnLikeResource);
                }
                mRotationDuration = typedArray.getInt(9, mRotationDuration);
                mRotationAngle = typedArray.getInt(8, mRotationAngle);
                mBounceDuration = typedArray.getInt(2, mBounceDuration);
            } finally {
                // Recycled in finally, so the TypedArray is released even if a read throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Interacts the provided context with attrs.
     *
     * @param context  context of the view.
     * @param attrs    corresponding attribute list.
     * @return the styled typedarray.
     */
    public final TypedArray getTypedArray(Context context, AttributeSet attrs, int[] attr) {
        return context.obtainStyledAttributes(attrs, attr, 0, 0);
    }

    /**
     * This method returns a value depending the state of the like button.
     *
     * <br><hr><h3>Usage</h3><br>
     *
     * <pre>
     * <code> if (likeButton.isliked()) {
     *        // likebutton is liked.
     * } else {
     *          // like button is not liked.
     * } </code>
     * </pre>
     *
     * @return true if the button is clicked or false.
     */
    public boolean isliked() {
        return mLikeState;
    }

    /**
     * This method adds the listner to detect clicks of the button.
     *
     * <br><hr><h3>Usage</h3><br>
     * <pre>
     * <code> likeButton.setOnButtonClickedListener(new LikeButton.OnButtonClickedListener() {
     *          &#64;Override public void onLikeClicked(LikeButton likeButton, boolean likeState) {
     *                                  // like button is clicked.
     *          }
     *  });</code>
     * </pre>
     * @param onButtonClickedListener
     */
    public void setOnButtonClickedListener(OnButtonClickedListener onButtonClickedListener) {
        this.mOnClickedListener = onButtonClickedListener;
    }

    /**
     * This method toggles the like button to like and unlike and vice versa,
     * notifying the listener with the new state first.
     */
    public void toggleLike() {
        // The listener receives the new state before it is applied, so isliked() still returns the
        // old value inside the callback.
        if (mOnClickedListener != null) {
            mOnClickedListener.onLikeClicked(this, !mLikeState);
        }
        setLike(!mLikeState);
    }

    /**
     * @param like sets the like button to either like or unlike.
     */
    public void setLike(boolean like) {
        // Nothing happens when the state is unchanged: no animation and no image change.
        if (mLikeState == like) return;
        mLikeState = like;
        // animateButton only starts the animation and returns at once, so the flag is cleared as
        // soon as the animation has started.
        if (mBroadcasting) return;
        mBroadcasting = true;
        updateLikeButton(mLikeState);
        mBroadcasting = false;
    }

    /**
     * @param like sets the like button to either like or unlike.
     * @param animation to animate while like button is clicked.
     */
    public void setLike(boolean like, boolean animation) {
        // Overrides the animation flag for this single change, then restores the configured value.
        if (like) {
            boolean previous = mAnimateLike;
            mAnimateLike = animation;
            setLike(like);
            mAnimateLike = previous;
        } else {
            boolean previous = mAnimateUnLike;
            mAnimateUnLike = animation;
            setLike(like);
            mAnimateUnLike = previous;
        }
    }


    /**
     * Change the state of the like button.
     */
    public final void updateLikeButton(boolean isLike) {
        if (isLike) {
            if (mAnimateLike) {
                animateButton(isLike);
            } else {
                super.setImageResource(mLikeResource);
            }
        } else {
            if (mAnimateUnLike) {
                animateButton(isLike);
            } else {
                super.setImageDrawable(mUnlikeDrawable);
            }
        }
    }

    /**
     * Ignores the parent's constraints and always reports the fixed size set in init.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = mButtonWidth;
        int measuredHeight = mButtonHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Tints the unlike drawable with the given color.
     *
     * @param color
     */
    public void setLikeResourceColor(int color) {
        this.mLikeResourceColor = color;
        // Mutating first keeps the tint from affecting other users of the same drawable resource.
        // Only the unliked image is tinted.
        Drawable drawable = mUnlikeDrawable.mutate();
        UIUtil.tintDrawable(drawable, mLikeResourceColor);
    }

    /**
     * Scale & rotate an {@link AppCompatImageView} to provide interactive feedback in a like view
     * mechanism. <p>This method create a new property based {@link android.animation.ObjectAnimator}
     * for rotate, scaleX and scaleY and then combine all three into a {@link android.animation.AnimatorSet}
     * which is then played by that bundled set.</p>
     */
    public final void animateButton(boolean isLike) {
        // Liking rotates by mRotationAngle and then scales from 0.2 to 1. Unliking rotates the
        // opposite way and then scales from 1.3 to 1. With the defaults, the sequence lasts 400 ms
        // + 300 ms = 700 ms.
        mIsAnimating = true;
        float preAnimationScale = 1.3f;
        int rotationAngle = mRotationAngle;
        if (isLike) {
            preAnimationScale = 0.2f;
        } else {
            rotationAngle = -rotationAngle;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0f, rotationAngle);
        rotationAnim.setDuration(mRotationDuration);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator bounceScaleX = ObjectAnimator.ofFloat(this, "scaleX", preAnimationScale, 1f);
        bounceScaleX.setDuration(mBounceDuration);
        bounceScaleX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceScaleY = ObjectAnimator.ofFloat(this, "scaleY", preAnimationScale, 1f);
        bounceScaleY.setDuration(mBounceDuration);
        bounceScaleY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        // The image changes when the bounce starts, after the rotation. It reads mLikeState at
        // that moment rather than isLike.
        bounceScaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mLikeState) {
                    setImageResource(mLikeResource);
                } else {
                    setImageDrawable(mUnlikeDrawable);
                }
            }
        });

        animatorSet.play(rotationAnim);
        // Both scale animations play together, once the rotation has finished.
        animatorSet.play(bounceScaleX).with(bounceScaleY).after(rotationAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnimating = false;
            }
        });
        animatorSet.start();
    }

}
