/*
 * Shows a draggable floating logo as an application window over an activity and snaps it to a
 * screen edge after each release. getInstance creates one shared view; show adds it to the
 * WindowManager at a position read from SharedPreferences. onTouch drags the window through
 * updatePosition, treats a short touch as a tap that opens the bind dialog, and on every release
 * calls snapToEdge, which starts the step timer in animateToEdge. Once stepping ends, or after
 * show, a one-shot idle Timer slides and spins the icon. The volatile moving and idling flags let
 * a new touch stop both timers, and every timer task posts its view changes to the UI thread.
 */
package com.selroNex.sdk.floatview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.selroNex.sdk.Javabean.WebInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.dialog.MessageDialog;
import com.selroNex.sdk.dialog.UserBindDialog;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.listener.SDKFloatListener;

import java.util.Timer;
import java.util.TimerTask;

public class FloatView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {

    /**
     * Edge codes chosen by show and snapToEdge and handled by the switch statements in
     * animateToEdge and startIdleAnimation; a code with no matching case leaves the position and
     * the animators unset.
     */
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;
    private static final int ALIGN_TOP = 3;
    private static final int ALIGN_BOTTOM = 4;

    /**
     * Shared view built by getInstance and cleared by destroy, so the next getInstance call after
     * destroy builds a fresh view.
     */
    private static FloatView instance;
    private Activity activity = null;
    private String hint = "";
    private WebInfo webInfo = null;

    private Timer moveTimer;
    /**
     * Reused buffer filled by getLocationOnScreen; animateToEdge reads the values that snapToEdge
     * stored just before calling it, so snapToEdge must fill it first.
     */
    private int[] location = new int[2];
    /**
     * Current icon animation, replaced from touch handling and from Runnables posted by the timer
     * tasks; any running one is ended before a new one is started.
     */
    private volatile AnimatorSet animatorSet = null;
    /**
     * Pixels moved per tick in animateToEdge; stepsLeft counts the remaining ticks, so the window
     * sits stepsLeft * stepSize pixels from the target edge.
     */
    private int stepSize = 10;
    private int stepsLeft = 0;
    /**
     * Cleared to stop the step timer: its task checks this flag on every tick and cancels itself
     * once it is false.
     */
    private volatile boolean moving = false;
    /**
     * Works like moving but for the delayed idle animation; it is checked both in the timer task
     * and again on the UI thread, because a touch can arrive between the two.
     */
    private volatile boolean idling = true;
    private Timer idleTimer = null;

    private ImageView icon;

    /**
     * Latest raw finger position during a move, combined with touchOffsetX and touchOffsetY so the
     * point first grabbed stays under the finger.
     */
    private float rawX;
    private float rawY;
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * Raw positions at down and up; the sum of their horizontal and vertical distances decides
     * whether a release counts as a tap.
     */
    private float downRawX;
    private float downRawY;
    private float upRawX;
    private float upRawY;

    /**
     * Read once in the constructor, so all later edge choices use the screen size from creation
     * time.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Restored position, used only as the initial window x and y.
     */
    private int startX;
    private int startY;

    private int edgeSize;

    /**
     * Set on ACTION_DOWN so that move and up events arriving without a preceding down are ignored;
     * dragged stays true until the release once the drag threshold is crossed.
     */
    private volatile boolean touching;
    private volatile boolean dragged;
    private volatile boolean longPressed;

    /**
     * Mutated by dragging and by the step timer and pushed to the window with updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private Toast toast = null;
    private SDKFloatListener listener = null;

    /**
     * Last non-empty link copied from WebInfo.link; an empty WebInfo.link on a later call leaves
     * the earlier value in place.
     */
    View rootView = null;
    String link = "";

