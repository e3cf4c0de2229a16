/*
 * Mutable holder for one flight deck component: an int for the top image and three strings for the
 * heading, the update text and the button label. The constructor sets all four and each has a
 * plain getter and setter. Nothing is validated, so nulls pass through unchanged.
 */
package io.sellavo.flight_deck.util;

/**
 * Pojo holding a flight deck component's image, texts and button label
 */
public class FlightDeckBean {

    /**
     * Stored as an int, not as a view; the class attaches no meaning to it.
     */
    private int topImageView;
    private String strComponentHeading;
    private String strComponentUpdate;
    private String strButtonText;

    /**
     * Values are stored as given, with no checks for null or empty strings.
     */
    public FlightDeckBean(int topImageView, String strComponentHeading, String strComponentUpdate, String strButtonText) {
        this.topImageView = topImageView;
        this.strComponentHeading = strComponentHeading;
        this.strComponentUpdate = strComponentUpdate;
        this.strButtonText = strButtonText;
    }

    public int getTopImageView() {
        return topImageView;
    }

    public void setTopImageView(int topImageView) {
        this.topImageView = topImageView;
    }

    public String getStrComponentHeading() {
        return strComponentHeading;
    }

    public void setStrComponentHeading(String strComponentHeading) {
        this.strComponentHeading = strComponentHeading;
    }

    public String getStrComponentUpdate() {
        return strComponentUpdate;
    }

    public void setStrComponentUpdate(String strComponentUpdate) {
        this.strComponentUpdate = strComponentUpdate;
    }

    public String getStrButtonText() {
        return strButtonText;
    }

    public void setStrButtonText(String strButtonText) {
        this.strButtonText = strButtonText;
    }
}
