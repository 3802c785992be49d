/*
 * A callback that takes a TimeValue and writes its hour and minute into the static end-time fields
 * on SettingFragment.TempTime, which other readers share. It then shows the result in the host's
 * end-time text.
 */
package app.setting;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import time.TimeValue;

public final class EndTimeHandler extends Lambda implements Function1 {
    public final SettingFragment host;

    @Override
    public Object invoke(Object value) {
        TimeValue time = (TimeValue) value;
        SettingFragment.TempTime.endHour = time.hour;
        int minute = SettingFragment.TempTime.endMinute = time.minute;
        // Midnight as an end time is shown as 24:00
        if (SettingFragment.TempTime.endHour == 0 && minute == 0) SettingFragment.TempTime.endHour = 24;
        // This reads back the adjusted fields, so a picked 00:00 is displayed as "24:00" while
        // 00:30 stays "00:30".
        host.binding.endTimeBinding.timeText.setText(
                TimeFormatter.formatTime(SettingFragment.TempTime.endHour, SettingFragment.TempTime.endMinute)
        );
        return Unit.INSTANCE;
    }
    
    public EndTimeHandler(SettingFragment host) {
        super(1);
        this.host = host;
    }
}
