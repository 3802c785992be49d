/*
 * Handles clicks on the board detail screen, choosing the action by an integer kind fixed at
 * construction. Kind 0 goes back, kind 1 opens a file selector whose result goes to
 * ActionResultHandler, kind 2 submits the answer being written or edited, and any other kind asks
 * whether to leave editing. Submitting reads the attached image uris from the thumbnail editor. It
 * then takes one of two paths. The first launches AnswerSendBlock on the IO dispatcher with an
 * ImageConverter and a ConversionCompleteConsumer. The second builds a text-only BoardAnswerItem
 * and passes it to the view model's requestAnswer.
 */
package app.board.answer;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.apps.ui.board.detail.BoardDetailViewModel;
import com.elnomex.notification.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.function.BiConsumer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.dialog.FileSelectorDialog;
import app.dialog.ConfirmDialog;
import event.ConnectionStatusEvent;
import event.EventBus;
import kotlin.collections.CollectionsKt;
import app.notification.NavigationHelper;
import kotlin.jvm.internal.Ref;
import util.AnswerSendBlock;
import app.util.CoroutineErrorHandler;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * to the exit-editing confirmation.
     */
    public final int kind;

    public final BoardDetailFragment fragment;

    public ActionClickListener(BoardDetailFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NavigationHelper.goBack(fragment);
                return;
            }
            case 1: {
                FragmentActivity activity = fragment.requireActivity();
                FileSelectorDialog actionDialog = new FileSelectorDialog(activity);
                actionDialog.setCancelable(true);
                // The handler receives the clicked view as well as the fragment, so the selector
                // result can be tied to the control that opened it.
                actionDialog.resultCallback = (BiConsumer) new ActionResultHandler(fragment, view);
                actionDialog.show();
                return;
            }
            case 2: {
                // "E" edits the selected answer, "W" writes a new one
                String requestType = this.fragment.isEditing ? "E" : "W";

                // Stays null when writing a new answer, or when editing but no answer is selected,
                // so the uuid sent with the request is null in both cases.
                String answerItemId = null;
                if(fragment.isEditing) {
                    BoardAnswerItem selectedAnswerData = fragment.viewModel.getSelectedAnswerData().getValue();
                    if(selectedAnswerData != null)
                        answerItemId = selectedAnswerData.getUuid();
                }

                List<String> attachedImageUrlList = fragment.binding.editorInclude.thumbnailEditor.getAttachedImageUris();

                // Maps each attached uri to its position in the list, e.g. ["a", "b"] gives {a=0,
                // b=1}. A repeated uri keeps its last position. The Ref wrapper lets the map be
                // handed to the consumer as one shared holder.
                Ref.ObjectRef thumbImagesMap = new Ref.ObjectRef<>();
                thumbImagesMap.element = new HashMap<>();

                int index = 0;

                for (String imageUrl : attachedImageUrlList) {
                    int nextIndex = index + 1;

                    // The index only goes negative after int overflow; this guard throws instead
                    // of storing a wrapped position.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    ((Map) thumbImagesMap.element).put(imageUrl, index);

                    index = nextIndex;
                }

                // With attachments, or while editing (an edit lists the attachments it removed), a
                // progress event is posted and the conversion and upload run off the main thread
                // on the IO dispatcher. Otherwise the answer is sent at once with text only.
                if (attachedImageUrlList.size() > 0 || fragment.isEditing) {
                    String progressMessage = fragment.getString(R.string.image_converting_in_progress);
                    // The status event carries the converting message, and it is posted before the
                    // background work starts.
                    EventBus.events.onNext(new ConnectionStatusEvent(true, progressMessage));
                    ImageConverter converter = new ImageConverter(attachedImageUrlList, fragment);
                    ConversionCompleteConsumer answerSender = new ConversionCompleteConsumer(fragment, thumbImagesMap, answerItemId, requestType);
                    // Exceptions thrown inside the launched coroutine go to this handler rather
                    // than escaping from GlobalScope.
                    CoroutineErrorHandler errorHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key);

                    // Convert the images in the background, then send the answer
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(errorHandler), CoroutineStart.DEFAULT, new AnswerSendBlock(converter, answerSender, null));
                } else {

                    // Same status event as the image path, but without a message.
                    EventBus.events.onNext(new ConnectionStatusEvent(true));

                    BoardDetailViewModel viewModel = fragment.viewModel;

                    BoardAnswerItem item = new BoardAnswerItem();
                    // The parent uuid is the board item's uuid, which is how answer events are
                    // later matched back to this board.
                    item.setPuuid(fragment.param.getUuid());
                    item.setUuid(answerItemId);
                    item.setContents(fragment.binding.editorInclude.editText.getText().toString());
                    item.setRequestType(requestType);

                    viewModel.requestAnswer(item);
                }

                return;
            }
            default: {
                Context context = fragment.requireContext();
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.setTitleText("");
                dialog.setMessageText(fragment.getString(R.string.exit_editing));
                dialog.setCancelable(true);
                dialog.setPositiveText(fragment.getString(R.string.ok_upper));
                dialog.setNegativeText(fragment.getString(R.string.cancel_upper));
                dialog.resultCallback = new EventSubscriber(fragment, 1);

                dialog.show();
                return;
            }
        }
    }
}
