package app.task;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * The mediation SDK's init config, whose callback hears the app-download dialog's buttons.
 */
public final class MediationInitHolder {
    public InitConfig initConfig;

    /**
     * The init config: the callback told of the init steps.
     */
    public static final class InitConfig {
        public Bridge initCallback;
    }
}
