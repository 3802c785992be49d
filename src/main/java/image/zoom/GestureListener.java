package image.zoom;

/**
 * Receives the pinch, drag and fling gestures that TouchGestureHandler recognises.
 */
public interface GestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);

    void onDrag(float dx, float dy);

    void onFling(float velocityX, float velocityY);
}
