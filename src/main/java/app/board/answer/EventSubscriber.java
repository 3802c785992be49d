/*
 * Receives values from RxJava streams for the board detail fragment, with behavior fixed by kind.
 * Kind 0 handles app events and keeps only those for the board shown, matched against the uuid of
 * the fragment's param. A board update rebinds the header, an answer update is upserted, and an
 * answer delete removes its row and refreshes the answer count. Any other kind takes the Boolean
 * result of the exit-editing dialog and leaves editing unless the user canceled.
 */
package app.board.answer;

import com.elnomex.apps.data.model.AppEvents;
import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.apps.data.model.BoardItem;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class EventSubscriber implements Consumer {
    // 0: board events, 1: result of the exit-editing dialog
    public final int kind;
    public final BoardDetailFragment fragment;

    public EventSubscriber(BoardDetailFragment boardDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = boardDetailFragment;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                if (object instanceof AppEvents.UpdateBoardItemMessage) {
                    BoardItem boardItem = ((AppEvents.UpdateBoardItemMessage) object).getData();
                    if (boardItem != null) {
                        boardItem.getUuid();
                        // Objects.equals also counts two null uuids as a match.
                        if (Objects.equals(boardItem.getUuid(), fragment.param.getUuid())) {
                            fragment.bindBoardItem(boardItem);
                        }
                    }
                } else if (object instanceof AppEvents.UpdateBoardAnswerItemMessage) {
                    BoardAnswerItem data = ((AppEvents.UpdateBoardAnswerItemMessage) object).getData();
                    if (data != null) {
                        data.getPuuid();
                        data.getUuid();
                        // The answer's parent uuid must equal the shown board's uuid, so answers
                        // belonging to other boards are ignored.
                        if (Objects.equals(data.getPuuid(), fragment.param.getUuid())) {
                            fragment.upsertAnswer(data);
                        }
                    }
                } else if (object instanceof AppEvents.DeleteBoardAnswerItemMessage) {
                    BoardAnswerItem data = ((AppEvents.DeleteBoardAnswerItemMessage) object).getData();
                    if (data != null) {
                        data.getPuuid();
                        data.getUuid();
                        if (Objects.equals(data.getPuuid(), fragment.param.getUuid())) {
                            int index = fragment.adapter.indexOfUuid(data.getUuid());
                            // indexOfUuid returns -1 when the answer is not listed, and then
                            // nothing changes.
                            if (index >= 0) {
                                fragment.adapter.items.remove(index);
                                fragment.adapter.notifyItemRemoved(index);
                                // A full refresh follows the removal so the remaining rows rebind.
                                // Their background color and stored click position both depend on
                                // the position.
                                fragment.adapter.notifyDataSetChanged();
                                // The header count and the param's answer count are both set from
                                // the adapter's size after removal, e.g. 5 rows become 4.
                                fragment.binding.boardHeaderInclude.countText.setText(String.valueOf(fragment.adapter.getItemCount()));
                                fragment.param.setAnswerCount(fragment.adapter.getItemCount());
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // The dialog result arrives untyped. A null value would fail on unboxing in the
                // check below.
                Boolean isUserCanceled = (Boolean)object;
                if (!isUserCanceled.booleanValue()) {
                    fragment.exitEditing();
                }
                return;
            }
        }

    }
}
