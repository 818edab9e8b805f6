package de.selvivo.android.module.qbank.events;

/** Asks the items screen to activate the parent category's assignment. */
public class AssignTheParentCategoryEvent {
}
