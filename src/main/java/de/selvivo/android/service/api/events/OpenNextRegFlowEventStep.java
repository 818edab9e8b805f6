package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

/**
 * A tapped register-flow node that has children: the onboarding opens it as the next step.
 */
public class OpenNextRegFlowEventStep {

    private final UserRegisterFlow userRegisterFlow;

    public OpenNextRegFlowEventStep(UserRegisterFlow userRegisterFlow) {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow() {
        return userRegisterFlow;
    }
}
