/*
 * AutoValue value type whose static zza() returns a zzk.zza builder; setters on that builder are
 * chained, and its no-argument zza() produces the finished object. Only the list getter carries an
 * Encodable field name, so it is encoded under "logEvent". The two long getters cannot be null,
 * while every other getter may return null.
 */
package com.google.android.datatransport.cct.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

@AutoValue
public abstract class zzr {

  @NonNull
  public static zza zza() {
    return new zzk.zza();
  }

  @Nullable
  public abstract zzp zzb();

  @Nullable
  @Encodable.Field(name = "logEvent")
  public abstract List<zzq> zzc();

  @Nullable
  public abstract Integer zzd();

  @Nullable
  public abstract String zze();

  @Nullable
  public abstract zzu zzf();

  public abstract long zzg();

  public abstract long zzh();

  @AutoValue.Builder
  public abstract static class zza {
    /**
     * Boxes the int and forwards it to the Integer overload, which also accepts null.
     */
    @NonNull
    public zza zza(int value) {
      return zza(Integer.valueOf(value));
    }

    @NonNull
    public abstract zza zza(long value);

    @NonNull
    public abstract zza zza(@Nullable zzp value);

    @NonNull
    public abstract zza zza(@Nullable zzu value);

    @NonNull
    public abstract zza zza(@Nullable Integer value);

    @NonNull
    public abstract zza zza(@Nullable String value);

    @NonNull
    public abstract zza zza(@Nullable List<zzq> value);

    @NonNull
    public abstract zzr zza();

    @NonNull
    public abstract zza zzb(long value);

    /**
     * Forwards to the String overload zza, so both method names set the same property.
     */
    @NonNull
    public zza zzb(@NonNull String value) {
      return zza(value);
    }
  }
}
