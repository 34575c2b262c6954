package cn.vallavio.nbbaby.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the maker's shared library (no registry serves it): date parsing.
 */
public class DateUtils {

    /**
     * Parses the whole text strictly in the pattern; anything else is a ParseException.
     */
    public static Date parse(String text, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        Date date = format.parse(text);
        if (!format.format(date).equals(text)) {
            throw new ParseException(text, 0);
        }
        return date;
    }
}
