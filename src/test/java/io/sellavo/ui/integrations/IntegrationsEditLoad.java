package io.sellavo.ui.integrations;

import android.arch.lifecycle.ViewModelProviders;

import io.sellavo.api.Resource;
import io.sellavo.api.Status;

/** Tells the job tests when the integrations edit screen has the server's list. */
public final class IntegrationsEditLoad {

    private IntegrationsEditLoad() {
    }

    public static boolean done(IntegrationsEditFragment edit) {
        Resource<?> integrations = ViewModelProviders.of(edit).get(IntegrationsEditViewModel.class)
                .getIntegrations().getValue();
        return integrations != null && integrations.status == Status.SUCCESS;
    }
}
