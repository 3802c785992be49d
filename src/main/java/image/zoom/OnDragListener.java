package image.zoom;

/**
 * 드래그 이벤트 처리를 위한 콜백
 */
public interface OnDragListener {
    /**
     * Called with horizontal and vertical change for one drag step.
     */
    void onDrag(float dx, float dy);
}
