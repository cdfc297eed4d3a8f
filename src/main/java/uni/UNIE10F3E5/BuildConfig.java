package uni.UNIE10F3E5;

/**
* Automatically generated file. DO NOT MODIFY
*/
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final java.lang.String APPLICATION_ID = "uni.UNIE10F3E5";
    public static final java.lang.String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 365;
    public static final java.lang.String VERSION_NAME = "3.6.5";
    public static final java.lang.String UTSVersion = "45313046334535";
    public static final java.lang.String OAK = "YOUR_APP_KEY";
}
