/*
 * Registers a BoardDetailObserver, built from the fragment and a type code, on the LiveData so it
 * gets updates only while the lifecycle owner is active.
 */
package app.board.answer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class LiveDataObserverHelper {
    public static void observeData(BoardDetailFragment boardDetailFragment, int type, LiveData liveData, LifecycleOwner lifecycleOwner) {
        liveData.observe(lifecycleOwner, new BoardDetailObserver(boardDetailFragment, type));
    }
}
