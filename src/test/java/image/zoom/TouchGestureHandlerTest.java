/*
 * Checks under Robolectric that a two-finger spread, fed to TouchGestureHandler as synthetic touch
 * events, leaves it reporting that it is scaling and gives its listener's onScale a factor above
 * 1.
 */
package image.zoom;

import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchGestureHandlerTest {
    /** A touch event with one pointer per (x, y) pair. */
    private static MotionEvent event(int action, long time, float... xy) {
        // Each (x, y) pair becomes one finger, and an odd trailing value is dropped; a pointer's
        // id equals its index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Every event has down time 0 and a touchscreen source, so only the event time and the
        // pointers differ between calls.
        return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void twoFingersSpreadingApartZoomIn() {
        // A one-element array lets the anonymous listener record the last factor it got; it stays
        // 0 if onScale never runs, and then the final check fails.
        float[] scale = {0};
        TouchGestureHandler handler = new TouchGestureHandler(RuntimeEnvironment.getApplication(), new GestureListener() {
            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                scale[0] = scaleFactor;
            }

            @Override
            public void onDrag(float dx, float dy) {
            }

            @Override
            public void onFling(float velocityX, float velocityY) {
            }
        });
        handler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 400, 400));
        // The second finger goes down as pointer index 1, set in the action's index bits; the
        // fingers start about 141 px apart.
        handler.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 400, 400, 500, 500));
        for (int i = 1; i <= 5; i++) {
            // Each step moves both fingers 40 px further out on both axes: at i = 5 they sit at
            // (200, 200) and (700, 700), about 707 px apart.
            handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + 10 * i, 400 - 40 * i, 400 - 40 * i, 500 + 40 * i, 500 + 40 * i));
        }
        assertTrue(handler.isScaling());
        assertTrue(scale[0] > 1);
    }
}
