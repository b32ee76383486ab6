package com.dalsario.denomination;

/**
 * Writes an amount as digits, grouped by commas on request, or in English words. Both follow
 * either the Indian scale (Thousand, Lakh, Crore) or the international one (Thousand, Million,
 * Billion, ...).
 */
public class NumToWord {

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};

    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    private static final long[] INDIAN_SIZES = {10_000_000L, 100_000L, 1000L, 100L};

    private static final String[] INDIAN_NAMES = {"Crore", "Lakh", "Thousand", "Hundred"};

    private static final long[] INTERNATIONAL_SIZES = {1_000_000_000_000_000_000L,
            1_000_000_000_000_000L, 1_000_000_000_000L, 1_000_000_000L, 1_000_000L, 1000L, 100L};

    private static final String[] INTERNATIONAL_NAMES = {"Quintillion", "Quadrillion", "Trillion",
            "Billion", "Million", "Thousand", "Hundred"};

    /**
     * Plain digits when commas is false. Otherwise the last three digits form a group, and the
     * rest is grouped in pairs when indian is true (12,34,567) or in threes when not (1,234,567).
     */
    public static String commaCovert(long value, Boolean commas, Boolean indian) {
        String digits = String.valueOf(value);
        if (!commas || digits.length() <= 3) return digits;
        int group = indian ? 2 : 3;
        StringBuilder grouped = new StringBuilder(digits.substring(digits.length() - 3));
        for (int end = digits.length() - 3; end > 0; end -= group) {
            grouped.insert(0, digits.substring(Math.max(0, end - group), end) + ",");
        }
        return grouped.toString();
    }

    /**
     * The value in words, e.g. 25000000 as "Two Crore Fifty Lakh" when indian is true and as
     * "Twenty Five Million" when not.
     */
    public static String convertToWords(long value, Boolean indian) {
        if (value == 0) return "Zero";
        return indian ? words(value, INDIAN_SIZES, INDIAN_NAMES)
                : words(value, INTERNATIONAL_SIZES, INTERNATIONAL_NAMES);
    }

    private static String words(long value, long[] sizes, String[] names) {
        for (int i = 0; i < sizes.length; i++) {
            if (value >= sizes[i]) {
                return join(words(value / sizes[i], sizes, names) + " " + names[i],
                        words(value % sizes[i], sizes, names));
            }
        }
        if (value >= 20) return join(TENS[(int) (value / 10)], ONES[(int) (value % 10)]);
        return ONES[(int) value];
    }

    private static String join(String head, String tail) {
        return tail.isEmpty() ? head : head + " " + tail;
    }
}
