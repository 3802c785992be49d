/*
 * A result type with three cases: Success holding data, Failure holding an Exception, and the
 * Loading singleton. Success and Failure compare by their contents, while Loading has no equals of
 * its own and is matched only through INSTANCE. Success and Failure override toString, so the base
 * toString handles Loading and any other subclass.
 */
package com.elnomex.core.data.source;

import android.support.v4.media.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result<R> {

    /**
     * A raw Result, so a failure carries no payload type; BaseDataSource wraps ErrorInfo values in
     * it.
     */
    public static final class Failure extends Result {

        @NotNull
        public final Exception exception;

        public Failure(@NotNull Exception exception) {
            super(null);
            this.exception = exception;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            // Unless the exception type overrides equals, this comparison is reference identity.
            if (!Intrinsics.areEqual(this.exception, ((Failure) obj).exception)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            // Prints Error(exception=...) with parentheses instead of the base class's bracket
            // format.
            StringBuilder builder = StringBuilders.create("Error(exception=");
            builder.append(this.exception);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Loading extends Result {

        @NotNull
        public static final Loading INSTANCE = new Loading();

        /**
         * A Loading built with this constructor is not equal to INSTANCE, so its toString reaches
         * the NoWhenBranchMatchedException throw in Result.toString.
         */
        public Loading() {
            super(null);
        }
    }

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            // For example, new Success("a") equals another new Success("a"), and two Success(null)
            // values are equal.
            if (!Intrinsics.areEqual(this.data, ((Success) obj).data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = this.data;
            if (t == null) {
                // Null data hashes to 0, in line with equals, which treats two null payloads as
                // equal.
                return 0;
            }
            return t.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder builder = StringBuilders.create("Success(data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    public Result() {
    }

    /**
     * The nested cases call super(null) to reach this constructor, which sets nothing.
     */
    public Result(DefaultConstructorMarker defaultConstructorMarker) {
    }

    @Override
    @NotNull
    public String toString() {
        if (this instanceof Success) {
            StringBuilder builder = StringBuilders.create("Success[data=");
            builder.append(((Success) this).data);
            builder.append(']');
            return builder.toString();
        }
        if (this instanceof Failure) {
            StringBuilder builder = StringBuilders.create("Error[exception=");
            builder.append(((Failure) this).exception);
            builder.append(']');
            return builder.toString();
        }
        if (Intrinsics.areEqual(this, Loading.INSTANCE)) {
            return "Loading";
        }
        throw new NoWhenBranchMatchedException();
    }
}
