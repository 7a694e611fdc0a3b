/*
 * Draws a layered pull-to-refresh header as a Drawable: seven background bitmaps, two character
 * bitmaps, their overlays and a foreground bitmap, all decoded from file paths held in TdPrefs.
 * Sizes and offsets are computed only after the parent layout has a width, through a runnable
 * posted from the constructor. setPercent feeds the pull fraction that shifts each layer
 * vertically. start() chains animations on the parent whose applyTransformation callbacks only
 * write fields and invalidate, and draw() reads those fields. stop() clears the chain and zeroes
 * the fields; nothing is drawn while the theme name is "default" or the width is unknown.
 */
package com.evderia.thinkdirtyapp.PullToRefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

public class TDRefreshView extends Drawable implements Drawable.Callback, Animatable {

    private TdPrefs tdPrefs;
    private Context context;

    /**
     * Pull fraction; the draw methods use its absolute value clamped to 1, so values past 1 or
     * below 0 still give a full or positive shift.
     */
    private float mPercent = 0.0f;
    private float mFlameScale;
    /**
     * Drives overlay alpha; written by bounceAnimation and by setPercent(percent, true), so a pull
     * alone can make the overlays appear.
     */
    private float mBounce = 0;
    private boolean isRefreshing = false;

    private final PullToRefreshView parent;
    /**
     * One matrix shared by every draw helper; each helper resets it first, so no transform leaks
     * between layers.
     */
    private final Matrix matrix;

    private float screenWidth;
    private float screenHeight;

    /**
     * Progress of foregroundAnimation, 0 at rest; drawForegroundAnim slides the foreground from
     * its top offset toward zero as this grows.
     */
    private float foregroundScale;

    //preset offsets
    private float bg0PreOffset, bg1PreOffset, bg2PreOffset, bg3PreOffset, bg4PreOffset, bg5PreOffset, bg6PreOffset;
    /**
     * Character offsets use the same fraction of the image height as bg0, so the characters move
     * with the farthest-shifting background.
     */
    private float dudePreOffset, girlPreOffset;
    private float dudeRightOffset, girlLeftOffset;
    private float dudeOverlayTopOffset, dudeOverlayRightOffset;
    private float girlOverlayTopOffset, girlOverlayLeftOffset;
    private float foregroundTopOffset;

    //bitmaps
    private Bitmap bg0, bg1, bg2, bg3, bg4, bg5, bg6, dude, girl, dudeOverlay,
            girlOverlay, anim;

    //animations
    private Animation bounceAnimation;
    private Animation scaleAnimation;
    private Animation flameScaleAnimation;
    private Animation foregroundAnimation;
    private Animation boyGirlRefreshAnimation;
    private float girlScale;
    private float boyScale;
    /**
     * Set by the overlay draw methods once their alpha passes 250; the foreground is drawn only
     * while one of these is true, and stop() clears both.
     */
    private boolean isDudeOverlayShown;
    private boolean isGirlOverlayShown;


    /**
     * Needs a laid-out PullToRefreshView, because draw() returns early until initiateDimens has
     * stored a positive width.
     */
    public TDRefreshView(final PullToRefreshView layout, TdPrefs prefs) {
        parent = layout;
        tdPrefs = prefs;
        matrix = new Matrix();
        context = layout.getContext();

        setupAnimations();

        // The layout width is zero until measurement, so reading it is deferred to a posted
        // runnable.
        layout.post(new Runnable() {
            @Override
            public void run() {
                initiateDimens(layout.getWidth());
            }
        });
    }

