package converter;

import java.util.Date;

/**
 * Room's converter for dates: a date is stored as its milliseconds, and null stays null.
 */
public final class DateConverter {

    /**
     * Both directions map null to null, so nullable columns survive a round trip.
     */
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
