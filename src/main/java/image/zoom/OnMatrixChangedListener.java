package image.zoom;

import android.graphics.RectF;

/**
 * Receives the rectangle produced by each new transform matrix.
 */
public interface OnMatrixChangedListener {

    /**
     * 변형 매트릭스의 변화 감시를 위한 리스너 틀
     * 줌 시에 사용될 수 있음
     * @param rect 변형 매트릭스에 의해 변화된 사각형의 좌표
     */
    void onMatrixChanged(RectF rect);
}
