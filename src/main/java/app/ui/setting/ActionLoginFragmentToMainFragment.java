/*
 * Describes one navigation action from the login screen to the main screen, together with its four
 * arguments. When the navigation component asks for them, the arguments are packed into a Bundle
 * under fixed keys. Instances are immutable value objects whose equality and hash cover all four
 * fields, so two directions with the same arguments compare equal.
 */
package app.ui.setting;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elnomex.notification.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionLoginFragmentToMainFragment implements NavDirections {
    public final int callbackId;
    @NotNull
    public final String strParam;
    @NotNull
    public final String strSubParam;
    @NotNull
    public final String strNotiParam;

    public ActionLoginFragmentToMainFragment(int callbackId, @NotNull String strParam, @NotNull String strSubParam, @NotNull String strNotiParam) {
        this.callbackId = callbackId;
        this.strParam = strParam;
        this.strSubParam = strSubParam;
        this.strNotiParam = strNotiParam;
    }

    @Override
    public int getActionId() {
        return R.id.action_loginFragment_to_mainFragment;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each field is stored under its own field name as key, so whoever reads this Bundle must
        // use these exact strings.
        bundle.putInt("callbackId", this.callbackId);
        bundle.putString("strParam", this.strParam);
        bundle.putString("strSubParam", this.strSubParam);
        bundle.putString("strNotiParam", this.strNotiParam);
        return bundle;
    }

    @Override
    @NotNull
    public String toString() {
        return "ActionLoginFragmentToMainFragment(callbackId=" + this.callbackId + ", strParam=" + this.strParam + ", strSubParam=" + this.strSubParam + ", strNotiParam=" + this.strNotiParam + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the multiplier 31, matching the four
        // fields that equals compares. The strings are declared non-null, so their hashCode is
        // called without a null check.
        return ((this.callbackId * 31 + this.strParam.hashCode()) * 31 + this.strSubParam.hashCode()) * 31 + this.strNotiParam.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionLoginFragmentToMainFragment)) {
            return false;
        } else {
            ActionLoginFragmentToMainFragment that = (ActionLoginFragmentToMainFragment) other;
            // The int is compared first as the cheapest test, then each string with null-aware
            // equality.
            if (this.callbackId != that.callbackId) {
                return false;
            } else if (!Intrinsics.areEqual(this.strParam, that.strParam)) {
                return false;
            } else if (!Intrinsics.areEqual(this.strSubParam, that.strSubParam)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.strNotiParam, that.strNotiParam);
            }
        }
    }
}
