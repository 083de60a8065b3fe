package com.ixretia.java.barcode.utils;

/**
 * Check digit over the text's digits, each weighted by its value.
 */
public final class Utils2of5
{
    public static int CalculateMod10CheckDigit(String text)
    {
        boolean noMod = true;
        int sum = 0;

        // Weights alternate 3, 1, 3, ... starting at the rightmost character; empty text returns
        // 0.
        for(int i = text.length() - 1; i >= 0; i--)
        {
            sum += (text.charAt(i) - '0') * (noMod ? 3 : 1);
            noMod = !noMod;
        }

        return (10 - sum % 10) % 10;
    }
}
