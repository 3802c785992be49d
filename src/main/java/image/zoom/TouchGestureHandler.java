package image.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 단일 터치 드래그와 다중 터치 핀치 줌을 처리하는 클래스
 */
public class TouchGestureHandler {
    /**
     * Marks that no pointer is tracked. findPointerIndex is then asked for pointer id 0 instead.
     */
    private static final int INVALID_POINTER_ID = -1;

    public GestureListener listener;
    public float lastX, lastY;

    /**
     * Pointer id that drives dragging. activePointerIndex is derived from it again after every
     * event because indices shift as fingers go down and up.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public int activePointerIndex = 0;
    /**
     * Both thresholds come from ViewConfiguration in scaled pixels, so they follow screen density.
     * minFlingVelocity is per second, matching computeCurrentVelocity(1000).
     */
    public final float touchSlop;
    public final float minFlingVelocity;
    public boolean isDragging;
    public VelocityTracker velocityTracker;

    public final ScaleGestureDetector scaleDetector;

    /**
     * 핀치 줌 및 관련 터치 이벤트를 처리하기 위한 생성자
     */
    public TouchGestureHandler(Context context, GestureListener listener) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        touchSlop = config.getScaledTouchSlop();

        this.listener = listener;

        // 핀치 줌 리스너 객체 생성
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // A NaN or infinite factor is dropped. Returning false lets the detector keep
                // accumulating span from the last handled event.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }

                if (scaleFactor >= 0) {
                    // 핀치 중심점 좌표를 함께 전달
                    TouchGestureHandler.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning false here would end the gesture before any onScale call.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };

        // 멀티 터치 이벤트를 처리해주는 Detector 객체 생성
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * 단일 터치와 다중 터치 이벤트에서 각각 FocusX 좌표를 가져옴
     */
    public final float getFocusX(MotionEvent ev) {
        // getX(int) throws for index -1 or an index out of range, so the first pointer's
        // coordinate is used instead.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    /**
     * 단일 터치와 다중 터치 이벤트에서 각각 FocusY 좌표를 가져옴
     */
    public final float getFocusY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    /**
     * 핀치 줌 진행 여부 반환을 위한 함수
     */
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * 터치 이벤트 후 종류에 맞는 줌 및 드래그 등의 이벤트 호출 처리를 담당할 처리자 함수
     */
    public final boolean onTouchEvent(MotionEvent ev) {
        // Every event goes to the scale detector, which tracks the pinch itself.
        scaleDetector.onTouchEvent(ev);
        // getAction also carries pointer index bits, so only the masked action is switched on.
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);

                // The tracker lives from ACTION_DOWN until ACTION_UP or ACTION_CANCEL recycles it.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                // The down point is the reference for both the slop test and the first drag delta.
                lastX = getFocusX(ev);
                lastY = getFocusY(ev);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getFocusX(ev);
                final float y = getFocusY(ev);

                final float dx = x - lastX,
                        dy = y - lastY;

                // Example: with touchSlop 8, dx 6 and dy 6 give about 8.49, so the drag starts and
                // that same delta goes to onDrag.
                if (!isDragging) {
                    // 드래그 시작 여부 확인 및 플래그 설정
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    // 기본 컨테이너 드래그 이벤트 처리
                    listener.onDrag(dx, dy);

                    // Updated only while dragging, so before the slop is reached the distance is
                    // measured from the down point.
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        // 기본 컨테이너 드래그 속도 이력에 현재 터치 이벤트 전달
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;

                // 기본 컨테이너 속도 추적자 초기화
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;

                // Only a drag can fling. A tap releases the tracker without onFling.
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getFocusX(ev);
                        lastY = getFocusY(ev);

                        // 기본 컨테이너 드래그, 순간 관성 처리를 위한 속도 계산
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(),
                                vY = velocityTracker.getYVelocity();

                        // 순간 관성 이벤트 호출
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(vX, vY);
                        }
                    }
                }

                // 기본 컨테이너 속도 추적자 초기화
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the lifted pointer is packed into the action bits.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                        pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // Active 포인터인 다른 하나가 있기에 다음 포인터를 검색하여 설정
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);

                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }
        // 현재 포인터의 인덱스 가져옴
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);

        return true;
    }
}
