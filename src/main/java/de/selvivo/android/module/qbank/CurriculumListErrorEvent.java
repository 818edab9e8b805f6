package de.selvivo.android.module.qbank;

/** The qbank curriculum list could not be loaded. */
public class CurriculumListErrorEvent {
}
