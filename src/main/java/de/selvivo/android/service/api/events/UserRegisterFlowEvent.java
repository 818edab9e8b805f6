package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

/**
 * The pre-registration flow (topics to choose from); null when it could not be loaded.
 */
public class UserRegisterFlowEvent {
    private UserRegisterFlow userRegisterFlow;

    public UserRegisterFlowEvent(UserRegisterFlow userRegisterFlow) {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow() {
        return userRegisterFlow;
    }
}
