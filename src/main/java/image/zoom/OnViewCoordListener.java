package image.zoom;

import android.view.View;

/**
 * Called with a view and an x, y coordinate pair.
 */
public interface OnViewCoordListener {
    /**
     * 클릭 이벤트 처리를 위한 콜백
     * @param view 클릭 이벤트가 발생한 뷰
     */
    void onViewCoord(View view, float x, float y);
}
