package de.selvivo.android.module.search;

/** A new search was started; result lists drop what they show. */
public class NewSearchEvent {
}