    private void initiateDimens(int activityWidth) {
        // Skips zero widths and repeats of the same width; each new width decodes all the bitmaps
        // again through createBitmaps.
        if (activityWidth > 0 && activityWidth != screenWidth) {
            screenWidth = (float) activityWidth;
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            screenHeight = displaymetrics.heightPixels;
            // Stored image height that all vertical offsets scale from; screenHeight is stored but
            // not read in this class.
            int rawImgHeight = tdPrefs.getPTRImageHeight();

            createBitmaps();

            // setting values
            if (!tdPrefs.getPtrCurrentThemeName().equals("default")) {

                // initiating static values
                bg0PreOffset = -rawImgHeight * .65f;
                // Offsets step by 0.08 of the image height; with a height of 1000, bg0 starts at
                // -650 and bg6 at -170, and since drawBg shifts each layer in proportion to its
                // offset, bg0 moves 357.5 px at full pull and bg6 only 93.5 px.
                bg1PreOffset = -rawImgHeight * .57f;
                bg2PreOffset = -rawImgHeight * .49f;
                bg3PreOffset = -rawImgHeight * .41f;
                bg4PreOffset = -rawImgHeight * .33f;
                bg5PreOffset = -rawImgHeight * .25f;
                bg6PreOffset = -rawImgHeight * .17f;


                // boy girl initial pos
                dudePreOffset = -rawImgHeight * .65f;
                girlPreOffset = -rawImgHeight * .65f;
                dudeRightOffset = 0f;
                girlLeftOffset = 0f;

                // boy girl overlays (where the bright flame hits them)
                dudeOverlayTopOffset = -rawImgHeight * .65f;
                dudeOverlayRightOffset = 0f;
                girlOverlayTopOffset = -rawImgHeight * .65f;
                girlOverlayLeftOffset = 0f;

                // fire ring offsets (this layer lies on top of others, so no
                // need to adjust relatively)
                foregroundTopOffset = -(rawImgHeight);

            }
        }
    }

    /**
     * Decodes only for a non-default theme; BitmapFactory.decodeFile returns null for an
     * unreadable file, which draw() tolerates by skipping that layer.
     */
    private void createBitmaps() {

        if (!tdPrefs.getPtrCurrentThemeName().equals("default")) {

            bg0 = BitmapFactory.decodeFile(tdPrefs.getTdPtrBg0ImgPath());
            bg1 = BitmapFactory.decodeFile(tdPrefs.getTdPtrBg1ImgPath());
            bg2 = BitmapFactory.decodeFile(tdPrefs.getTdPtrBg2ImgPath());
            bg3 = BitmapFactory.decodeFile(tdPrefs.getTdPtrBg3ImgPath());
            bg4 = BitmapFactory.decodeFile(tdPrefs.getTdPtrBg4ImgPath());
            bg5 = BitmapFactory.decodeFile(tdPrefs.getTdPtrBg5ImgPath());
            bg6 = BitmapFactory.decodeFile(tdPrefs.getTdPtrBg6ImgPath());

            dude = BitmapFactory.decodeFile(tdPrefs.getTdPtrDudeImgPath());
            girl = BitmapFactory.decodeFile(tdPrefs.getTdPtrGirlImgPath());

            dudeOverlay = BitmapFactory.decodeFile(tdPrefs.getTdPtrDudeOverlayImgPath());
            girlOverlay = BitmapFactory.decodeFile(tdPrefs.getTdPtrGirlOverlayImgPath());

            anim = BitmapFactory.decodeFile(tdPrefs.getTdPtrAnimImgPath());
        }


    }

