/*
 * Checks comma grouping and wording on both scales against fixed values.
 */
package com.dalsario.denomination;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NumToWordTest {

    @Test
    public void commaCovertGroupsIndianOrInternationalOnlyWhenAsked() {
        assertEquals("1234567", NumToWord.commaCovert(1234567, false, true));
        assertEquals("12,34,567", NumToWord.commaCovert(1234567, true, true));
        assertEquals("1,234,567", NumToWord.commaCovert(1234567, true, false));
        // Indian grouping of 100000 keeps the last three digits 000 as one group, then takes pairs
        // from the right, 00 and then 1.
        assertEquals("1,00,000", NumToWord.commaCovert(100000, true, true));
        assertEquals("100,000", NumToWord.commaCovert(100000, true, false));
        assertEquals("999", NumToWord.commaCovert(999, true, true));
    }

    @Test
    public void convertToWordsOnBothScales() {
        assertEquals("Two Crore Fifty Lakh", NumToWord.convertToWords(25000000, true));
        assertEquals("Twenty Five Million", NumToWord.convertToWords(25000000, false));
        // 1000005011 is 100 crore plus 5011, so the crore count is itself spelled in words; on the
        // international scale it is 1 billion plus 5011.
        assertEquals("One Hundred Crore Five Thousand Eleven", NumToWord.convertToWords(1000005011, true));
        assertEquals("One Billion Five Thousand Eleven", NumToWord.convertToWords(1000005011, false));
        // A zero ones digit adds no word, so 40 is just Forty.
        assertEquals("Nine Hundred Ninety Nine Thousand Forty", NumToWord.convertToWords(999040, false));
    }
}
