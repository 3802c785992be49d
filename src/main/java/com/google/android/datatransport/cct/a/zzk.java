package com.google.android.datatransport.cct.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Holds the builder that zzr.zza() hands out. Its setters record nothing and build is not
 * supported: no annotation processor generates the value class here.
 */
final class zzk {

  /**
   * Package-private constructor: only this package creates the builder. Every setter returns the
   * same instance.
   */
  static final class zza extends zzr.zza {
    zza() {
    }

    @NonNull
    @Override
    public zzr.zza zza(long value) {
      return this;
    }

    @NonNull
    @Override
    public zzr.zza zza(@Nullable zzp value) {
      return this;
    }

    @NonNull
    @Override
    public zzr.zza zza(@Nullable zzu value) {
      return this;
    }

    @NonNull
    @Override
    public zzr.zza zza(@Nullable Integer value) {
      return this;
    }

    @NonNull
    @Override
    public zzr.zza zza(@Nullable String value) {
      return this;
    }

    @NonNull
    @Override
    public zzr.zza zza(@Nullable List<zzq> value) {
      return this;
    }

    @NonNull
    @Override
    public zzr zza() {
      throw new UnsupportedOperationException();
    }

    @NonNull
    @Override
    public zzr.zza zzb(long value) {
      return this;
    }
  }
}