    /**
     * Recycles every decoded bitmap; the fields keep their references, so draw() must not run
     * afterward or it would draw recycled bitmaps.
     */
    public void onDestroy() {
        if (bg0 != null)
            bg0.recycle();

        if (bg1 != null)
            bg1.recycle();

        if (bg2 != null)
            bg2.recycle();

        if (bg3 != null)
            bg3.recycle();

        if (bg4 != null)
            bg4.recycle();

        if (bg5 != null)
            bg5.recycle();

        if (bg6 != null)
            bg6.recycle();

        if (dude != null)
            dude.recycle();

        if (girl != null)
            girl.recycle();

        if (dudeOverlay != null)
            dudeOverlay.recycle();

        if (girlOverlay != null)
            girlOverlay.recycle();

        if (anim != null)
            anim.recycle();
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Passes top as bottom, so the stored bounds always have zero height; drawing is limited
        // by the clip in draw() instead.
        super.setBounds(left, top, right, top);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * True from start() until stop(), including the gaps between chained animations.
     */
    @Override
    public boolean isRunning() {
        return isRefreshing;
    }

    /**
     * Resets all five animations so a repeated start replays each from its beginning.
     */
    @Override
    public void start() {
        bounceAnimation.reset();
        scaleAnimation.reset();
        flameScaleAnimation.reset();
        foregroundAnimation.reset();
        boyGirlRefreshAnimation.reset();

        isRefreshing = true;

        // With shareInterpolator false, each of the two animations in the set keeps its own
        // interpolator; both run together as the last stage.
        final AnimationSet s = new AnimationSet(false);
        s.addAnimation(boyGirlRefreshAnimation);
        s.addAnimation(foregroundAnimation);

        // Order of stages: bounce, then scale, then flame scale, then the set; each listener below
        // starts the next stage when the previous one ends, replacing any listener from an earlier
        // start().
        parent.startAnimation(bounceAnimation);
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.startAnimation(flameScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        flameScaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // The final set has no end listener, so the chain stops here until stop() clears
                // it.
                parent.startAnimation(s);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    @Override
    public void stop() {
        // Clearing the parent's animation stops the chain; the overlay flags are reset so the
        // foreground stays hidden on the next refresh until an overlay reaches alpha above 250
        // again.
        parent.clearAnimation();
        isRefreshing = false;
        isDudeOverlayShown = false;
        isGirlOverlayShown = false;

        resetOriginals();
    }

    /**
     * With invalidate false, only mPercent changes and no redraw is requested; with true, mBounce
     * takes the same value and setVariable invalidates.
     */
    public void setPercent(float percent, boolean invalidate) {
        setPercent(percent);
        if (invalidate) {
            mBounce = setVariable(percent);
        }
    }

    private void setPercent(float percent) {
        mPercent = percent;
    }

    /**
     * The offset is not used; the method only requests a redraw.
     */
    public void offsetTopAndBottom(int offset) {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas c) {
        // Width stays 0 until the posted initiateDimens runs with a positive layout width.
        if (screenWidth <= 0) {
            return;
        }

        final int saveCount = c.save();
        c.translate(0, 0);
        // Clips to the band from minus to plus the parent's total drag distance, so layers shifted
        // above or below that band are cut off.
        c.clipRect(0, -parent.getTotalDragDistance(), screenWidth,
                parent.getTotalDragDistance());

        if (!tdPrefs.getPtrCurrentThemeName().equals("default")) {

            // Painter's order: bg6, the nearest to the top, is drawn first and bg0 last, then
            // characters, overlays and the foreground on top.
            if (bg6 != null)
                drawBg(c, bg6, bg6PreOffset);

            if (bg5 != null)
                drawBg(c, bg5, bg5PreOffset);

            if (bg4 != null)
                drawBg(c, bg4, bg4PreOffset);

            if (bg3 != null)
                drawBg(c, bg3, bg3PreOffset);

            if (bg2 != null)
                drawBg(c, bg2, bg2PreOffset);

            if (bg1 != null)
                drawBg(c, bg1, bg1PreOffset);

            if (bg0 != null)
                drawBg(c, bg0, bg0PreOffset);

            if (dude != null)
                drawBoy(c, dude);

            if (girl != null)
                drawGirl(c, girl);

            if (dudeOverlay != null)
                drawDudeOverlay(c, dudeOverlay);

            if (girlOverlay != null)
                drawGirlOverlay(c, girlOverlay);

            if (anim != null)
                drawForegroundAnim(c, anim);

        }

        c.restoreToCount(saveCount);
    }

    Context getContext() {
        return parent != null ? parent.getContext() : null;
    }

    /**
     * Forwards invalidation and scheduling to this drawable's own callback, with this drawable as
     * the source rather than the child.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    /**
     * animated background images
     */

    private void drawBg(Canvas c, Bitmap bg, float defaultOffset) {

        // Example with a screen width of 1080, a bitmap width of 1200 and an offset of -650 at
        // full pull: x is 540 - 600 = -60, and y is -650 minus -357.5, that is -292.5.
        matrix.reset();

        // to move the background up when pulling
        float percent = Math.min(1f, Math.abs(mPercent));
        // The offset is negative, so this value is negative and subtracting it moves the layer
        // down as the pull grows.
        float bgTopSubstract = defaultOffset * percent * .55f;

        // center the bg horizontal
        float hCenter = ((screenWidth / 2) - (bg.getWidth() / 2f));

        // translating the matrix the offset hCenter adjusted X and default Y
        matrix.preTranslate(hCenter, defaultOffset);

        // adding the adjusted top offset to the those X & Y
        matrix.postTranslate(0f, -bgTopSubstract);

        c.drawBitmap(bg, matrix, null);
    }

    /**
     * animated character images
     */

    private void drawBoy(Canvas c, Bitmap dude) {
        // Same vertical path as drawBg but without centring; the x offset is applied in both
        // translations, so it counts twice.
        matrix.reset();

        float percent = Math.min(1f, Math.abs(mPercent));
        float bgTopSubstract = dudePreOffset * percent * .55f;

        // translating the matrix to the offset X and default Y
        matrix.preTranslate(dudeRightOffset, dudePreOffset);

        // adding the adjusted top offset to the those X & Y
        matrix.postTranslate(dudeRightOffset, -bgTopSubstract);

        // change the boy's position when refreshing
        if (isRefreshing)
            matrix.postTranslate(0f, Math.max(.5f, boyScale) * 20);

        // While refreshing, the boy drops by max(0.5, boyScale) * 20 px: 10 px for boyScale up to
        // 0.5, 20 px at 1.
        c.drawBitmap(dude, matrix, null);
    }

    /**
     * Mirrors drawBoy with girlScale; girlScale runs from 1 down to 0 while boyScale rises, so the
     * two characters move in opposite directions.
     */
    private void drawGirl(Canvas c, Bitmap girl) {
        matrix.reset();

        float percent = Math.min(1f, Math.abs(mPercent));
        float bgTopSubstract = girlPreOffset * percent * .55f;

        // translating the matrix to the offset X and default Y
        matrix.preTranslate(girlLeftOffset, girlPreOffset);

        // adding the adjusted top offset to the those X & Y
        matrix.postTranslate(girlLeftOffset, -bgTopSubstract);

        // change the girl's position when refreshing
        if (isRefreshing)
            matrix.postTranslate(0f, Math.max(.5f, girlScale) * 20);

        c.drawBitmap(girl, matrix, null);
    }

    /**
     * overlays for boy and girl
     */

    private void drawDudeOverlay(Canvas c, Bitmap dudeOverlay) {
        matrix.reset();

        float c_left = dudeOverlayRightOffset;

        float percent = Math.min(1f, Math.abs(mPercent));

        // change the boy's position when refreshing
        if (isRefreshing) {
            if (!isDudeOverlayShown && !isGirlOverlayShown)
                matrix.postTranslate(c_left, dudeOverlayTopOffset
                        + Math.max(.5f, boyScale) * 20);
            else
                matrix.postTranslate(c_left, dudeOverlayTopOffset
                        + Math.max(.5f, boyScale) * 20);

            Paint transPaint = new Paint();
            // Alpha is mBounce * 250: mBounce 0.5 gives 125, and the overlay counts as shown only
            // when mBounce exceeds 1, giving more than 250.
            float alphaValue = (mBounce / 2) * 500;

            // The overlay is drawn only during refresh, so the flags are set only while
            // isRefreshing is true.
            if (alphaValue > 250)
                isDudeOverlayShown = true;

            transPaint.setAlpha((int) alphaValue);
            c.drawBitmap(dudeOverlay, matrix, transPaint);
        }
    }

    private void drawGirlOverlay(Canvas c, Bitmap girlOverlay) {
        matrix.reset();

        float c_left = girlOverlayLeftOffset;

        float percent = Math.min(1f, Math.abs(mPercent));

        // change the girl's position when refreshing
        if (isRefreshing) {
            // Before either overlay is shown, the girl overlay's drop is scaled by the pull
            // fraction; once one is shown, the full drop of 10 to 20 px applies.
            if (!isGirlOverlayShown && !isDudeOverlayShown)
                matrix.postTranslate(c_left, girlOverlayTopOffset
                        + Math.max(.5f, girlScale) * 20 * percent);
            else
                matrix.postTranslate(c_left, girlOverlayTopOffset
                        + Math.max(.5f, girlScale) * 20);

            Paint transPaint = new Paint();
            float alphaValue = (mBounce / 2) * 500;

            if (alphaValue > 250)
                isGirlOverlayShown = true;

            transPaint.setAlpha((int) alphaValue);
            c.drawBitmap(girlOverlay, matrix, transPaint);
        }
    }

    /**
     * Drawn only after an overlay has passed alpha 250, at any point in the refresh chain.
     */
    private void drawForegroundAnim(Canvas c, Bitmap anim) {
        matrix.reset();

        float percent = Math.min(1f, Math.abs(mPercent));
        // The final y is foregroundTopOffset * (1 - foregroundScale); with a height of 1000 and a
        // scale of 0.25, y = -1000 + 250 = -750, and at a scale of 1 the layer sits at 0.
        float scaleValue = foregroundScale * foregroundTopOffset;

        if (isDudeOverlayShown || isGirlOverlayShown) {
            // translating the matrix to the default Y
            matrix.preTranslate(0f, foregroundTopOffset);

            // adding the adjusted top offset to the those X & Y
            matrix.postTranslate(0f, -scaleValue);

            c.drawBitmap(anim, matrix, null);
        }
    }

    /**
     * Returns its argument after requesting a redraw, so every field assigned through it triggers
     * a repaint.
     */
    private float setVariable(float value) {
        invalidateSelf();
        return value;
    }

    /**
     * Zeroes the animation-driven fields; setPercent(0f) alone does not invalidate, but the
     * following setVariable calls do.
     */
    private void resetOriginals() {
        setPercent(0f);
        foregroundScale = setVariable(0f);
        mBounce = setVariable(0f);
        mScale = setVariable(0f);
        mFlameScale = setVariable(0f);
    }

    private float mScale;

    /*** ANIMATIONS ****/
    private void setupAnimations() {
        // Each Animation subclass below leaves the transformation untouched and only copies
        // interpolatedTime into a field that draw() reads.
        AnimationFactory factory = new AnimationFactory();

        bounceAnimation = factory.getBounce(new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime,
                                            Transformation t) {
                t.setTransformationType(Transformation.TYPE_BOTH);
                // mBounce is also written by setPercent(percent, true), so whichever runs last
                // decides the overlay alpha.
                mBounce = setVariable(interpolatedTime);
            }
        });

        scaleAnimation = factory.getScale(new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime,
                                            Transformation t) {
                mScale = setVariable(interpolatedTime);
            }
        });

        flameScaleAnimation = factory.getFlameScale(new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                mFlameScale = setVariable(interpolatedTime);
            }
        });

        foregroundAnimation = factory.getForgroundAnimation(new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                foregroundScale = setVariable(interpolatedTime);
            }
        });

        // Writes mFlameScale again after flameScaleAnimation has ended; boyScale copies it and
        // girlScale takes the complement, for example t = 0.25 gives a boy drop of 10 px and a
        // girl drop of 15 px.
        boyGirlRefreshAnimation = factory.getBoyGirlBounce(new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                mFlameScale = setVariable(interpolatedTime);
                boyScale = mFlameScale;
                girlScale = setVariable(1f - interpolatedTime);
            }
        });
    }
}
