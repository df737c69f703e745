// Stand-in for the Embers library's number formats: the pattern is the translation of the key.
package com.rekindled.embers.util;

import java.text.*;

import net.minecraft.locale.*;

public class DecimalFormats {
    public static DecimalFormat getDecimalFormat(String key) {
        return new DecimalFormat(Language.getOrDefault(key));
    }
}