    /**
     * Reads a saved "x separator y" string; with nothing saved the start is (0, screenHeight / 2),
     * e.g. (0, 960) on a 1920 px tall screen, so screenHeight must be set before this runs.
     */
    private void getStartPosition() {
        try {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            String value = sharedPreferences.getString(StringDecoder.decode(""), ""); // fallback value if key is not found
            // Defaults are written before parsing, so every failure path still leaves a usable
            // position.
            startX = 0;
            startY = screenHeight / 2;
            if (!value.equals("")) {
                // Uses the same decoded separator that animateToEdge writes between x and y when
                // it saves the final position.
                String[] splitString = value.split(StringDecoder.decode(""));
                try {
                    startX = Integer.parseInt(splitString[0]);
                    startY = Integer.parseInt(splitString[1]);
                } catch (NumberFormatException e) {
                    startX = 0;
                    startY = screenHeight / 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes are read before getStartPosition because its default y depends on screenHeight.
     */
    public FloatView(Activity activity, WebInfo webInfo, SDKFloatListener listener) {
        super(activity);
        this.activity = activity;
        this.webInfo = webInfo;
        this.listener = listener;
        windowManager = (WindowManager) activity.getSystemService(StringDecoder.decode(""));
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        edgeSize = getEdgeSize(metrics.densityDpi);
        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Left-top gravity makes layoutParams.x and y absolute pixel offsets from the top-left
        // corner, which the drag and step arithmetic rely on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable and not touch modal, so keys and touches outside the button still reach
        // the activity underneath.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getStartPosition();
        // Initialize position.
        layoutParams.x = startX;
        layoutParams.y = startY;
        // createView measures the content up front, so measured sizes are usable in the edge tests
        // before the first layout pass.
        addView(createView(activity));
        setOnTouchListener(this);
        setOnClickListener(this);
    }

    /**
     * Every branch returns false, so each event also goes on to the view's own touch handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;

                // Clearing the flag before cancel makes a tick already in progress exit without
                // moving the window.
                if (moveTimer != null) {
                    moving = false;
                    moveTimer.cancel();
                    moveTimer = null;
                }

                if (idleTimer != null) {
                    idling = false;
                    idleTimer.cancel();
                    idleTimer = null;
                }

                // Finger offset inside the view at touch down, kept for updatePosition.
                touchOffsetX = motionEvent.getX();
                touchOffsetY = motionEvent.getY();

                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                // Ends any running slide or spin so the new animation starts from a settled icon.
                if (animatorSet != null) {
                    if (animatorSet.isStarted() || animatorSet.isRunning()) {
                        animatorSet.end();
                        animatorSet.cancel();
                        animatorSet = null;
                    }
                }

                //Reset the color of logo to 100% visible when clicked
                icon.setAlpha(1f);

                ObjectAnimator btnFX;

                // Picks the same edge as snapToEdge. In portrait 1080 px wide with a 174 px view,
                // the split is 540 - 87 = 453, so x = 300 counts as left and dest = -116.
                view.getLocationOnScreen(location);
                int widthPixels = this.screenWidth;
                int heightPixels = this.screenHeight;
                float dest;

                if (widthPixels < heightPixels) {

                    if (location[0] < widthPixels / 2 - this.getMeasuredWidth() / 2) {
                        dest = -(view.getMeasuredWidth() * 2) / 3;
                        btnFX = ObjectAnimator.ofFloat(icon,
                                StringDecoder.decode(""),
                                new float[]{dest, 0});
                    } else {
                        dest = (view.getMeasuredWidth() * 2) / 3;
                        btnFX = ObjectAnimator.ofFloat(icon,
                                StringDecoder.decode(""),
                                new float[]{dest, 0});
                    }
                } else {

                    // Landscape rule: the left quarter, or the left half below the middle, counts
                    // as left; the middle half above the middle counts as top; otherwise right. On
                    // 1920x1080: (1000, 200) is top, (1000, 800) is right, (600, 800) is left.
                    if (location[0] > widthPixels / 4 && (location[1] < heightPixels / 2 || location[0] > widthPixels / 2)) {
                        if (location[0] < 3 * widthPixels / 4 && (location[1] < heightPixels / 2 || location[0] <= widthPixels / 2)) {

                            dest = -(view.getMeasuredWidth() * 2) / 3;
                            btnFX = ObjectAnimator.ofFloat(icon,
                                    StringDecoder.decode(""),
                                    new float[]{dest, 0});

                        } else {
                            dest = view.getMeasuredWidth() * 2 / 3;
                            btnFX = ObjectAnimator.ofFloat(icon,
                                    StringDecoder.decode(""),
                                    new float[]{dest, 0});
                        }
                    } else {

                        dest = -(view.getMeasuredWidth() * 2) / 3;
                        btnFX = ObjectAnimator.ofFloat(icon,
                                StringDecoder.decode(""),
                                new float[]{dest, 0});
                    }

                }

                animatorSet = new AnimatorSet();
                animatorSet.playTogether(btnFX);
                // Zero duration makes the icon jump at once from dest back to 0, undoing any idle
                // offset before dragging.
                animatorSet.setDuration(0);
                animatorSet.start();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ignores a release whose down was never seen.
                if (!touching) {
                    return false;
                }
                upRawX = motionEvent.getRawX();
                upRawY = motionEvent.getRawY();
                view.getLocationOnScreen(location);

                // Tap test: a 174x174 view gives a limit of (174 + 174) / 3 = 116 px of total
                // movement; taps open the dialog, and both branches snap.
                if (!dragged && (Math.abs(upRawX - downRawX) + Math.abs(upRawY - downRawY))
                        < (view.getMeasuredWidth() + view.getMeasuredHeight()) / 3) {
                    view.getLocationOnScreen(location);
                    if (activity != null) {
                        showBindDialog();
                    }
                    // The 10000 passed here only sets the delay before the idle animation; the
                    // move itself advances every 15 ms.
                    snapToEdge(view, 10000);
                } else {
                    snapToEdge(view, 10000);
                }

                // Resets the gesture state so the next touch starts fresh.
                dragged = false;
                longPressed = false;
                touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touching) {
                    return false;
                }
                rawX = motionEvent.getRawX();
                rawY = motionEvent.getRawY();

                // The long press is only checked on move events and becomes true once the finger
                // has been held 1000 ms since the down event.
                if (!longPressed) {
                    longPressed = isLongPress(motionEvent.getDownTime(), motionEvent.getEventTime(), 1000);
                }

                // Once dragged is true, every later move updates the window, even when the finger
                // moves back near where it went down.
                if (dragged || longPressed
                        || (Math.abs(rawX - downRawX) + Math
                        .abs(rawY - downRawY)
                        >= (view.getMeasuredWidth() + view.getMeasuredHeight())
                        / 3)) {
                    dragged = true;
                    updatePosition();
                } else
                    return false;
                break;
            default:
                return false;
        }
        return false;
    }

    /**
     * Subtracts the grab offset so the window moves with the finger instead of placing its corner
     * under it.
     */
    private void updatePosition() {
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Clearing moving stops a running step timer on its next tick; the window is removed only
     * while it is shown.
     */
    public void destroy() {
        moving = false;
        if (isShown()) {
            if (windowManager != null) {
                windowManager.removeViewImmediate(this);
            }
        }
        instance = null;
    }

    /**
     * Returns early when already shown, so calling it twice adds no second window.
     */
    public void show() {
        if (!isSupported()) {
            return;
        }

        if (isShown()) {
            return;
        }

        if (windowManager != null) {
            windowManager.addView(this, layoutParams);
        }

        // Chooses the idle edge by the same rules as snapToEdge, but from the window's layout x
        // and y rather than an on-screen location.
        int widthPixels = screenWidth;
        int heightPixels = screenHeight;

        if (widthPixels < heightPixels) {

            if (layoutParams.x < widthPixels / 2 - this.getMeasuredWidth() / 2) {
                startIdleAnimation(ALIGN_LEFT, 10000);
            } else {
                startIdleAnimation(ALIGN_RIGHT, 10000);
            }


        } else {

            if (layoutParams.x > widthPixels / 4 && (layoutParams.y < heightPixels / 2 || layoutParams.x > widthPixels / 2)) {
                if (layoutParams.x < 3 * widthPixels / 4 && (layoutParams.y < heightPixels / 2 || layoutParams.x <= widthPixels / 2)) {

                    startIdleAnimation(ALIGN_TOP, 10000);

                } else {
                    startIdleAnimation(ALIGN_RIGHT, 10000);
                }
            } else {

                startIdleAnimation(ALIGN_LEFT, 10000);
            }

        }
    }

    /**
     * The value read through PrefsUtil picks the branch: empty shows a message dialog offering to
     * bind, non-empty opens the link directly.
     */
    public void showBindDialog() {
        String userOif = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        String message = activity.getString(R.string.text_bind_tips1);
        // The null test is on webInfo, while the link itself is read from the static WebInfo.link.
        if (this.webInfo == null || TextUtils.isEmpty(WebInfo.link)) {
            SdkUtils.log(SdkInitializer.logTag, StringDecoder.decode(""));
        } else {
            link = WebInfo.link;
        }

        if (TextUtils.isEmpty(userOif)) {
            new MessageDialog(this.activity, R.style.dialog, message, new MessageDialog.ConfirmListener() {
                @Override
                public void onResult(Dialog dialog, boolean isConfirm) {
                    if (isConfirm) {
                        // Reads the link field when the user confirms, so the value current at
                        // that moment is the one passed.
                        UserBindDialog.getInstanceWithUrl(activity, link, StringDecoder.decode("")).show();
                    }
                    dialog.dismiss();
                }
            }).setSubmitText(this.activity.getString(R.string.sdk_fb_bind)).show();
        } else {
            // No link means the tap does nothing in this branch.
            if (!TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(StringDecoder.decode(""), uri);
                // The new-task flag lets the intent start its activity in a separate task from the
                // one this view sits over.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }


    /**
     * Schedules one task after duration ms that slides the icon a third of its width toward
     * alignMode's edge and spins it a full turn over 1000 ms; for a 174 px icon the left slide is
     * -58 px.
     */
    private void startIdleAnimation(int alignMode, int duration) {
        // Run the idle animation once after the given delay
        TimerTask idleTask = new TimerTask() {

            @Override
            public void run() {
                // A touch since scheduling cleared idling, so the task cancels itself and its
                // timer instead of animating.
                if (!idling) {
                    if (idleTimer != null) {
                        idleTimer.cancel();
                        idleTimer = null;
                    }
                    this.cancel();
                    return;
                }

                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Rechecked on the UI thread because a touch may land between the timer
                        // firing and this Runnable running.
                        if (!idling)
                            return;

                        icon.setAlpha(1f);

                        if (animatorSet != null) {
                            if (animatorSet.isStarted()
                                    || animatorSet.isRunning()) {
                                animatorSet.end();
                                animatorSet.cancel();
                                animatorSet = null;
                            }
                        }

                        ObjectAnimator btnFX = null;
                        ObjectAnimator btnSpinFX = null;
                        float dest;


                        // The top case uses the same negative slide and spin as the left case.
                        switch (alignMode) {
                            case ALIGN_LEFT: {
                                dest = -icon.getMeasuredWidth() * 1 / 3;
                                btnFX = ObjectAnimator.ofFloat(icon,
                                        StringDecoder.decode(""),
                                        new float[]{0, dest});

                                btnSpinFX = ObjectAnimator.ofFloat(icon,
                                        StringDecoder.decode(""),
                                        new float[]{0, -360f});
                                break;
                            }
                            case ALIGN_RIGHT: {
                                dest = icon.getMeasuredWidth() * 1 / 3;
                                btnFX = ObjectAnimator.ofFloat(icon,
                                        StringDecoder.decode(""), new float[]{0,
                                                dest});

                                btnSpinFX = ObjectAnimator.ofFloat(icon,
                                        StringDecoder.decode(""),
                                        new float[]{0, 360f});
                                break;
                            }
                            case ALIGN_TOP: {
                                dest = -icon.getMeasuredWidth() * 1 / 3;
                                btnFX = ObjectAnimator.ofFloat(icon,
                                        StringDecoder.decode(""),
                                        new float[]{0, dest});

                                btnSpinFX = ObjectAnimator.ofFloat(icon,
                                        StringDecoder.decode(""),
                                        new float[]{0, -360f});
                                break;
                            }
                            default:
                                break;
                        }

                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(btnFX, btnSpinFX);
                        animatorSet.setDuration(1000);
                        animatorSet.start();


                    }
                });
            }
        };

        // Idling is set before scheduling so the task's first check passes.
        idling = true;
        idleTimer = new Timer();
        idleTimer.schedule(idleTask, duration);
    }

    /**
     * Only the first call's arguments are used; later calls return the existing view even when
     * given a different activity, until destroy clears it.
     */
    public static FloatView getInstance(Activity activity, WebInfo info, SDKFloatListener listener) {
        if (instance == null) {
            synchronized (FloatView.class) {
                if (instance == null) {
                    instance = new FloatView(activity, info, listener);
                }
            }
        }
        return instance;
    }


    /**
     * Inflates the layout, sets the logo and a 58 dp square size on the icon, then measures the
     * root.
     */
    private View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.float_view, null);
        icon = rootView.findViewById(R.id.iv_floatview);
        // Set the floating logo
        icon.setImageResource(R.drawable.pj_image_float_logo);
        ViewGroup.LayoutParams lp = icon.getLayoutParams();
        lp.width = DensityUtils.dip2px(context, 58);
        lp.height = DensityUtils.dip2px(context, 58);
        icon.setLayoutParams(lp);
        // Remove Animation
        rootView.setStateListAnimator(null);
        // Measuring with unspecified specs gives the icon its wrapped size before it is attached,
        // which the edge tests and slide distances read through getMeasuredWidth.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return rootView;
    }

    /**
     * True on Ice Cream Sandwich and later; show does nothing when this is false.
     */
    public boolean isSupported() {
        // Android version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return false;
        }
        return true;
    }

    /**
     * Fills location, then hands the chosen edge and the idle delay to animateToEdge; a null view
     * does nothing.
     */
    private void snapToEdge(View view, int duration) {
        if (view == null)
            return;

        view.getLocationOnScreen(location);
        int widthPixels = this.screenWidth;
        int heightPixels = this.screenHeight;

        // Portrait compares the left edge with the screen centre minus half the view width, giving
        // only left or right.
        if (widthPixels < heightPixels) {

            if (location[0] < widthPixels / 2 - view.getMeasuredWidth() / 2) {
                animateToEdge(ALIGN_LEFT, duration);

            } else {
                animateToEdge(ALIGN_RIGHT, duration);
            }


        } else {

            // Landscape uses the same three-way split as onTouch and show, so a release near the
            // top middle snaps upward.
            if (location[0] > widthPixels / 4 && (location[1] < heightPixels / 2 || location[0] > widthPixels / 2)) {
                if (location[0] < 3 * widthPixels / 4 && (location[1] < heightPixels / 2 || location[0] <= widthPixels / 2)) {

                    animateToEdge(ALIGN_TOP, duration);

                } else {
                    animateToEdge(ALIGN_RIGHT, duration);
                }
            } else {

                animateToEdge(ALIGN_LEFT, duration);
            }

        }

    }

    /**
     * Moves the window to the edge in steps of stepSize pixels every 15 ms, then fixes the exact
     * edge, saves it and schedules the idle animation after duration ms. Example: left from x =
     * 455 with step 10 gives 45 steps, so x goes 440, 430 ... 0, and the next tick finishes.
     */
    public void animateToEdge(final int alignMode, final int duration) {


        // The larger 15 px step is used only for left or right moves in landscape.
        if (alignMode == ALIGN_TOP || screenWidth <= screenHeight) {
            stepSize = 10;
        } else {
            stepSize = 15;
        }

        // Distance in pixels to the chosen edge; for right it is the gap between the view's right
        // side and the screen's right side.
        int length = 0;
        switch (alignMode) {
            case ALIGN_LEFT:
                length = location[0];
                break;
            case ALIGN_RIGHT:
                length = screenWidth - getMeasuredWidth() - location[0];
                break;
            case ALIGN_TOP:
                length = location[1];
        }
        // Integer division drops the remainder, so the first tick can move further than one step
        // (455 to 440 above); a distance below one step, or a negative one, finishes on the first
        // tick.
        stepsLeft = length / stepSize;

        TimerTask moveTask = new TimerTask() {

            @Override
            public void run() {
                // Stops when a touch or destroy has cleared moving.
                if (!moving) {
                    if (moveTimer != null) {
                        moveTimer.cancel();
                        moveTimer = null;
                    }
                    this.cancel();
                    return;
                }
                // Decremented before use, so the first tick already moves one step closer than the
                // start.
                stepsLeft--;

                if (stepsLeft >= 0) {

                    switch (alignMode) {
                        case ALIGN_LEFT:
                            layoutParams.x = stepsLeft * stepSize;
                            break;
                        case ALIGN_RIGHT:
                            layoutParams.x = screenWidth - getMeasuredWidth() - stepsLeft * stepSize;
                            break;
                        case ALIGN_TOP:
                            layoutParams.y = stepsLeft * stepSize;
                            break;
                    }

                    // Re-checks moving on the UI thread so a touch during stepping stops further
                    // layout updates.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (moving) {
                                windowManager.updateViewLayout(FloatView.this, layoutParams);
                            }
                        }
                    });
                } else {
                    // Final tick: stops stepping and snaps to the exact edge, absorbing the
                    // remainder dropped by the division.
                    moving = false;
                    // To avoid over-tuning, fix the coordinate finally
                    if (moveTimer != null) {
                        moveTimer.cancel();
                    }

                    switch (alignMode) {
                        case ALIGN_LEFT:
                            layoutParams.x = 0;
                            break;
                        case ALIGN_RIGHT:
                            layoutParams.x = screenWidth
                                    - getMeasuredWidth();
                            break;
                        case ALIGN_TOP:
                            layoutParams.y = 0;
                            break;
                        default:
                            break;
                    }

                    // Updating the window is guarded by isAttachedToWindow in case the view was
                    // removed meanwhile; the position is saved with commit, which writes
                    // synchronously.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (isAttachedToWindow()) {
                                windowManager.updateViewLayout(FloatView.this, layoutParams);
                            }
                            // Saved as x, decoded separator, y, which is the format
                            // getStartPosition parses on the next creation.
                            SharedPreferences sharedPreferences = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(StringDecoder.decode(""), layoutParams.x + StringDecoder.decode("") + layoutParams.y);
                            editor.commit();
                        }
                    });

                    // The same idle slide and spin as startIdleAnimation, delayed by duration ms
                    // after the move ends.
                    TimerTask idleTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (!idling) {
                                if (idleTimer != null) {
                                    idleTimer.cancel();
                                    idleTimer = null;
                                }
                                this.cancel();
                                return;
                            }

                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (!idling)
                                        return;

                                    //Reset the logo to be fully visible when ready to be idling
                                    icon.setAlpha(1f);

                                    // Ends any running animation so the idle animation starts from
                                    // the icon's settled state.
                                    if (animatorSet != null) {
                                        if (animatorSet.isStarted()
                                                || animatorSet.isRunning()) {
                                            animatorSet.end();
                                            animatorSet.cancel();
                                        }
                                    }

                                    ObjectAnimator btnFX = null;
                                    ObjectAnimator btnSpinFX = null;

                                    float dest;

                                    // Top again shares the left slide direction and the
                                    // counter-clockwise spin.
                                    switch (alignMode) {
                                        case ALIGN_LEFT: {
                                            dest = -icon.getMeasuredWidth() * 1 / 3;
                                            btnFX = ObjectAnimator.ofFloat(icon,
                                                    StringDecoder.decode(""), new float[]{0,
                                                            dest});

                                            btnSpinFX = ObjectAnimator.ofFloat(icon,
                                                    StringDecoder.decode(""),
                                                    new float[]{0, -360f});
                                            break;
                                        }
                                        case ALIGN_RIGHT: {
                                            dest = icon.getMeasuredWidth() * 1 / 3;
                                            btnFX = ObjectAnimator.ofFloat(icon,
                                                    StringDecoder.decode(""), new float[]{0,
                                                            dest});

                                            btnSpinFX = ObjectAnimator.ofFloat(icon,
                                                    StringDecoder.decode(""),
                                                    new float[]{0, 360f});
                                            break;
                                        }
                                        case ALIGN_TOP: {
                                            dest = -icon.getMeasuredWidth() * 1 / 3;
                                            btnFX = ObjectAnimator.ofFloat(icon,
                                                    StringDecoder.decode(""),
                                                    new float[]{0, dest});

                                            btnSpinFX = ObjectAnimator.ofFloat(icon,
                                                    StringDecoder.decode(""),
                                                    new float[]{0, -360f});
                                            break;
                                        }
                                        default:
                                            break;
                                    }

                                    animatorSet = new AnimatorSet();
                                    animatorSet.playTogether(btnFX, btnSpinFX);
                                    animatorSet.setDuration(1000);
                                    animatorSet.start();


                                }
                            });
                        }
                    };

                    // Set before scheduling so the idle task passes its first check unless a touch
                    // clears it.
                    idling = true;
                    idleTimer = new Timer();
                    idleTimer.schedule(idleTask, duration);
                }
                // Every tick, including the final one, posts a redraw to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        postInvalidate();
                    }
                });

            }
        };

        // Moving is set before the timer starts, and the task runs first with no delay and then
        // every 15 ms.
        moving = true;
        moveTimer = new Timer();
        moveTimer.schedule(moveTask, 0, 15);
    }

    @Override
    public void onClick(View view) {

    }

    private void close() {
        destroy();
    }

    /**
     * Maps the density bucket to a fixed pixel size: 320 dpi (xhigh) gives 96 and 480 dpi gives
     * 108.
     */
    private int getEdgeSize(int density) {
        if (density <= DisplayMetrics.DENSITY_LOW) {
            return 36;
        } else if (density <= DisplayMetrics.DENSITY_MEDIUM) {
            return 48;
        } else if (density <= DisplayMetrics.DENSITY_HIGH) {
            return 72;
        } else if (density <= DisplayMetrics.DENSITY_XHIGH) {
            return 96;
        } else {
            return 108;
        }
    }

    /**
     * Both times are the MotionEvent's millisecond stamps; a down at 5000 and a move at 6000 give
     * 1000, which meets a 1000 ms threshold.
     */
    private boolean isLongPress(long startDownEvent, long currentMoveEvent, long threshHoldMilliseconds) {
        long diff = currentMoveEvent - startDownEvent;
        return (diff >= threshHoldMilliseconds);
    }
}
