package de.selvivo.android.module.home;

/** One card of a home-style card list; itemType is the adapter's view type of the card. */
public class HomeItem {

    public int itemType;

    public HomeItem(int itemType) {
        this.itemType = itemType;
    }
}
