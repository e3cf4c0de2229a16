/*
 * Holds the display data for one dashboard card and offers two chainable builders that fill it in.
 * A builder starts with empty texts and a zero icon, image and alert color. Its constructor sets
 * the tag and fixes the type, and each setter returns the builder so calls can chain. build() then
 * copies the current values into a new DashWidget. FDBuilder sets type 1 and FCBuilder sets type
 * 0, and only FCBuilder can set an alert color or append lines to the bottom text.
 */
package io.sellavo.ui.home.dashboard;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public class DashWidget {
    public String tag;
    /**
     * Widgets from FDBuilder get 1 and those from FCBuilder get 0, but the constructor itself
     * accepts any value.
     */
    public int type;
    public CharSequence title;
    public CharSequence topText;
    @ColorInt
    public int alertColor;
    @DrawableRes
    public int icon;
    @DrawableRes
    public int image;
    public CharSequence bottomText;

    public DashWidget(int type, String tag, CharSequence title, CharSequence topText, @DrawableRes int icon, @DrawableRes int image, CharSequence bottomText, @ColorInt int alertColor) {
        this.type = type;
        this.tag = tag;
        this.title = title;
        this.topText = topText;
        this.icon = icon;
        this.image = image;
        this.bottomText = bottomText;
        this.alertColor = alertColor;
    }

    /**
     * Holds the state both builders share. Being private, it is reached from outside DashWidget
     * only through FDBuilder and FCBuilder, which set type and tag before any setter runs.
     */
    private static class Builder {
        protected String tag;
        protected CharSequence title = "";
        protected CharSequence topText = "";
        @DrawableRes protected int icon;
        @DrawableRes protected int image;
        protected CharSequence bottomText = "";
        @ColorInt protected int alertColor = 0;

        private int type;

        /**
         * Each call creates a new DashWidget from the current fields, so one builder can produce
         * several widgets, and a widget built earlier does not see later setter calls.
         */
        public DashWidget build(){
            return new DashWidget(type, tag, title, topText, icon, image, bottomText, alertColor);
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class FDBuilder extends Builder {

        public FDBuilder(String tag){
            super();
            // flight deck widget type
            setType(1);
            setTag(tag);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public FDBuilder setIcon(@DrawableRes int iconId){
            this.icon = iconId;
            return this;
        }
        public FDBuilder setTitleText(CharSequence text){
            this.title = text;
            return this;
        }
        public FDBuilder setTopText(CharSequence text){
            this.topText = text;
            return this;
        }
        public FDBuilder setImage(int imageId){
            this.image = imageId;
            return this;
        }

        /**
         * On this builder the button label is stored in bottomText.
         */
        public FDBuilder setButtonText(CharSequence text){
            this.bottomText = text;
            return this;
        }
    }

    public static class FCBuilder extends Builder {

        public FCBuilder(String tag){
            super();
            // flight condition widget type
            setType(0);
            setTag(tag);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public FCBuilder setIcon(@DrawableRes int iconId){
            this.icon = iconId;
            return this;
        }
        public FCBuilder setTitleText(CharSequence text){
            this.title = text;
            return this;
        }
        public FCBuilder setTopText(CharSequence text){
            this.topText = text;
            return this;
        }
        public FCBuilder setImage(int imageId){
            this.image = imageId;
            return this;
        }

        public FCBuilder setAlertColor(@ColorInt int color){
            this.alertColor = color;
            return this;
        }

        public FCBuilder setBottomText(CharSequence text){
            this.bottomText = text;
            return this;
        }

        /**
         * Null input is ignored. While bottomText is still the empty String, the text replaces it;
         * otherwise the text is joined on a new line, e.g. "Wind 5 kt" then "Gusts 12 kt" gives
         * "Wind 5 kt\nGusts 12 kt". The join uses String concatenation, so the result is a plain
         * String built from toString() of both parts.
         */
        public FCBuilder appendBottomText(CharSequence text){
            if(text == null){
                return this;
            }
            if(bottomText.equals("")){
                setBottomText(text);
            }else{
                bottomText = bottomText + "\n" + text;
            }

            return this;
        }
    }
}
