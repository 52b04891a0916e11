package com.evtetec.prism.card;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int loading_card_regular_inline_date_width = 2131165685;

        public static final int loading_card_regular_inline_description_width = 2131165686;

        public static final int loading_card_regular_inline_image_size = 2131165687;

        public static final int loading_card_regular_inline_text_height = 2131165688;

        public static final int loading_card_regular_inline_text_margin = 2131165689;

        public static final int loading_card_regular_inline_title_width = 2131165690;

        private dimen() {}
    }

    public static final class id {
        public static final int loading_date;

        public static final int loading_description;

        public static final int loading_image;

        public static final int loading_title;

        static {
            loading_date = 2131362736;
            loading_description = 2131362737;
            loading_image = 2131362738;
            loading_title = 2131362740;
        }

        private id() {}
    }

    public static final class layout {
        public static final int loading_card_regular_inline;

        public static final int loading_rounded_view;

        public static final int loading_view;

        static {
            loading_card_regular_inline = 2131559205;
            loading_rounded_view = 2131559207;
            loading_view = 2131559208;
        }

        private layout() {}
    }
}
