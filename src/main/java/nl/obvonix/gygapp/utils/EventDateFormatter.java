/*
 * Turns event time strings in "yyyy-MM-dd HH:mm:ss" form, read as UTC, into display text, epoch
 * millis and comparisons with the current time. Static helpers convert a UTC string to the device
 * zone before comparing it with now. Instance methods first rewrite the event's start or end in
 * the venue city's zone with convertToVenueTime, then parse that text with dateTimeFormat in the
 * device zone. The millis they return are therefore venue wall-clock times read in the device
 * zone. On parse failure most methods fall back to now, zero, false, or a fixed text instead of
 * throwing.
 */
package nl.obvonix.gygapp.utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.City;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Settings;

public class EventDateFormatter {
    /**
     * Shared by all instances and parses in the device's default zone.
     */
    private static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private Event event;

    private DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private DateFormat dayMonthFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
    private DateFormat weekdayFormat = new SimpleDateFormat("EEEE MMMM dd", Locale.getDefault());

    public EventDateFormatter(Event event) {
        this.event = event;
    }

    /**
     * Returns null on any failure, which isInFuture, isInPast and millisUntil treat as "no date".
     */
    private static Date parseLocalDate(String date) {
        try {
            DateFormat utcFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat deviceFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            deviceFormatter.setTimeZone(TimeZone.getDefault());
            // With the device at UTC+2, "… 12:00:00" parses as 12:00 UTC and formats as "…
            // 14:00:00". Reparsing that in the device zone gives the same instant back.
            String localized = deviceFormatter.format(utcFormatter.parse(date));
            return dateTimeFormat.parse(localized);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String formatDisplayDate(String dateStr) {
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat postFormater = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            Date dateObj = curFormater.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            // The Calendar round trip leaves the instant unchanged. Unparseable input yields the
            // literal "ERROR".
            cal.setTimeInMillis(dateObj.getTime());
            return postFormater.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "ERROR";
        }
    }

    public static String nowLocalTimestamp() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String nowUtcTimestamp() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static long getDayBoundary(Context context, boolean today) {
        Calendar calendar = Calendar.getInstance();
        Settings s = Settings.load(context);
        // Without saved settings the day boundary is midnight.
        int newDay = s != null ? s.getNewDay() : 0;
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // During the newDay hour itself only the next-day branch shifts. With newDay 4 at 04:30,
        // the results are today 04:00 and tomorrow 04:00.
        if (today && currentHour < newDay || !today && currentHour >= newDay) {
            // With newDay 4 at 02:00 the today branch moves back a day, giving yesterday 04:00,
            // while tomorrow's boundary is today 04:00.
            calendar.add(Calendar.DAY_OF_YEAR, today ? -1 : 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, newDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long hoursUntil(String date) {
        try {
            DateFormat utcFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat deviceFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            deviceFormatter.setTimeZone(TimeZone.getDefault());
            String localized = deviceFormatter.format(utcFormatter.parse(date));
            // Integer division truncates toward zero: 90 minutes ahead gives 1 and 90 minutes ago
            // gives -1. A parse failure returns 0.
            return (dateTimeFormat.parse(localized).getTime() - System.currentTimeMillis()) / (60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static double secondsUntil(String date) {
        try {
            DateFormat utcFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat deviceFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            deviceFormatter.setTimeZone(TimeZone.getDefault());
            String localized = deviceFormatter.format(utcFormatter.parse(date));
            // The millisecond difference is divided by 1000 below, so 1500 ms becomes 1.5.
            long seconds = dateTimeFormat.parse(localized).getTime() - System.currentTimeMillis();
            return ((double) seconds) / 1000.0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isInFuture(String date) {
        // An unparseable date is neither in the future nor in the past, and neither is an exact
        // match with now.
        Date localDate = parseLocalDate(date);
        return localDate != null && System.currentTimeMillis() < localDate.getTime();
    }

    public static boolean isInPast(String date) {
        Date localDate = parseLocalDate(date);
        return localDate != null && System.currentTimeMillis() > localDate.getTime();
    }

    /**
     * Parses the string as UTC and reformats it in the city's zone. Java's TimeZone.getTimeZone
     * returns GMT for an unknown ID.
     */
    private String convertToVenueTime(String dateStr) throws ParseException {
        City city = event.getVenue().getCity();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        DateFormat timeZoneFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        timeZoneFormatter.setTimeZone(TimeZone.getTimeZone(city.getTimezone()));
        return timeZoneFormatter.format(formatter.parse(dateStr));
    }

    public static long millisUntil(String date) {
        Date localDate = parseLocalDate(date);
        if (localDate != null) {
            long now = System.currentTimeMillis();
            return localDate.getTime() - now;
        }
        // Unparseable input gives 0 and a past date gives a negative value.
        return 0;
    }

    public long getEndMillis() {
        try {
            String endTime = convertToVenueTime(event.getEndTime());
            return dateTimeFormat.parse(endTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failure falls back to now, so if both start and end fail getDurationDays returns 0.
        return System.currentTimeMillis();
    }

    public String getDisplayDateTime() {
        try {
            long days = getDurationDays();
            // toDays truncates, so an event lasting 23 h 59 m counts as 0 days and gets the
            // single-day format.
            if (days > 0) {
                SimpleDateFormat multiday = new SimpleDateFormat("EEE, MMMM dd, HH:mm", Locale.getDefault());
                Calendar startCal = Calendar.getInstance();
                startCal.setTimeInMillis(getStartMillis());
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(getEndMillis());
                return multiday.format(startCal.getTime()) + " - " + multiday.format(endCal.getTime());
            } else {
                String startTime = convertToVenueTime(event.getStartTime());
                // Example output is weekday, month day, then the "HH:mm - HH:mm" range.
                return dayMonthFormat.format(dateTimeFormat.parse(startTime)) + ", " + getTimeRange();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "...";
        }
    }

    public String getTimeRange() {
        // Each side falls back to its raw string if it cannot be converted.
        return formatTime(event.getStartTime()) + " - " + formatTime(event.getEndTime());
    }

    public long getDurationDays() {
        long start = getStartMillis();
        long end = getEndMillis();
        long diff = end - start;
        return TimeUnit.MILLISECONDS.toDays(diff);
    }

    public String getDayLabel(Context context, long dayStart) {
        try {
            String startTimeStr = convertToVenueTime(event.getStartTime());
            String endTimeStr = convertToVenueTime(event.getEndTime());
            long startTime = dateTimeFormat.parse(startTimeStr).getTime();
            long endTime = dateTimeFormat.parse(endTimeStr).getTime();
            long now = System.currentTimeMillis();
            // Checks run in order: an event happening now wins over the window tests. The first 24
            // h window from dayStart gives the day_tomorrow string and the next one gives
            // day_day_after.
            long dayEnd = dayStart + (24 * 60 * 60 * 1000);

            if (now >= startTime && now <= endTime && context != null) {
                return context.getString(R.string.day_today);
            } else if (startTime >= dayStart && startTime < dayEnd && context != null) {
                return context.getString(R.string.day_tomorrow);
            } else if (startTime >= dayEnd && startTime <= (dayEnd + (24 * 60 * 60 * 1000)) && context != null) {
                return context.getString(R.string.day_day_after);
            } else {
                // A null context always lands here and gets a full weekday date.
                SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startTime);
                return format.format(cal.getTime());
            }
        } catch (Exception e) {
            // Any failure returns the raw start string.
            return event.getStartTime();
        }
    }

    public long getStartMillis() {
        try {
            String startTime = convertToVenueTime(event.getStartTime());
            return dateTimeFormat.parse(startTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    public String getWeekdayDate() {
        try {
            String startTime = convertToVenueTime(event.getStartTime());
            return weekdayFormat.format(dateTimeFormat.parse(startTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "Whoops... Something broke :o";
        }
    }

    public String formatTime(String date) {
        try {
            date = convertToVenueTime(date);
            date = timeFormat.format(dateTimeFormat.parse(date));
        } catch (Exception e) { }
        // If the venue conversion fails, the input comes back unchanged.
        return date;
    }

    public boolean isHappeningNow() {
        try {
            String startTimeStr = convertToVenueTime(event.getStartTime());
            String endTimeStr = convertToVenueTime(event.getEndTime());
            long startTime = dateTimeFormat.parse(startTimeStr).getTime();
            long endTime = dateTimeFormat.parse(endTimeStr).getTime();
            long now = System.currentTimeMillis();
            // Both ends are inclusive, and a parse failure gives false.
            return now >= startTime && now <= endTime;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
