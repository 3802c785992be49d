package image.zoom;

import android.widget.ImageView;

/**
 * Called on a tap with the view and a coordinate pair.
 */
public interface OnPhotoTapListener {
    /**
     * 클릭 이벤트 처리를 위한 콜백
     * @param view 클릭 이벤트가 발생한 뷰
     */
    void onPhotoTap(ImageView view, float x, float y);
}
