/*
 * Shared constants for the login module: a one-day span in milliseconds, account type and gender
 * strings, a session storage key, and string keys grouped under ExtraKeys.
 */
package com.ct.rantu.account.core;

public interface LoginConstants {
    /**
     * Equals 86,400,000 ms; the state machine refreshes a stored service ticket whose last
     * auto-login is older than this. The trailing L makes the last multiplication long.
     */
    public long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 账户相关
     *
     */
    public interface AccountConstants {
        /**
         * 其他登录方式
         */
        public int TYPE_NONE = 0;
        /**
         * TYPE_DEFAULT and TYPE_UC share the value 1, so a comparison against either matches both.
         */
        public int TYPE_DEFAULT = 1;
        /**
         * uc登录
         */
        public int TYPE_UC = 1;

        /**
         * These must equal what the wechat and qq providers return from getLoginType, because
         * LoginEngine and LoginStateMachine look those providers up in LoginAccountContainer with
         * these exact strings.
         */
        public static final String WECHAT = "wechat";
        public static final String QQ = "qq";

        /**
         * gender: male
         */
        public static final String GENDER_MALE = "male";

        /**
         * gender: female
         */
        public static final String GENDER_FEMALE = "female";

        /**
         * gender: not_specified
         */
        public static final String GENDER_NOT_SPECIFIED = "not_specified";

        /**
         * gender male zh
         */
        public static final String GENDER_MALE_ZH = "男";

        /**
         * gender female zh
         */
        public static final String GENDER_FEMALE_ZH = "女";

        /**
         * gender male zh alias
         */
        public static final String GENDER_MALE_ZH_ALIAS = "男";

    }

    public interface SessionKeys {

        /**
         * Same string as ExtraKeys.KEY_LAST_ST_AUTO_LOGIN_TIME.
         */
        String SESSION_LAST_AUTO_LOGIN_TIME = "last_st_auto_login_time";
    }

    public interface ExtraKeys {
        public static final String KEY_ACTION = "action";

        public static final String KEY_CLUSTER_CODE = "cluster_code";
        public static final String KEY_SERVICE_TICKET = "service_ticket";
        public static final String KEY_UCID = "ucid";
        public static final String KEY_LAST_ST_AUTO_LOGIN_TIME = "last_st_auto_login_time";
        public static final String KEY_LAST_LOGIN_SUCCESS_TIME = "mLastLoginSuccessTime";
        public static final String KEY_ACCOUNT_TYPE = "account_type";

        public static final String KEY_IS_NEW_ACCOUNT = "is_new_account";

        public static final String KEY_CAPTCHA_ID = "captcha_id";

        public static final String KEY_CAPTCHA_IMAGE = "captcha_image";

        public static final String KEY_CHALLENGE_INFO = "challenge_info";
        public static final String KEY_CHALLENGE_TYPE = "challenge_type";
        public static final String KEY_CMCC_ISP = "cmcc_isp";
        public static final String KEY_IN_USED = "in_used";
        public static final String KEY_TELECOM_ISP = "telecom_isp";
        public static final String KEY_UNICOM_ISP = "unicom_isp";
        public static final String KEY_UNIQUE_IDENTIFIER = "unique_identifier";
        public static final String KEY_UP_SMS_CODE = "up_sms_code";
        public static final String KEY_LOGIN_INFO = "login_info";

        public static final String KEY_MOBILE = "mobile";
        public static final String KEY_CAPTCHA_CODE = "captcha_code";
        public static final String KEY_SMS_CODE = "sms_code";
    }

}
