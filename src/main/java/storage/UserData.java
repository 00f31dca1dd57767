/*
 * Plain mutable holder of the signed-in user's session state and profile fields.
 */
package storage;

public final class UserData {
    public String token;
    public String userId;
    public String nickname;
    public String avatar;
    public String status;
    /**
     * Filled from the constructor's isAgreement argument.
     */
    public boolean isAgreed;
    public boolean isLogin;
    public String deviceId;
    public String userType;
    public String userVipTime;
    /**
     * The constructor does not set this field, so it starts false.
     */
    public boolean familyFlag;

    /**
     * Arguments are stored exactly as given, with userName going into nickname.
     */
    public UserData(String token, String userId, String userName, String avatar, String status,
                    boolean isAgreement, boolean isLogin, String deviceId, String userType,
                    String userVipTime) {
        this.token = token;
        this.userId = userId;
        this.nickname = userName;
        this.avatar = avatar;
        this.status = status;
        this.isAgreed = isAgreement;
        this.isLogin = isLogin;
        this.deviceId = deviceId;
        this.userType = userType;
        this.userVipTime = userVipTime;
    }
}
