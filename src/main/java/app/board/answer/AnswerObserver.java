/*
 * Kotlin function object that ignores its click-item argument, calls isNotLoading on the owning
 * fragment's view model and returns Unit.
 */
package app.board.answer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnswerObserver extends Lambda implements Function1 {
    public final BoardDetailFragment fragment;

    public AnswerObserver(BoardDetailFragment boardDetailFragment) {
        // Arity one tells the Kotlin Lambda base that this function takes a single argument.
        super(1);
        this.fragment = boardDetailFragment;
    }

    @Override
    public Object invoke(Object clickItemInfo) {
        this.fragment.viewModel.isNotLoading();
        this.fragment.viewModel.isNotLoading();
        return Unit.INSTANCE;
    }
}
