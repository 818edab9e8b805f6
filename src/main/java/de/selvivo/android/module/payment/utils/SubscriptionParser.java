/*
 * Turns store price strings such as "$1,234.56" or "1.234,56 €" into four parts: a numeric value,
 * a currency string, a pattern that places the currency before or after the amount, and a
 * DecimalFormat that repeats the original separators. parsePrice extracts these parts and calls
 * currencyToDecimalFormat to normalize the number and build the format. toString puts them back
 * together around the current value, so a value changed through setValue still prints in the
 * source style.
 */
package de.selvivo.android.module.payment.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses subscription price strings in the supported formats
 */
public class SubscriptionParser {

    private String currency;
    private double value;
    /**
     * Argument 1 is the currency and argument 2 the formatted amount, e.g. "%1s%2$s" or "%2$s
     * %1s".
     */
    private String pattern;
    private DecimalFormat decimalFormat;
    private String pointer;
    private String header;

    private SubscriptionParser() {
    }

    /**
     * @param currency currency
     * @param value    value in micro units
     */
    public SubscriptionParser(String currency, long value) {
        this.currency = currency;
        this.value = value / (double) 1000000;
    }

    /**
     * Formats and returns currency from supported formats
     *
     * @param currency string
     * @param parser   this
     * @return string currency
     */
    private static String currencyToDecimalFormat(String currency, SubscriptionParser parser) {
        // A comma one or two places from the end, as in "12,5" or "1234,56", is read as the
        // decimal separator: it becomes a point so Double.valueOf can parse it, and the format is
        // told to print a comma again.
        int decimalSeparator = '.';
        if (currency.length() >= 3) {
            char[] chars = currency.toCharArray();
            if (chars[chars.length - 2] == ',') {
                chars[chars.length - 2] = '.';
                decimalSeparator = ',';
            } else if (chars[chars.length - 3] == ',') {
                chars[chars.length - 3] = '.';
                decimalSeparator = ',';
            }
            currency = new String(chars);
        }

        // Comma, space and non-breaking space are checked in that order; the first one found
        // becomes the grouping separator and is stripped. E.g. "1 234,56" turns into "1234.56"
        // with space grouping and comma decimals, and prints as "1 234,56".
        int separator = ',';
        if (currency.contains(",")) {
            currency = currency.replaceAll(",", "");
        } else if (currency.contains(" ")) {
            separator = ' ';
            currency = currency.replaceAll(" ", "");
        } else if (currency.contains("\u00A0")) {
            separator = 160;
            currency = currency.replaceAll("\u00A0", "");
        } else {
            separator = 0;
        }

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        if (separator != 0) {
            parser.decimalFormat = new DecimalFormat("###,###.00");
            symbols.setGroupingSeparator((char) separator);

        } else {
            parser.decimalFormat = new DecimalFormat("######.00");
        }
        symbols.setDecimalSeparator((char) decimalSeparator);

        parser.decimalFormat.setDecimalFormatSymbols(symbols);
        return currency.replaceAll(",", "");
    }

    /**
     * Parses price from inserted string
     *
     * @param priceString string
     * @return Subscription parser
     */
    public static SubscriptionParser parsePrice(String priceString) {
        // Starts with every field null or 0; after a caught failure this partly filled object is
        // still returned.
        SubscriptionParser subscription = new SubscriptionParser();
        try {
            StringBuilder builder = new StringBuilder();

            // When both a point and a comma are present, the one that comes first is treated as
            // grouping and dropped: "$1,234.56" becomes "$1234.56" and "1.234,56 €" becomes "1234,56 €".
            if (priceString.contains(".") && priceString.contains(",")) {
                if (priceString.lastIndexOf(',') > priceString.lastIndexOf('.')) {
                    priceString = priceString.replace(".", "");
                } else {
                    priceString = priceString.replace(",", "");
                }
            }

            // Finds the first run of one to three digits followed by at least one digit, point,
            // comma or whitespace; a lone digit such as the one in "5€" does not match.
            Pattern p = Pattern.compile("(?:[0-9]{1,3})(?:[0-9,.\\s\u00A0]+)");
            Matcher m = p.matcher(priceString);

            // With no match, m.group() throws IllegalStateException, which is caught below and
            // leaves currency and pattern null.
            m.find();
            //prepare price
            String price = m.group();
            if (priceString.indexOf(price) == 0) {

                if (priceString.length() != price.length()) {
                    subscription.currency = priceString.substring(price.length());
                } else {
                    subscription.currency = "";
                }

            } else {
                subscription.currency = priceString.substring(0, priceString.indexOf(price));
            }

            subscription.currency = subscription.currency.trim();
            // A leading currency gives "%1s%2$s"; a space after it is kept, so "USD 5.00" gives
            // "%1s %2$s".
            if (priceString.startsWith(subscription.currency)) {
                builder.append("%1s");

                char c = priceString.charAt(subscription.currency.length());
                if (c == ' ' || c == '\u00A0') {
                    builder.append(' ');
                }

                builder.append("%2$s");

            } else {
                // A trailing currency, as in "1234,56 €", gives "%2$s %1s", copying the space that
                // comes before it.
                builder.append("%2$s");

                char c = priceString.charAt(priceString.indexOf(subscription.currency) - 1);
                if (c == ' ' || c == '\u00A0') {
                    builder.append(' ');
                }

                builder.append("%1s");
            }

            subscription.pattern = builder.toString();
            price = price.trim().replaceAll("\\s+$", "");
            subscription.value = Double.valueOf(currencyToDecimalFormat(price, subscription));
        } catch (IllegalAccessError | IllegalStateException | NumberFormatException error) {
            Log.e(SubscriptionParser.class.getSimpleName(), priceString + error.getLocalizedMessage());
        }

        return subscription;
    }

    /**
     * Formats the value with the parsed currency pattern
     */
    @Override
    public String toString() {
        // The result is empty without a pattern; the separators come from decimalFormat, not from
        // Locale.US.
        String result = "";
        if (pattern != null)
            result = String.format(Locale.US, pattern, currency, decimalFormat.format(value));

        return result;

    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPattern() {
        return pattern;
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPointer() {
        return pointer;
    }

    public void setPointer(String pointer) {
        this.pointer = pointer;
    }
}
