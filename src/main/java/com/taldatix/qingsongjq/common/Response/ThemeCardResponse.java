/*
 * Flat card entry holding icon, title, subtitle and resource URL strings.
 */
package com.taldatix.qingsongjq.common.Response;

public class ThemeCardResponse {
    public String iconUrl;
    public String title;
    public String subTitle;
    public String resUrl;
}
