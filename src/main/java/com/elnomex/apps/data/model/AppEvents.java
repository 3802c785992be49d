/*
 * Small mutable event objects, each wrapping zero to three fields, for board list refreshes,
 * read-state changes, board and answer item updates, count changes, detail and last-seen
 * positions, tab selection and app bar expansion. Each class with fields has a direct constructor
 * and a second form that takes an int mask and an ignored DefaultConstructorMarker. In that second
 * form, each set bit swaps its matching argument for a default value. The no-argument
 * constructors, where present, call the masked form with every relevant bit set, and setters let a
 * holder change any field after creation.
 */
package com.elnomex.apps.data.model;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppEvents {

    public static final class RefreshBoardListMessage {
        private boolean new_;
        private boolean read;

        public RefreshBoardListMessage() {
            this(false, false, 3, null);
        }

        public RefreshBoardListMessage(boolean isNew, boolean isRead) {
            new_ = isNew;
            read = isRead;
        }

        /**
         * Bit value 1 replaces isNew with false and bit value 2 replaces isRead with false; the
         * no-argument constructor passes mask 3, so both flags start false.
         */
        public RefreshBoardListMessage(boolean isNew, boolean isRead, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? false : isNew, (mask & 2) != 0 ? false : isRead);
        }

        public final boolean getNew() {
            return new_;
        }

        public final boolean getRead() {
            return read;
        }

        public final void setNew(boolean isNew) {
            new_ = isNew;
        }

        public final void setRead(boolean isRead) {
            read = isRead;
        }
    }

    /**
     * Has no fields, so an instance carries nothing beyond its type.
     */
    public static final class SetReadAllNewMessage {
    }

    public static final class SetReadSingleNewMessage {
        /**
         * May be null: the no-argument constructor leaves it null and the setter accepts null.
         */
        @Nullable
        private BoardItem data;

        public SetReadSingleNewMessage() {
            this(null, 1, null);
        }

        public SetReadSingleNewMessage(@Nullable BoardItem boardItem) {
            data = boardItem;
        }

        /**
         * Mask bit 1 swaps boardItem for null. For example, mask 1 with a real item still yields
         * null data, while mask 0 keeps the item.
         */
        public SetReadSingleNewMessage(BoardItem boardItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : boardItem);
        }

        @Nullable
        public final BoardItem getData() {
            return data;
        }

        public final void setData(@Nullable BoardItem boardItem) {
            data = boardItem;
        }
    }

    public static final class ExchangeBoardItemMessage {
        @Nullable
        private BoardItem data;

        public ExchangeBoardItemMessage() {
            this(null, 1, null);
        }

        public ExchangeBoardItemMessage(@Nullable BoardItem boardItem) {
            data = boardItem;
        }

        /**
         * Same single-bit rule: mask 1 forces data to null, and any even mask keeps boardItem.
         */
        public ExchangeBoardItemMessage(BoardItem boardItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : boardItem);
        }

        @Nullable
        public final BoardItem getData() {
            return data;
        }

        public final void setData(@Nullable BoardItem boardItem) {
            data = boardItem;
        }
    }

    public static final class UpdateBoardItemMessage {
        @Nullable
        private BoardItem data;

        public UpdateBoardItemMessage() {
            this(null, 1, null);
        }

        public UpdateBoardItemMessage(@Nullable BoardItem boardItem) {
            data = boardItem;
        }

        /**
         * Mask value 1 discards boardItem in favour of null.
         */
        public UpdateBoardItemMessage(BoardItem boardItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : boardItem);
        }

        @Nullable
        public final BoardItem getData() {
            return data;
        }

        public final void setData(@Nullable BoardItem boardItem) {
            data = boardItem;
        }
    }

    public static final class UpdateBoardAnswerItemMessage {
        @Nullable
        private BoardAnswerItem data;

        public UpdateBoardAnswerItemMessage() {
            this(null, 1, null);
        }

        public UpdateBoardAnswerItemMessage(@Nullable BoardAnswerItem boardAnswerItem) {
            data = boardAnswerItem;
        }

        /**
         * Mask value 1 discards boardAnswerItem in favour of null, which is what the no-argument
         * constructor relies on.
         */
        public UpdateBoardAnswerItemMessage(BoardAnswerItem boardAnswerItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : boardAnswerItem);
        }

        @Nullable
        public final BoardAnswerItem getData() {
            return data;
        }

        public final void setData(@Nullable BoardAnswerItem boardAnswerItem) {
            data = boardAnswerItem;
        }
    }

    public static final class DeleteBoardAnswerItemMessage {
        @Nullable
        private BoardAnswerItem data;

        public DeleteBoardAnswerItemMessage() {
            this(null, 1, null);
        }

        public DeleteBoardAnswerItemMessage(@Nullable BoardAnswerItem boardAnswerItem) {
            data = boardAnswerItem;
        }

        /**
         * Same masking as UpdateBoardAnswerItemMessage: mask 1 gives null data.
         */
        public DeleteBoardAnswerItemMessage(BoardAnswerItem boardAnswerItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : boardAnswerItem);
        }

        @Nullable
        public final BoardAnswerItem getData() {
            return data;
        }

        public final void setData(@Nullable BoardAnswerItem boardAnswerItem) {
            data = boardAnswerItem;
        }
    }

    /**
     * Has no no-argument constructor, and both constructors take the refresh flag, so callers
     * always supply it.
     */
    public static final class UpdateBoardCountMessage {
        private int addCount;
        private boolean needRefresh;
        /**
         * Boxed, so it holds null when the direct constructor receives null; only the masked
         * constructor fills in -1.
         */
        @Nullable
        private Integer position;

        public UpdateBoardCountMessage(@Nullable Integer pos, boolean refresh, int count) {
            position = pos;
            needRefresh = refresh;
            addCount = count;
        }

        public UpdateBoardCountMessage(Integer pos, boolean refresh, int count, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 defaults position to -1 and bit 4 defaults addCount to 0, while refresh is
            // always used as passed, so bit 2 changes nothing. Example: mask 5 with pos 7, refresh
            // true and count 3 gives position -1, needRefresh true and addCount 0.
            this((mask & 1) != 0 ? Integer.valueOf(-1) : pos, refresh, (mask & 4) != 0 ? 0 : count);
        }

        public final int getAddCount() {
            return addCount;
        }

        public final boolean getNeedRefresh() {
            return needRefresh;
        }

        @Nullable
        public final Integer getPosition() {
            return position;
        }

        public final void setAddCount(int count) {
            addCount = count;
        }

        public final void setNeedRefresh(boolean refresh) {
            needRefresh = refresh;
        }

        public final void setPosition(@Nullable Integer pos) {
            position = pos;
        }
    }

    /**
     * Generic over the item type: data is typed T and position is a plain int.
     */
    public static final class OpenBoardDetailMessage<T> {
        @Nullable
        private T data;
        private int position;

        public OpenBoardDetailMessage() {
            // The 0 passed as position is discarded: mask 3 sets both bits, giving null data and
            // position -1.
            this(null, 0, 3, null);
        }

        public OpenBoardDetailMessage(@Nullable T item, int pos) {
            data = item;
            position = pos;
        }

        public OpenBoardDetailMessage(Object item, int pos, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 replaces the item with null and bit 2 replaces pos with -1.
            this((T) ((mask & 1) != 0 ? null : item), (mask & 2) != 0 ? -1 : pos);
        }

        @Nullable
        public final T getData() {
            return data;
        }

        public final int getPosition() {
            return position;
        }

        public final void setData(@Nullable T item) {
            data = item;
        }

        public final void setPosition(int pos) {
            position = pos;
        }
    }

    public static final class SetLastSeenBoardItemMessage<T> {
        @Nullable
        private T data;
        private int position;

        public SetLastSeenBoardItemMessage() {
            // Parameters run position first, then item; mask 3 again yields position -1 and data
            // null.
            this(0, null, 3, null);
        }

        public SetLastSeenBoardItemMessage(int pos, @Nullable T item) {
            position = pos;
            data = item;
        }

        public SetLastSeenBoardItemMessage(int pos, Object item, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 applies to pos and bit 2 to item, the reverse of OpenBoardDetailMessage
            // because the parameter order is reversed.
            this((mask & 1) != 0 ? -1 : pos, (T) ((mask & 2) != 0 ? null : item));
        }

        @Nullable
        public final T getData() {
            return data;
        }

        public final int getPosition() {
            return position;
        }

        public final void setData(@Nullable T item) {
            data = item;
        }

        public final void setPosition(int pos) {
            position = pos;
        }
    }

    public static final class OnTabSelectedMessage {
        private int position;

        public OnTabSelectedMessage() {
            // Passes 0, but mask 1 overrides it, so a default message has position -1.
            this(0, 1, null);
        }

        public OnTabSelectedMessage(int pos) {
            this.position = pos;
        }

        public OnTabSelectedMessage(int pos, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? -1 : pos);
        }

        public final int getPosition() {
            return this.position;
        }

        public final void setPosition(int pos) {
            this.position = pos;
        }
    }

    /**
     * Like SetReadAllNewMessage, it has no fields.
     */
    public static final class OpenSettingMessage {
    }

    public static final class ExpandAppBarMessage {
        private boolean needExpand;

        public ExpandAppBarMessage() {
            // Mask 1 forces false, which matches the false argument, so needExpand starts false.
            this(false, 1, null);
        }

        public ExpandAppBarMessage(boolean expand) {
            needExpand = expand;
        }

        public ExpandAppBarMessage(boolean expand, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? false : expand);
        }

        public final boolean getNeedExpand() {
            return needExpand;
        }

        public final void setNeedExpand(boolean expand) {
            needExpand = expand;
        }
    }
}
