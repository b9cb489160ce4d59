/*
 * Handles touches in two places. The first is the caller ID button on the main screen, which swaps
 * pressed and unpressed images and, on release, records the tap and opens CallerIdPrepareActivity.
 * The second is the floating banner drawn by ProtectorCallScreeningService. There, each event
 * first goes to a GestureDetector. Events it does not consume update a BannerSwipeState that fixes
 * one swipe direction per gesture, and then move the banner through the WindowManager. Start
 * coordinates, bounds and the current direction are kept as fields of the service, so ACTION_DOWN
 * must arrive before the moves and release it measures against.
 */
package app.callerid.tasks;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.telvolin.who_calls.CallerIdPrepareActivity;
import com.telvolin.who_calls.MainActivity;
import com.telvolin.who_calls.R;
import com.telvolin.who_calls.service.ProtectorCallScreeningService;
import com.telvolin.who_calls.service.Direction;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.EventParams;
import callerid.banner.BannerSwipeState;
import callerid.banner.BannerXAnimationListener;
import ui.holders.CallerIdTurnOnBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.prefs.repo.AppPreferences;
import app.storage.ActionLogger;
import com.telvolin.who_calls.base.NotCleanablePersistentStorage;

public final class BannerTouchListener implements View.OnTouchListener {
    /**
     * 0 drives the caller ID button. Any other value drives the floating banner, with first,
     * second and third cast to the types that branch expects.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BannerTouchListener(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                ImageView imageView = (ImageView) this.first;
                CallerIdTurnOnBinding callerIdTurnOnBinding = (CallerIdTurnOnBinding) this.second;
                MainActivity mainActivity = (MainActivity) this.third;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(callerIdTurnOnBinding, "$this_apply$1");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                int action = motionEvent.getAction();
                ImageView dropShadow = callerIdTurnOnBinding.dropShadow;
                // ACTION_DOWN swaps in the pressed images. Only ACTION_UP restores them and acts,
                // and other actions leave the images unchanged.
                if (action == 0) {
                    imageView.setImageResource(R.drawable.ic_button_caller_id_pressed);
                    dropShadow.setImageResource(R.drawable.ic_caller_id_button_drop_shadow_pressed);
                } else if (action == 1) {
                    imageView.setImageResource(R.drawable.ic_button_caller_id_unpressed);
                    dropShadow.setImageResource(R.drawable.ic_caller_id_button_drop_shadow_unpressed);
                    if (motionEvent.getAction() == 1) {
                        AnalyticsTracker analyticsTracker = mainActivity.analytics;
                        if (analyticsTracker != null) {
                            ((AnalyticsTracker2) analyticsTracker).sendEvent(new EventParams((String) null, "element_tap", "vkluchit_proverku", (String) null, (String) null, null, 249));
                            // performClick runs the image's own click handling, since this
                            // listener consumes the touch stream itself.
                            imageView.performClick();
                            mainActivity.startActivity(new Intent(mainActivity, CallerIdPrepareActivity.class));
                            ActionLogger.log();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    }
                }
                // Returning true consumes every event, so the view keeps receiving the gesture
                // through ACTION_UP.
                return true;
            }
            default: {
                GestureDetector gestureDetector = (GestureDetector) this.first;
                ProtectorCallScreeningService protectorCallScreeningService = (ProtectorCallScreeningService) this.second;
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.third;
                int incomingDirection = ProtectorCallScreeningService.INCOMING_DIRECTION;
                Intrinsics.checkNotNullParameter(gestureDetector, "$it");
                Intrinsics.checkNotNullParameter(protectorCallScreeningService, "this$0");
                Intrinsics.checkNotNullParameter(layoutParams, "$layoutParamsForBannerView");
                boolean handled = true;
                // If the gesture detector consumes the event, nothing below runs and true is
                // returned. Otherwise the swipe state and position are updated and false is
                // returned.
                if (!gestureDetector.onTouchEvent(motionEvent)) {
                    Intrinsics.checkNotNull(view);
                    Intrinsics.checkNotNull(motionEvent);
                    // Swipe classification runs before the position update below. An ACTION_MOVE
                    // therefore uses a direction it may have just fixed, and an ACTION_UP sees the
                    // direction after any reset.
                    BannerSwipeState swipeState = protectorCallScreeningService.callback;
                    if (swipeState != null) {
                        Integer touchAction = Integer.valueOf(motionEvent.getAction());
                        if (touchAction == null || touchAction.intValue() != 0) {
                            // ACTION_UP (1) and ACTION_CANCEL (3) both end the gesture.
                            boolean released = (touchAction != null && touchAction.intValue() == 3)
                                    || (touchAction != null && touchAction.intValue() == 1);
                            ProtectorCallScreeningService swipeService = swipeState.service;
                            if (released) {
                                // A release without a drag resets the direction to NOT_DETECTED.
                                // After a drag the direction survives, so the ACTION_UP branch
                                // below can still snap a horizontal swipe back.
                                if (!swipeState.isDragging) {
                                    Direction direction = Direction.NOT_DETECTED;
                                    Intrinsics.checkNotNullParameter(direction, "direction");
                                    swipeService.swipeDirection = direction;
                                }
                                swipeState.downX = 0.0F;
                                swipeState.downY = 0.0F;
                                swipeState.isDragging = false;
                            } else if (touchAction != null && touchAction.intValue() == 2 && !swipeState.isDragging) {
                                float x = motionEvent.getX() - swipeState.downX;
                                float y = motionEvent.getY() - swipeState.downY;
                                // The swipe direction is fixed once the finger has moved past the touch slop.
                                if ((float) Math.sqrt(y * y + x * x) > ((Number) swipeState.touchSlop.getValue()).intValue()) {
                                    swipeState.isDragging = true;
                                    float startX = swipeState.downX;
                                    float startY = swipeState.downY;
                                    float currentX = motionEvent.getX();
                                    // startY - y makes upward movement positive. Adding pi, then
                                    // 180 degrees, modulo 360, turns the atan2 result into an
                                    // angle in the range 0 to 360, where 0 points right and 90
                                    // points up. For example, moving 10 px straight up gives
                                    // atan2(10, 0) = pi/2, and (270 + 180) % 360 = 90, which is
                                    // UP.
                                    double angle = (float) Math.atan2(startY - motionEvent.getY(), currentX - startX) + 3.141592653589793;
                                    double halfTurn = 180;
                                    double degrees = (angle * halfTurn / 3.141592653589793 + halfTurn) % 360;
                                    Direction.Companion.getClass();
                                    Direction direction;
                                    // The ranges are tested in order, so a boundary goes to the
                                    // first match: 45 and 135 give UP, 315 gives RIGHT, and 225
                                    // gives DOWN. Anything strictly between 135 and 225 is LEFT.
                                    if (45.0 <= degrees && degrees <= 135.0) {
                                        direction = Direction.UP;
                                    } else if ((0.0 <= degrees && degrees <= 45.0) || (315.0 <= degrees && degrees <= 360.0)) {
                                        direction = Direction.RIGHT;
                                    } else if (225.0 <= degrees && degrees <= 315.0) {
                                        direction = Direction.DOWN;
                                    } else {
                                        direction = Direction.LEFT;
                                    }
                                    Intrinsics.checkNotNullParameter(direction, "direction");
                                    swipeService.swipeDirection = direction;
                                }
                            }
                        } else {
                            // ACTION_DOWN records the start point used by the slop and angle
                            // measurements.
                            swipeState.downX = motionEvent.getX();
                            swipeState.downY = motionEvent.getY();
                        }
                    }
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action != 1) {
                            if (action == 2) {
                                Direction.Companion companion = Direction.Companion;
                                Direction swipeDirection = protectorCallScreeningService.swipeDirection;
                                companion.getClass();
                                if (swipeDirection == Direction.LEFT || swipeDirection == Direction.RIGHT) {
                                    // Horizontal drags follow the raw finger offset from the down
                                    // point, and layoutParams.x is not clamped.
                                    layoutParams.x = (int) (motionEvent.getRawX() - protectorCallScreeningService.startX) + 0;
                                    ViewManager windowManager = protectorCallScreeningService.windowManager;
                                    if (windowManager != null) {
                                        windowManager.updateViewLayout(view, layoutParams);
                                    }
                                } else {
                                    Direction verticalDirection = protectorCallScreeningService.swipeDirection;
                                    if (verticalDirection == Direction.UP || verticalDirection == Direction.DOWN) {
                                        // The new y is the banner's y at ACTION_DOWN plus the raw
                                        // vertical finger travel. For example, starting at y 100
                                        // and moving the finger 50 px down gives 150.
                                        int positionY = protectorCallScreeningService.startRawX + (int) (motionEvent.getRawY() - protectorCallScreeningService.startY);
                                        // The banner is only moved while it stays within the bounds computed on ACTION_DOWN.
                                        if (protectorCallScreeningService.viewHeight > positionY || positionY > protectorCallScreeningService.touchSlop) {
                                            // handled is reused here only to skip the move. It is
                                            // forced to false before returning in any case.
                                            handled = false;
                                        }
                                        if (handled) {
                                            layoutParams.y = positionY;
                                            ViewManager windowManager = protectorCallScreeningService.windowManager;
                                            if (windowManager != null) {
                                                windowManager.updateViewLayout(view, layoutParams);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Direction.Companion companion = Direction.Companion;
                            Direction swipeDirection = protectorCallScreeningService.swipeDirection;
                            companion.getClass();
                            // On ACTION_UP after a horizontal swipe, the banner slides back to x =
                            // 0. After any other direction, its y is saved instead.
                            if (swipeDirection != Direction.LEFT && swipeDirection != Direction.RIGHT) {
                                handled = false;
                            }
                            if (handled) {
                                // Animates from the current x to 0 over 200 ms with acceleration.
                                // The update listener receives the layout params, the service and
                                // the view.
                                ValueAnimator ofInt = ValueAnimator.ofInt(layoutParams.x, 0);
                                ofInt.setDuration(200L);
                                ofInt.setInterpolator(new AccelerateInterpolator());
                                ofInt.addUpdateListener(new BannerXAnimationListener(layoutParams, protectorCallScreeningService, view));
                                ofInt.start();
                            } else {
                                AppPreferences appPreferences = protectorCallScreeningService.prefs;
                                if (appPreferences != null) {
                                    // Stores the banner's final y in persistent storage. When
                                    // prefs is null, the position is not saved.
                                    long positionY = layoutParams.y;
                                    ((NotCleanablePersistentStorage) appPreferences.prefs).putLong(positionY, "CALLER_ID_BANNER_LAST_POSITION_Y");
                                }
                            }
                        }
                    } else {
                        // The banner's current y is kept in startRawX, the field the vertical
                        // branch later adds the finger travel to.
                        protectorCallScreeningService.startRawX = layoutParams.y;
                        protectorCallScreeningService.startX = motionEvent.getRawX();
                        protectorCallScreeningService.startY = motionEvent.getRawY();
                        // The lower limit is -viewWidth/2 + height/2 and the upper limit is
                        // viewWidth/2 - height/2. With a viewWidth of 2000 and a 400 px banner, y
                        // must stay between -800 and 800.
                        int top = -protectorCallScreeningService.viewWidth / 2;
                        protectorCallScreeningService.viewHeight = (view.getHeight() / 2) + top;
                        protectorCallScreeningService.touchSlop = (protectorCallScreeningService.viewWidth / 2) - (view.getHeight() / 2);
                    }
                    // Events not consumed by the gesture detector always report false, whatever
                    // the branches above did.
                    handled = false;
                }
                return handled;
            }
        }
    }
}
