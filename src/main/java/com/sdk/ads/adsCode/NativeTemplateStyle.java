package com.sdk.ads.adsCode;

/**
 * The look of a TemplateView. The ads here use the template's own look, so a built style holds no
 * overrides.
 */
public class NativeTemplateStyle {

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
