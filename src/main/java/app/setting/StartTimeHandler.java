package app.setting;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import time.TimeValue;

public final class StartTimeHandler extends Lambda implements Function1 {
    public final SettingFragment host;

    @Override
    public Object invoke(Object value) {
        // value must be a TimeValue or the cast throws.
        TimeValue time = (TimeValue) value;
        // Start time is kept in static fields on SettingFragment.TempTime, shared by every
        // reader.
        SettingFragment.TempTime.startHour = time.hour;
        int minute = SettingFragment.TempTime.startMinute = time.minute;
        host.binding.startTimeBinding.timeText.setText(TimeFormatter.formatTime(SettingFragment.TempTime.startHour, minute));
        return Unit.INSTANCE;
    }
    
    public StartTimeHandler(SettingFragment host) {
        super(1);
        this.host = host;
    }
}
