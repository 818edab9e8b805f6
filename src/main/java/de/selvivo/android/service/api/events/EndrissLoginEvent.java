/*
 * Event object carrying one User, set in the constructor and read through getUser.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.User;

public class EndrissLoginEvent {

    private User user;

    public EndrissLoginEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

}
