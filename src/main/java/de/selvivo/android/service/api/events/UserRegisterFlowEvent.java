package de.selvivo.android.service.api.events;

import de.selvivo.android.module.onbording.UserRegisterFlow;

/**
 * The register-flow tree answered by user-pre-register-flow (ApiService.startActionUserOnbording), or a step handed on between onboarding screens.
 */
public class UserRegisterFlowEvent {

    private final UserRegisterFlow userRegisterFlow;

    public UserRegisterFlowEvent(UserRegisterFlow userRegisterFlow) {
        this.userRegisterFlow = userRegisterFlow;
    }

    public UserRegisterFlow getUserRegisterFlow() {
        return userRegisterFlow;
    }
}
