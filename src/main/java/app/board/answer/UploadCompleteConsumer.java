package app.board.answer;

import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.apps.data.model.BoardItem;
import com.elnomex.apps.data.model.FileInfo;
import com.elnomex.apps.ui.board.detail.BoardDetailViewModel;
import com.elnomex.notification.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.BoardDetailBaseBinding;
import app.util.JsonParser;
import event.ConnectionStatusEvent;
import event.EventBus;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Ref;

/**
 * Runs when image conversion finishes. It announces completion, works out which current
 * attachments to delete, then submits the answer along with the converted files.
 */
public final class UploadCompleteConsumer implements Consumer {
    public final BoardDetailFragment fragment;
    public final Ref.ObjectRef thumbImagesMap;
    public final String uuid;
    public final String requestType;

    public UploadCompleteConsumer(BoardDetailFragment fragment, Ref.ObjectRef thumbImagesMap, String uuid, String requestType) {
        this.fragment = fragment;
        this.thumbImagesMap = thumbImagesMap;
        this.uuid = uuid;
        this.requestType = requestType;
    }

    @Override
    public final void accept(Object object) {
        BoardDetailFragment boardDetailFragment = this.fragment;
        Ref.ObjectRef thumbImagesMap = this.thumbImagesMap;
        String uuid = this.uuid;
        String requestType = this.requestType;
        // The emitted value is the converted file list. It is passed unchanged to
        // setConvertedFilePath.
        List convertedFiles = (List) object;
        EventBus.post(new ConnectionStatusEvent(true, boardDetailFragment.getString(R.string.image_converting_done)));
        JsonParser.toJson2(convertedFiles);
        ArrayList<String> deleteList = new ArrayList<>();
        // A null attachment list leaves deleteList empty, so nothing is deleted.
        Iterable attachments = boardDetailFragment.attachments;
        if (attachments != null) {
            for (Object attachment : attachments) {
                FileInfo fileInfo = (FileInfo) attachment;
                // attachments without an entry in the thumbnail map are sent for deletion
                if (!((Map) thumbImagesMap.element).containsKey(fileInfo.getLink())) {
                    String guid = fileInfo.getGuid();
                    if (guid == null) {
                        // A missing guid is sent as an empty string, so each dropped attachment
                        // still adds exactly one entry.
                        guid = "";
                    }
                    deleteList.add(guid);
                }
            }
        }
        JsonParser.toJson2(deleteList);
        BoardDetailViewModel viewModel = boardDetailFragment.viewModel;
        BoardAnswerItem answerItem = new BoardAnswerItem();
        BoardItem boardItem = boardDetailFragment.boardItem;
        // The parent uuid comes from the fragment's boardItem, which must be set before this runs.
        answerItem.setPuuid(boardItem.getUuid());
        answerItem.setUuid(uuid);
        BoardDetailBaseBinding binding = boardDetailFragment.binding;
        answerItem.setContents(binding.editorInclude.contentsEdit.getText().toString());
        answerItem.setConvertedFilePath(convertedFiles);
        answerItem.setDeleteList(deleteList);
        answerItem.setRequestType(requestType);
        viewModel.requestAnswer(answerItem);
    }
}
