/*
 * Mutable holder for what a free-trial screen shows for one user access level: a headline, an int
 * image value, and two alternative texts, one for the Doi-confirmed case and one for the no-Doi
 * case. Only the access level is set at construction; the other values are filled in through
 * setters.
 */
package de.selvivo.android.module.freetrial;

public class FreeTrialState {
    private String userAccessLevel;
    private String headline;
    private String textDoiConfirmed;
    private String textNoDoi;
    /**
     * Stays 0 until setImage is called.
     */
    private int image;

    /**
     * Headline and both texts remain null until their setters run.
     */
    public FreeTrialState(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }

    public String getHeadline() {
        return headline;
    }

    public int getImage() {
        return image;
    }

    public String getTextDoiConfirmed() {
        return textDoiConfirmed;
    }

    public String getTextNoDoi() {
        return textNoDoi;
    }

    public String getUserAccessLevel() {
        return userAccessLevel;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTextDoiConfirmed(String textDoiConfirmed) {
        this.textDoiConfirmed = textDoiConfirmed;
    }

    public void setTextNoDoi(String textNoDoi) {
        this.textNoDoi = textNoDoi;
    }

    public void setUserAccessLevel(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }
}
