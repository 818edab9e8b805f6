/*
 * Holds a greenDAO column property together with a value; both are set once in the constructor and
 * only read through getters.
 */
package de.selvivo.android.dao;

import de.greenrobot.dao.Property;

public class WhereCause {
	private Property property;
	private Object object;

	public WhereCause(Property property, Object object) {
		this.property = property;
		this.object = object;
	}

	public Property getProperty() {
		return property;
	}

	public Object getObject() {
		return object;
	}
}
