/*
 * Handles the list of converted files emitted once image conversion finishes. It announces
 * completion on the event bus and works out which existing attachments were dropped. It then
 * builds an answer request from the fragment's board item, the editor text and the captured uuid
 * and request type, and passes it to the view model.
 */
package app.board.answer;

import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.apps.data.model.FileInfo;
import com.elnomex.notification.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.JsonParser;
import event.ConnectionStatusEvent;
import event.EventBus;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Ref;

public final class ConversionCompleteConsumer implements Consumer {
    public final BoardDetailFragment fragment;
    /**
     * Kotlin ref cell whose element is read as a Map keyed by the links of attachments to keep; it
     * is read when accept runs, so changes made after construction are seen.
     */
    public final Ref.ObjectRef thumbImagesMap;
    public final String uuid;
    public final String requestType;

    public ConversionCompleteConsumer(BoardDetailFragment fragment, Ref.ObjectRef thumbImagesMap, String uuid, String requestType) {
        this.fragment = fragment;
        this.thumbImagesMap = thumbImagesMap;
        this.uuid = uuid;
        this.requestType = requestType;
    }

    @Override
    public final void accept(Object object) {
        List convertedFiles = (List) object;
        EventBus.post(new ConnectionStatusEvent(true, fragment.getString(R.string.image_converting_done)));
        JsonParser.toJson2(convertedFiles);
        ArrayList<String> deleteList = new ArrayList<>();
        Iterable attachments = fragment.attachments;
        // A null attachment list leaves the delete list empty.
        if (attachments != null) {
            for (Object attachment : attachments) {
                FileInfo fileInfo = (FileInfo) attachment;
                // attachments without an entry in the thumbnail map are sent for deletion
                if (!((Map) thumbImagesMap.element).containsKey(fileInfo.getLink())) {
                    String guid = fileInfo.getGuid();
                    if (guid == null) {
                        // A missing guid is stored as an empty string, so each dropped attachment
                        // still adds exactly one entry; for example, attachments with links a and
                        // b and a map keyed only by a give a delete list holding b's guid.
                        guid = "";
                    }
                    deleteList.add(guid);
                }
            }
        }
        JsonParser.toJson2(deleteList);
        BoardAnswerItem answerItem = new BoardAnswerItem();
        // puuid takes the parent board item's uuid, while uuid is the value captured at
        // construction.
        answerItem.setPuuid(fragment.boardItem.getUuid());
        answerItem.setUuid(uuid);
        answerItem.setContents(fragment.binding.editorInclude.contentsEdit.getText().toString());
        answerItem.setConvertedFilePath(convertedFiles);
        answerItem.setDeleteList(deleteList);
        answerItem.setRequestType(requestType);
        fragment.viewModel.requestAnswer(answerItem);
    }
}
