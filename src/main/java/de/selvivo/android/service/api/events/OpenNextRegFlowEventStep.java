package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

/**
 * A step of the registration flow was picked that leads to a further step.
 */
public class OpenNextRegFlowEventStep {
    private UserRegisterFlow userRegisterFlow;

    public OpenNextRegFlowEventStep(UserRegisterFlow userRegisterFlow) {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow() {
        return userRegisterFlow;
    }
}
