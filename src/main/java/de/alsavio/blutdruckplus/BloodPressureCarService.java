package de.alsavio.blutdruckplus;

import androidx.car.app.CarAppService;

import unnamed.CarSession;
import androidx.car.app.Session;
import androidx.car.app.validation.HostValidator;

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
