package sliding.puzzle.hassaan;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bird1=0x7f020000;
        public static final int bird2=0x7f020001;
        public static final int comp=0x7f020002;
        public static final int elephant=0x7f020003;
        public static final int house1=0x7f020004;
        public static final int house2=0x7f020005;
        public static final int ic_action_search=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int main_bcground=0x7f020008;
        public static final int main_bcground2=0x7f020009;
        public static final int soccer=0x7f02000a;
        public static final int soccer2=0x7f02000b;
        public static final int turtle_color=0x7f02000c;
        public static final int welcome=0x7f02000d;
        public static final int zebra=0x7f02000e;
    }
    public static final class id {
        public static final int button1=0x7f070000;
        public static final int button2=0x7f070001;
        public static final int button3=0x7f070002;
        public static final int button4=0x7f070003;
        public static final int button5=0x7f070004;
        public static final int button6=0x7f070005;
        public static final int button7=0x7f070006;
        public static final int button8=0x7f070007;
        public static final int button9=0x7f070008;
        public static final int menu_settings=0x7f070009;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int splash_screen=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
