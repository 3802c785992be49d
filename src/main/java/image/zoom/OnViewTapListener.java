package image.zoom;

import android.widget.ImageView;

/**
 * Called with the view that received the tap.
 */
public interface OnViewTapListener {
    /**
     * 클릭 이벤트 처리를 위한 콜백
     * @param view 클릭 이벤트가 발생한 뷰
     */
    void onViewTap(ImageView view);
}
