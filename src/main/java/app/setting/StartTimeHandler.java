package app.setting;

import app.databinding.SettingsBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timepicker.TimeValue;

public final class StartTimeHandler extends Lambda implements Function1 {
    public final SettingFragment host;

    @Override
    public Object invoke(Object p1) {
        // p1 must be a TimeValue or the cast throws.
        TimeValue time = (TimeValue) p1;
        // Start time is kept in static fields on SettingFragment.TimeSettings, shared by every
        // reader.
        SettingFragment.TimeSettings.startHour = time.hour;
        int minute = SettingFragment.TimeSettings.startMinute = time.minute;
        SettingsBinding binding = host.binding;
        binding.endTimeBinding.timeText.setText(TimeFormatter.formatTime(SettingFragment.TimeSettings.startHour, minute));
        return Unit.INSTANCE;
    }
    
    public StartTimeHandler(SettingFragment $receiver) {
        super(1);
        this.host = $receiver;
    }
}
