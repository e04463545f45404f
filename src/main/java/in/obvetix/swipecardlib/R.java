package in.obvetix.swipecardlib;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int SwipeFlingPageStyle = 2130968576;
        public static final int SwipeFlingStyle = 2130968577;
        public static final int bottom_swipe_detect = 2130968675;
        public static final int left_swipe_detect = 2130969086;
        public static final int max_visible = 2130969135;
        public static final int min_adapter_stack = 2130969142;
        public static final int min_adapter_stack_page = 2130969143;
        public static final int right_swipe_detect = 2130969240;
        public static final int rotation_degrees = 2130969254;
        public static final int top_swipe_detect = 2130969430;
    }

    public static final class style {
        private style() {}

        public static final int SwipeFling = 2131820862;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755070;
    }

    public static final class styleable {
        private styleable() {}

        public static final int SwipeCardView_SwipeFlingStyle = 0;
        public static final int SwipeCardView_bottom_swipe_detect = 1;
        public static final int SwipeCardView_left_swipe_detect = 2;
        public static final int SwipeCardView_max_visible = 3;
        public static final int SwipeCardView_min_adapter_stack = 4;
        public static final int SwipeCardView_right_swipe_detect = 5;
        public static final int SwipeCardView_rotation_degrees = 6;
        public static final int SwipeCardView_top_swipe_detect = 7;
        public static final int[] SwipeCardView = new int[] {
            2130968577, 2130968675, 2130969086, 2130969135, 2130969142, 2130969240, 2130969254, 2130969430
        };
        public static final int SwipePageView_SwipeFlingPageStyle = 0;
        public static final int SwipePageView_min_adapter_stack_page = 1;
        public static final int[] SwipePageView = new int[] { 2130968576, 2130969143 };
    }
}
