/*
 * Callback that receives a scale factor together with the x and y of a focus point.
 */
package image.zoom;

public interface OnScaleChangedListener {
    void onScaleChanged(float scaleFactor, float focusX, float focusY);
}
