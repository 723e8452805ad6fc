/*
 * Wraps a fragment in a font tag with the given colour. The fragment is inserted unchanged, so any
 * markup it contains stays in effect.
 */
package com.melsaren.oneoffice.utils;

/**
 * Html colour wrapping for text shown through Html.fromHtml.
 */
public class HtmlStyleUtils {

    public static String applyColor(String html, String color) {
        return "<font color='" + color + "'>" + html + "</font>";
    }
}
