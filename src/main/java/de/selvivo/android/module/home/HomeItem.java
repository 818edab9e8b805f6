package de.selvivo.android.module.home;

/**
 * One card of a home-style card list; itemType is the adapter's view type of the card, and the
 * cards are shown in the order of their types.
 */
public class HomeItem implements Comparable<HomeItem> {

    public int itemType;

    public HomeItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int compareTo(HomeItem other) {
        return Integer.compare(itemType, other.itemType);
    }
}
