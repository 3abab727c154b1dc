package app.push;

/**
 * Contract for push registration, unregistration, badge reset and bound-account lookup.
 */
public interface PushService {
    java.lang.String getBindAccount();

    void registerPush();

    void resetBadgeNum();

    void setOnlyNeedSaveActive();

    void unRegisterPush();
}
