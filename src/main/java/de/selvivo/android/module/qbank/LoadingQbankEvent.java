package de.selvivo.android.module.qbank;

/** The qbank screen is loading. */
public class LoadingQbankEvent {
}
