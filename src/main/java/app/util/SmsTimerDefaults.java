package app.util;

/**
 * Default length of the SMS code count-down started by ViewUtils.createCountDown.
 */
class SmsTimerDefaults
{
    static final long DEFAULT_MILLIS = 60000L;
}
