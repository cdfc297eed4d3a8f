package uni.UNIE10F3E5;

public final class R {
    private R() {
        // prevent instantiation
    }

    public static final class drawable {
        private drawable() {
            // prevent instantiation
        }

        public static int icon = 0x7f0700d9;
        public static int push = 0x7f0700f8;
        public static int splash = 0x7f07010c;
        public static int splash_for_android11 = 0x7f07010d;
    }

    public static final class string {
        private string() {
            // prevent instantiation
        }

        public static int app_name = 0x7f0f001d;
    }

    public static final class style {
        private style() {
            // prevent instantiation
        }

        public static int DCloudActivityTheme = 0x7f1000a5;
        public static int DCloudActivityWithSPlashTheme = 0x7f1000a6;
        public static int DCloudSplashTheme = 0x7f1000a7;
        public static int DCloudTranslucentTheme = 0x7f1000b2;
    }
}
