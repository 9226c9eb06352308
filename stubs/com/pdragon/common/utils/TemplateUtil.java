// Stand-in for the maker's SDK (not served): fills a placeholder in a text.
package com.pdragon.common.utils;

public class TemplateUtil {
    /** Replaces every occurrence of key, such as "_age_", with value. */
    public static String replace(String content, String key, String value) {
        return content.replace(key, value);
    }
}
