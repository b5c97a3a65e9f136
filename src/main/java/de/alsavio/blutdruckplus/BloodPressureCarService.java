package de.alsavio.blutdruckplus;

import androidx.car.app.CarAppService;

import unnamed.CarSession;
import unnamed.HostValidator;
import unnamed.Session;

public final class BloodPressureCarService extends CarAppService {
    @Override
    public final HostValidator createHostValidator() {
        HostValidator validator = HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
        validator.getClass();
        return validator;
    }

    @Override
    public final Session onCreateSession() {
        return new CarSession();
    }
}
